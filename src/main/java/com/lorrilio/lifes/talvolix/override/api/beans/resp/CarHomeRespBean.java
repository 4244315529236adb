/*
 * Extends BaseRespBean with one public data field typed CarHomeDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarHomeDataBean;

public class CarHomeRespBean extends BaseRespBean {
    public CarHomeDataBean data;
}
