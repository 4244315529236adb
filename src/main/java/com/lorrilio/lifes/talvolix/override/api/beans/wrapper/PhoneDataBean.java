/*
 * Carries account, balance and list data for one response. Only balance and adbState have
 * @SerializedName; every other field binds by its own name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PrepaidBean;

import java.util.List;

public class PhoneDataBean extends BaseBean {
    public String mobile;
    /**
     * Holds several numbers in one string, separated by English commas, so callers must split it.
     */
    public String mobileHistory;//网上曾用过的  多个 英文逗号分隔
    /**
     * Read from the JSON key my_balance, not balance.
     */
    @SerializedName(value = "my_balance")
    public String balance;
    //粉秀数据
    public String canPrice;
    public String hitInfo;
    /**
     * These counts are ints, so a missing key leaves them at 0.
     */
    public int canUse;
    public int nextCanUse;
    /**
     * 秀影功能的参数
     */
    public int closeOption;
    /**
     * 备注
     */
    @SerializedName(value = "adbState")
    public String adbState;

    //充值轮播
    public List<PrepaidBean> prepaid;
    public List<PaymentBean> payment;
    //CouponType 1卡券 2优惠券
    public List<CouponBean> phoneGain;
}
