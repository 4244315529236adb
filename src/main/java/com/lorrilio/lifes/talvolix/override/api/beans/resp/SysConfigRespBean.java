/*
 * Response type extending BaseRespBean whose public data field carries a SysConfigBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SysConfigBean;

public class SysConfigRespBean extends BaseRespBean {
    public SysConfigBean data;
}
