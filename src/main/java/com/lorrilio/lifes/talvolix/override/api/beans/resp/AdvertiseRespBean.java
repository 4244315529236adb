/*
 * Extends BaseRespBean with one public data field that holds an AdvertiseArrBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;

public class AdvertiseRespBean extends BaseRespBean {
    public AdvertiseArrBean data;
}
