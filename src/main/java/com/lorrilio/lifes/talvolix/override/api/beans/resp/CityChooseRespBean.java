/*
 * Extends BaseRespBean with one public data field that holds a CityChooseDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityChooseDataBean;

public class CityChooseRespBean extends BaseRespBean {
    public CityChooseDataBean data;
}
