/*
 * Holds one coupon offer's id, price, date, buy and describe values, all kept as Strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class FreshCouponBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("price")
    public String price;
    @SerializedName("date")
    public String date;
    @SerializedName("buy")
    public String buy;
    @SerializedName("describe")
    public String describe;

}
