/*
 * Image or video entry; isVideo is an int that reads 0 when absent.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 * 商家端商品图片
 */

public class PicBean extends ParameterBean {

    @SerializedName("isVideo")
    public int isVideo;
    @SerializedName("picUrl")
    public String picUrl;


}
