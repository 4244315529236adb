/*
 * Response type extending BaseRespBean whose public data field carries a PushTagDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PushTagDataBean;

public class PushTagRespBean extends BaseRespBean {
    public PushTagDataBean data;
}
