/*
 * Holds one decoded response for this screen. Gson fills its lists and string fields from the JSON
 * keys named in each @SerializedName.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NewCarBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NewCarTypeBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NewCardBean;

import java.util.List;

/**
 * UU跑腿的数据
 */
public class NewCarDataBean extends BaseBean {

    /**
     * banner
     */
    @SerializedName("banners")
    public List<NewCarTypeBean> banners;
    /**
     * carPlateNumber
     */
    @SerializedName("carPlateNumber")
    public String carPlateNumber;
    /**
     * card
     */
    @SerializedName("cards")
    public List<NewCardBean> cards;
    /**
     * classify
     */
    @SerializedName("classifies")
    public List<NewCarTypeBean> classifies;
    /**
     * other
     */
    @SerializedName("others")
    public List<NewCarTypeBean> others;
    /**
     * items
     */
    @SerializedName("items")
    public List<NewCarBean> items;

    /**
     * Each field binds to the JSON key in its annotation. Renaming the Java field is harmless, but
     * changing the annotation string stops that key from being read.
     */
    @SerializedName("manager")
    public String manager;
    @SerializedName("title")
    public String title;
    /**
     * Pairs with the one field: one_title is the label shown for the value carried in one.
     */
    @SerializedName("one_title")
    public String titleOne;//  会员卡标题
    @SerializedName("two_title")
    public String titleTwo; //积分标题
    /**
     * Read together with titleOne; the server sends the label and the value under separate keys.
     */
    @SerializedName("one")
    public String one;      //会员卡
    /**
     * Read together with titleTwo, in the same way as one and titleOne.
     */
    @SerializedName("two")
    public String two;      //积分

}
