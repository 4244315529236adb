/*
 * Response type extending BaseRespBean whose public data field carries a PhoneDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PhoneDataBean;

public class PhoneRespBean extends BaseRespBean {
    public PhoneDataBean data;
}
