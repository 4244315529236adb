/*
 * Holds the setup data for paying for a card: the service provider list, total count and price,
 * and the payment mode with its list of options.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ServicesBean;

import java.util.List;

/**
 * 点击卡片支付，拿初始化数据
 */
public class CarServiceInfoDataBean extends BaseBean {
    public List<ServicesBean> services;		//服务商列表
    public int totalNumber;                 //总数
    /**
     * A String, not a number, so any sum on it needs parsing first.
     */
    public String totalPrice;               //总价
    /**
     * Also a String, so the mode codes compare as text, "1" rather than 1.
     */
    public String payMode;                  //支付模式  1支付宝  2微信
    public List<PaymentInfoBean> paymentInfo;//  支付模式列表
}
