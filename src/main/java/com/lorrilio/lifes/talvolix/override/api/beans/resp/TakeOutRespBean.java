/*
 * Response type extending BaseRespBean whose public data field carries a TakeOutDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TakeOutDataBean;

public class TakeOutRespBean extends BaseRespBean {
    public TakeOutDataBean data;
}
