/*
 * Carries the order confirmation payload: the address, payment info, effective and invalid items,
 * card info, coupons and detail entries, with the normal and vip totals side by side. All amounts
 * are Strings and must be parsed before any arithmetic.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.AddressBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.EffectiveBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCardInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDUseModel;

import java.util.LinkedHashMap;
import java.util.List;

public class JDConfirmOrderDataBean extends BaseBean {
    public String payMode;
    public List<PaymentInfoBean> paymentInfo;
    public AddressBean address;
    public String notificationJson;
    public String totalMoney;
    public String totalPayMoney;
    public String proAllMoney;
    public List<EffectiveBean> effective;
    public List<JDInvalidBean> invalidList;
    public JDCardInfoBean cardInfo;
    /**
     * A LinkedHashMap keeps its entries in the order they are read, so the display order follows
     * the payload.
     */
    public LinkedHashMap<String, String> jiesuanDetail;
    /**
     * canUse and nextCanUse are ints, unlike the String flags isVip, isSel and isAddUse, so each
     * kind must be compared in its own way.
     */
    public int canUse;
    public String sendMoney;
    public String isVip;
    public List<JDUseModel> useModel;
    /**
     * These vip totals parallel totalMoney, totalPayMoney and proAllMoney, and they are also
     * Strings.
     */
    public String vipTotalMoney;
    public String vipTotalPayMoney;
    public String vipProAllMoney;
    public int nextCanUse;
    public List<CouponBean> phoneGain;
    public String isSel;
    public String sheng;
    public String isAddUse;
    public String canPrice;  //可抵金额
    public JDInvalidInfoBean invalidInfo;

}
