/*
 * Groups one order's detail: the shop and goods list, one address object and one order info
 * object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderAddressInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderShopInfoBean;

import java.util.List;

/**
 * 订单详情界面
 */
public class HuiOrderDataBean extends BaseBean {
    public List<HuiOrderShopInfoBean> bus_pro;//商品列表 倒叙购买顺序
    /**
     * Spelled addres_info with one s; a name-based mapper binds it only to a key spelled the same
     * way.
     */
    public HuiOrderAddressInfoBean addres_info;//地址信息
    public HuiOrderInfoBean order_info;//订单信息
}
