/*
 * Response type extending BaseRespBean whose public data field carries a UUInfoDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UUInfoDataBean;

public class UUInfoRespBean extends BaseRespBean {
    public UUInfoDataBean data;
}
