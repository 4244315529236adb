/*
 * One supermarket product: name, picture, id, link, unit, and three price strings for gray, red
 * and member prices.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class SupermarketGoodsInfoBean extends BaseBean {
    public String goods_name;
    public String goods_pic;
    public String goods_id;
    public String gray_price;
    public String red_price;
    public String goods_url;
    public String member_price;
    public String goods_unit;
}
