/*
 * Extends BaseRespBean with data typed AdvertiseArrBean, the same shape AdvertiseRespBean uses.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;

public class CardInfoRespBean extends BaseRespBean {
    public AdvertiseArrBean data;
}
