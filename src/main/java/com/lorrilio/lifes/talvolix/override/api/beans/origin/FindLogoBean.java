/*
 * Carries one logo string, read from the logo key into image.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

public class FindLogoBean extends ParameterBean {
    @SerializedName("logo")
    public String image;
}
