/*
 * Holds four text fields. Three of them use SerializedName, so Gson maps the JSON keys content,
 * contentDesc and button onto describe, share and more.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 * 主题
 */
public class SecKillTipsBean extends ParameterBean {

    /**
     * 分享标题
     */
    public String title;

    /**
     * 分享描述
     */
    @SerializedName("content")
    public String describe;

    @SerializedName("contentDesc")
    public String share;


    /**
     * 跳转按钮
     */
    @SerializedName("button")
    public String more;
}
