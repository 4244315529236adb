/*
 * Bundles the lists for a merchant page: districts, categories, recommended and regular
 * ShopBussinessBean lists, and two OrderArrBean lists. It also carries scalar extras such as
 * phone, saveMoney and store count.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 单个商家
 *
 */
public class ShopBean extends BaseBean {

    public List<DistBean> dist; // 2.0 专区使用

    public List<CategoryBean> category; //2.0 专区使用

    public List<ShopBussinessBean> bestBussiness;

    public List<ShopBussinessBean> bussiness;

    public List<OrderArrBean> orderArr;

    public List<OrderArrBean> orderArrTop;

    public String topRedBag;

    public String tel;

    public String saveMoney; //2.0

    public int storeNum;

    public int zz_vip;
}
