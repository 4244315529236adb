/*
 * Gson model for one coupon package. Its summary values are all Strings, and its entries are
 * nested as CouponBean items in coupons.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 卡券包
 */
public class CouponInfoBean extends BaseBean {
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public String number;
    @SerializedName("time")
    public String time;
    @SerializedName("total")
    public String total;
    @SerializedName("available")
    public String available;
    @SerializedName("state")
    public String state;
    /**
     * Stays null, not empty, when the response has no coupons key, so check it before iterating.
     */
    @SerializedName("coupons")
    public List<CouponBean> coupons;



}
