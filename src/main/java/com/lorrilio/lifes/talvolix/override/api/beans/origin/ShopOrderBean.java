/*
 * Holds a merchant list page: recommended and regular ShopBussinessBean lists, categories, and
 * scalar extras that share their names with fields in ShopBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 商家列表
 *
 */
public class ShopOrderBean extends BaseBean {

    public List<ShopBussinessBean> bestShop; //推荐商家

    public List<ShopBussinessBean> shopList;

    public List<CategoryBean> category;

    public String saveMoney;

    public int storeNum;

    public String tel;

    public int zz_vip;
}
