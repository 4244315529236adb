/*
 * Advertisement entry based on ParameterBean: picture, title, link fields, a list of cards, and
 * user data read from the userInfo key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertiseArrBean extends ParameterBean {
    public String explain;
    public String htmlLink;
    /**
     * 真正的id
     */
    public String id;
    public String pic;
    public String title;
    public String url;
    public String storeId;
    /**
     * Differs from id only in case; the id field is the one documented as the real id.
     */
    public String Id;
    public List<HUICardBean> cards;
    @SerializedName("userInfo")
    public LoginSelectBean user;
    public String card_id;
    public String type;
    public String flag;
    public String is_html;
    public String android_url;
    public String android_urlGain;
}
