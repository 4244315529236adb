/*
 * Supermarket section: a title, several text strings, a more_url link, and a list of
 * SupermarketGoodsInfoBean items.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class SupermarketBean extends BaseBean {
    public String title;
    public String new_people;
    public String discounts_all;
    public String discounts_past;
    public String more_url;

    public List<SupermarketGoodsInfoBean> goods_info;


}
