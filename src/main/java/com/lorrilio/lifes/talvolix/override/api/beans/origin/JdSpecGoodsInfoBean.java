/*
 * Spec goods entry whose fields are filled by their snake_case names. All thirteen of them are
 * Strings, including price and sold_num.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class JdSpecGoodsInfoBean extends BaseBean {

    public String id;
    public String name;
    public String is_label;
    public String price;
    public String pic;
    public String website_title;
    public String website_price;
    public String activity_discount;
    public String red_packet;
    public String omit_price;
    public String sold_title;
    public String sold_num;
    public String sold;
}
