/*
 * Holds a single image string read from the image key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

public class FreshBannerBean extends ParameterBean {

    @SerializedName("image")
    public String image;

}
