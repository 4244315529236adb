/*
 * Car banner entry based on ParameterBean, with a single picture field.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class CarBannerArrBean extends ParameterBean {

    public String pic;
}
