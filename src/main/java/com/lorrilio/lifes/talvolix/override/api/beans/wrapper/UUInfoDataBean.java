/*
 * Holds one user's profile as decoded by Gson. For the picture, the names and the partner flag,
 * the Java field names differ from the JSON keys.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * UU的个人信息
 */
public class UUInfoDataBean extends BaseBean {

    /**
     * vip and is_partner arrive as ints and read 0 when absent. mobile and phone are separate
     * keys.
     */
    @SerializedName("id")
    public String id;

    /**
     * mobile
     */
    @SerializedName("mobile")
    public String mobile;
    /**
     * pic
     */
    @SerializedName("head_pic")
    public String pic;

    /**
     * nickname
     */
    @SerializedName("nick_name")
    public String nickname;

    /**
     * username
     */
    @SerializedName("user_name")
    public String username;

    /**
     * phone
     */
    @SerializedName("phone")
    public String phone;

    /**
     *判断会员
     */
    @SerializedName("vip")
    public int vip;

    /**
     *判断商家
     */
    @SerializedName("is_partner")
    public int partner;

}
