/*
 * Activity product read by Gson, with several fields renamed from their keys and pictures nested
 * as PicBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动专区数据
 */
public class ProductBean extends ParameterBean {


    @SerializedName("buy")
    public String buy;
    @SerializedName("discount")
    public String discount;
    @SerializedName("number")
    public String number;
    /**
     * Key originalPrice fills price, while key price fills sale below; swapping the annotations
     * would swap the two values.
     */
    @SerializedName("originalPrice")
    public String price;
    @SerializedName("prodName")
    public String name;
    @SerializedName("state")
    public String state;
    @SerializedName("url")
    public String uri;
    @SerializedName("price")
    public String sale;
    @SerializedName("storeName")
    public String store;
    @SerializedName("label")
    public String label;
    /**
     * A list of PicBean entries, each of which may be a video.
     */
    @SerializedName("pic")
    public List<PicBean> pic;
    @SerializedName("distance")
    public String distance;

    @SerializedName("shareUrl")
    public String shareUrl;
    /**
     * Key shareImg fills image; the store logo comes separately from storeLogo.
     */
    @SerializedName("shareImg")
    public String image;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("red")
    public String red;

}
