/*
 * Gson model for a product entry with name, id, prices, sale, image and cart. All of them are
 * Strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class FreshBean extends BaseBean {

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("price")
    public String price;
    /**
     * market_price lands in the field market, the same mapping that FreshHotBean uses.
     */
    @SerializedName("market_price")
    public String market;
    @SerializedName("sale")
    public String sale;
    @SerializedName("image")
    public String image;
    @SerializedName("cart")
    public String cart;

}
