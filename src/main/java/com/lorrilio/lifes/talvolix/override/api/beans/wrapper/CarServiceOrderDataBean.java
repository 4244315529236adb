/*
 * Carries the result of a created order: its id, time and amount, and the payment data in two
 * forms.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

import java.util.Map;

/**
 * 订单创建成功后返回的数据
 */
public class CarServiceOrderDataBean extends BaseBean {
    public String orderId;                   //订单号
    public String orderTime;                //下单时间
    public String price;                    //总金额
    /**
     * Holds the payment payload as one String, while pay holds it as a map.
     */
    public String payInfo;              //支付信息  支付宝为 {/"orderStr/":/"39587958795748572347857/"}
    /**
     * The wildcard value type hands each entry back as Object, so readers must check or cast every
     * value before use.
     */
    public Map<String ,?> pay;   //微信支付信息    {/"appid/":/""xxx/"",/"noncestr/":/""xxx/"",/"package/":/""xxx/"",/"partnerid/":/""xxx/"",/"prepayid/":/""xxx/"",/"sign/":/""xxx/"",/"timestamp/":/""xxx/""}
}
