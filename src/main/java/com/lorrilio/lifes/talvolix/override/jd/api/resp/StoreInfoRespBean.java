/*
 * Extends BaseRespBean with a StoreInfoDataBean as data, which holds flat string fields describing
 * one shop.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreInfoDataBean;

public class StoreInfoRespBean extends BaseRespBean {
    public StoreInfoDataBean data;
}
