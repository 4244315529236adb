/*
 * Order confirmation data: store and type flags, payment options, shop list, balance, vouchers,
 * discount cards, coupons and pro_list entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class ConfirmOrderDataBean extends BaseBean {

    /**
     * The JSON key business_userid is read into store_id as an int.
     */
    @SerializedName("business_userid")
    public int store_id;

    /*商家d端*/
    public int type;
    public int is_discount;
    public int recharge_open;
    public int monthcard_is_open;
    public String couponOpen;

    public String buy_store_id;

    public List<PaymentInfoBean> payment_info;
    public ShopsListBean shops_list;
    /**
     * Defaults to "15.00" when the JSON omits rule.
     */
    public String rule = "15.00";

    /*单店优惠券*/
    public double balance;
    public int yh_way;
    public String city_name;
    public int zz_vip;

    public List<VoucherBean> voucher;

    public double lijianProportion;
    public double lijianMoney;

    public String canPrice;

    public int canUse;
    public int nextCanUse;
    public List<MonthCarBean> discountCard;
    public List<CouponBean> phoneGain;
    public List<PaySpeedBean> pro_list;
}
