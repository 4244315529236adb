/*
 * Extends BaseRespBean with one public data field that holds a CarServiceInfoDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceInfoDataBean;

public class CarServiceInfoRespBean extends BaseRespBean {
    public CarServiceInfoDataBean data;
}
