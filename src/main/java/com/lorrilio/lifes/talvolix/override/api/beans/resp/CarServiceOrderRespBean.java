/*
 * Extends BaseRespBean with one public data field that holds a CarServiceOrderDataBean object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceOrderDataBean;

public class CarServiceOrderRespBean extends BaseRespBean {
    public CarServiceOrderDataBean data;
}
