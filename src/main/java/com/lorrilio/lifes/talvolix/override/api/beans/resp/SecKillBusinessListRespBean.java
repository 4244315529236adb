/*
 * Response type extending BaseRespBean whose public data field carries a
 * SecKillBusinessListDataBean payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessListDataBean;

public class SecKillBusinessListRespBean extends BaseRespBean {
    public SecKillBusinessListDataBean data;
}
