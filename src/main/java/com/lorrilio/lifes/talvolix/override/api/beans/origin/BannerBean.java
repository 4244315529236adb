/*
 * Banner entry based on ParameterBean that holds only an image URL.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class BannerBean extends ParameterBean {

    public String imgUrl;

}
