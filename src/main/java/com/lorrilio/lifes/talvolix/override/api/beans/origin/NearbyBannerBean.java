/*
 * Banner with its image read from key pic and a title, inheriting ParameterBean's target-screen
 * fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 * 附近banner
 */
public class NearbyBannerBean extends ParameterBean {
    @SerializedName("pic")
    public String image;
    public String title;

}
