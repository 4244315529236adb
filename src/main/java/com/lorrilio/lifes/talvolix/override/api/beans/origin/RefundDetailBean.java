/*
 * Refund detail made of five strings. Each @SerializedName equals its field name, so renaming a
 * field leaves the JSON key unchanged.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 退款详情数据
 */

public class RefundDetailBean extends BaseBean {


    @SerializedName("reason")
    public String reason;

    @SerializedName("date")
    public String date;

    @SerializedName("name")
    public String name;

    @SerializedName("describe")
    public String describe;

    @SerializedName("id")
    public String id;
}
