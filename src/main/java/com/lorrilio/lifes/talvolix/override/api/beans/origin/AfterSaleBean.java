/*
 * After-sale service record with explicit JSON key names, an int state code and a list of items.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AfterSaleBean extends ParameterBean {
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public String number;
    @SerializedName("total")
    public String total;
    @SerializedName("date")
    public String date;
    @SerializedName("state")
    public int state;
    /**
     * The default texts for time and phone remain when the JSON omits those keys.
     */
    @SerializedName("time")
    public String time = "工作时间:7*24小时";
    @SerializedName("phone")
    public String phone = "4000-000-000";
    @SerializedName("items")
    public List<AfterSaleItemBean> items;
}
