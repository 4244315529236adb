/*
 * Maps the shop_* keys of a business entry onto shorter field names. FindVideoBean nests it as
 * business.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

public class FindBusinessBean extends ParameterBean {
    @SerializedName("shop_address")
    public String address;
    /**
     * The shop_buid key lands in the field named build.
     */
    @SerializedName("shop_buid")
    public String build;
    @SerializedName("shop_logo")
    public String logo;
    @SerializedName("shop_distance")
    public String distance;
    @SerializedName("shop_name")
    public String name;
}
