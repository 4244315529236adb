/*
 * Response type extending BaseRespBean whose public data field carries a
 * SecKillBusinessClassListDataBean payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessClassListDataBean;

public class SecKillBusinessClassListRespBean extends BaseRespBean {
    public SecKillBusinessClassListDataBean data;
}
