/*
 * Product summary read through SerializedName: image_path becomes image, vip_price becomes price,
 * and market_price becomes market.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

public class FindProductBean extends ParameterBean {
    @SerializedName("image_path")
    public String image;
    @SerializedName("title")
    public String title;
    @SerializedName("label")
    public String label; //"散货",
    /**
     * Both prices are Strings as sent, so parse them before comparing or doing arithmetic.
     */
    @SerializedName("vip_price")
    public String price; //": "3.8000",
    @SerializedName("market_price")
    public String market; //": "6.0000"
}
