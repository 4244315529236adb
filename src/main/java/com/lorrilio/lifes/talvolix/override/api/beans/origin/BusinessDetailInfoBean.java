/*
 * Merchant detail data: address, companycn, logo, mobile, a numeric distance, an int is_vip,
 * mid_pic, the dp_pic list, and string fields such as pingfen, xiaoliang and yy_time.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class BusinessDetailInfoBean extends BaseBean {

    public String address;
    public String companycn;
    public String discount_text;
    public String logo;
    public String mobile;
    public String pingfen;
    public String shops_longitude;
    public String xiaoliang;
    public String yy_time;
    public double distance;
    public int is_vip;
    public String mid_pic;
    public List<String> dp_pic;
}
