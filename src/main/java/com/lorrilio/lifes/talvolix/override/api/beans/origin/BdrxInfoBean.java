/*
 * Listing data: id, title, picture, price and marekt_price, seckill_id, recommend_type, num and
 * business_userid, all kept as strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class BdrxInfoBean extends BaseBean {

    public String id;

    public String price;

    public String pic;

    public String title;

    public String seckill_id;

    public String marekt_price;

    public String recommend_type;

    public String num;

    public String business_userid;
}
