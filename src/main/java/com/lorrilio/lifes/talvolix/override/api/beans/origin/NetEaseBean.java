/*
 * Ranked item read by Gson with price, market price, image, name and button label. NetEaseTypeBean
 * extends it, so fields added here also appear there.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 *  网易排行
 */
public class NetEaseBean extends BaseBean {

    @SerializedName("price")
    public String price;
    @SerializedName("market_price")
    public String marketPrice;
    @SerializedName("pic")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("btn_name")
    public String btnName;
    public String id;


}
