package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;

/**
 * 获取订单详情
 * (普通、外卖、秒差订单详情接口)
 */
public class OrderDetailDataBean extends BaseBean
{
    /**
     * These keys are the capitalised field names themselves.
     */
    public OrderDetailBean OrderData;    // 订单数据
    public int OrderState; // 订单状态 0 扫码的===不可以拨打商家电话   1 其它===可以拨打商家电话
    /**
     * This is a String, so compare the codes as text, not as ints.
     */
    public String OrderType;    // 支付类型 1未支付 2支付成功 3已退款
}
