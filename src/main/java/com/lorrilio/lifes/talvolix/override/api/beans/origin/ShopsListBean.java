/*
 * One merchant list row: four double discount values and an int yh_way, with the remaining fields
 * as strings for names, address and display text.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 *
 * 商家列表
 *
 */
public class ShopsListBean extends BaseBean {

    public double business_discount;

    public double vip_discount;

    public double novip_discount;

    public int yh_way;

    public String preStr;
    public String shopsname;
    public String address;
    public String shops_logo;
    public String shops_longitude;
    public String discount_name;
    public String free_text;
    public double payment_discount2;
}
