/*
 * Holds the top of the fresh goods page: card image and name, banner, classify, coupon, hot and
 * liked lists, two image and text pairs, shared service texts and subclasses.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshClassifyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshCouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshHotBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshLikeBean;

import java.util.List;

public class FreshTopDataBean extends BaseBean {
    @SerializedName("card_image")
    public String cardImage;

    @SerializedName("card_name")
    public String cardName;

    /**
     * The singular "banner" key fills the plural banners field.
     */
    @SerializedName("banner")
    public List<FreshBannerBean> banners;

    @SerializedName("classifies")
    public List<FreshClassifyBean> classifies;

    /**
     * oneImage pairs with one, and twoImage with two.
     */
    @SerializedName("one_image")
    public String oneImage;

    @SerializedName("two_image")
    public String twoImage;

    @SerializedName("one")
    public String one;

    @SerializedName("two")
    public String two;

    @SerializedName("coupons")
    public List<FreshCouponBean> coupons;

    @SerializedName("hots")
    public List<FreshHotBean> hots;

    @SerializedName("likes")
    public List<FreshLikeBean> likes;

    // 公共数据
    @SerializedName("services")
    public List<String> services;

    /**
     * Nothing here enforces that count; the list holds whatever the response sends, or null.
     */
    @SerializedName("classes")
    public List<FreshClassBean> classes;//3 个二级分类
}
