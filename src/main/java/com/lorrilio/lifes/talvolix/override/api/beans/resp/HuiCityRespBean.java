/*
 * Extends BaseRespBean with one public data field typed HuiCityDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiCityDataBean;

public class HuiCityRespBean extends BaseRespBean {
    public HuiCityDataBean data;
}
