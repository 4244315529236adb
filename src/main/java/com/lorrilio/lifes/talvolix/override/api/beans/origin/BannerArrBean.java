/*
 * Banner entry with exactly the fields of AdvertiseArrBean, adding none.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class BannerArrBean extends AdvertiseArrBean {

}
