/*
 * Extends BaseRespBean with one public data field that holds a CarServiceQuickScanDataBean object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceQuickScanDataBean;

public class CarServiceQuickScanRespBean extends BaseRespBean {
    public CarServiceQuickScanDataBean data;
}
