/*
 * Banner or dish entry with an id and an image read from key pic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 * 网易精选菜品和banner
 */
public class NetEaseBannerBean extends ParameterBean {

    @SerializedName("pic")
    public String image;
    public String id;

}
