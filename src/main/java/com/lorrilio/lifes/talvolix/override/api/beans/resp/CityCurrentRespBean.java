/*
 * Extends BaseRespBean with one public data field that holds a CityCurrentDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityCurrentDataBean;

public class CityCurrentRespBean extends BaseRespBean {
    public CityCurrentDataBean data;
}
