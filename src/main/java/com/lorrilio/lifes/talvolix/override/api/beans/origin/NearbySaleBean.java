/*
 * One discounted item inside a nearby merchant; several values come as a shown-text and raw pair.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 * 附近商户秒杀商品
 */
public class NearbySaleBean extends ParameterBean {

    @SerializedName("pic")
    public String image;
    @SerializedName("hot")
    public String hot;
    public String title;
    @SerializedName("discount_str")
    public String discount;
    /**
     * The key marekt_price must match the server's spelling exactly, or market stays null.
     */
    @SerializedName("marekt_price")
    public String market;
    /**
     * money takes the display string vip_price_str, while price below takes the raw vip_price.
     */
    @SerializedName("vip_price_str")
    public String money;
    @SerializedName("vip_price")
    public String price;
    @SerializedName("sale_num_str")
    public String sale;
    @SerializedName("sheng_str")
    public String save;
}
