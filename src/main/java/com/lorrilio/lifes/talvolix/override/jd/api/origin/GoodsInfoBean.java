/*
 * Holds one goods entry's ids, name, picture and price and title strings, all as text with no
 * parsing here.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class GoodsInfoBean extends BaseBean {
    public String goods_id;
    public String goods_name;
    public String goods_pic;
    public String red_price;
    public String vip_price;
    public String shop_id;
    public String channel_id;

    public String gray_title;
    public String gray_price;
    public String pay_title;
    public String member_price;
}
