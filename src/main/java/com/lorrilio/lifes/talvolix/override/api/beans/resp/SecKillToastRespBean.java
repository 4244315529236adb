/*
 * Response type extending BaseRespBean whose public data field carries a SecKillToastBean payload,
 * null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillToastBean;

public class SecKillToastRespBean extends BaseRespBean {
    public SecKillToastBean data;
}
