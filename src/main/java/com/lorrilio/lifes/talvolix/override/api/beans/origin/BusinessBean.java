/*
 * Merchant summary: business_userid, title, logo, a numeric distance, dd_cont count,
 * discount_text, djq and the bq_arr string list.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class BusinessBean extends BaseBean {

    public String business_userid;
    public String title;
    public String logo;
    public double distance;
    public int dd_cont;
    public String discount_text;
    public String djq;
    public List<String> bq_arr;

}
