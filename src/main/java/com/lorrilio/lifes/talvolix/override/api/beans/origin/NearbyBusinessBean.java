/*
 * Describes one nearby merchant as Gson reads it. Renamed fields map the shop and business keys,
 * pay nests a ParameterBean, and sales holds NearbySaleBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 附近商户
 */
public class NearbyBusinessBean extends ParameterBean {

    @SerializedName("business_id")
    public String id;
    @SerializedName("shop_name")
    public String name;
    @SerializedName("shop_logo")
    public String image;
    @SerializedName("shop_address")
    public String address;
    @SerializedName("pay_bill")
    public ParameterBean pay;
    @SerializedName("vip_discount")
    public String discount;
    @SerializedName("seckill")
    public List<NearbySaleBean> sales;
    @SerializedName("label")
    public List<String> labels;
    public String distance;

    public int type;
}
