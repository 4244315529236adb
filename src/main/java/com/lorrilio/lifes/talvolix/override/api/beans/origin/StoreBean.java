/*
 * Store summary whose field names differ from the JSON. SerializedName maps storeId, storeName,
 * storeIcon and stateDesc onto id, name, image and describe, while the other four fields keep
 * their names.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 2.0详情
 *
 */
public class StoreBean extends BaseBean {

    @SerializedName("storeId")
    public String id;

    @SerializedName("storeName")
    public String name;

    @SerializedName("distance")
    public String distance;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("storeIcon")
    public String image;

    @SerializedName("state")
    public String state;

    @SerializedName("stateDesc")
    public String describe;
}
