/*
 * Response type extending BaseRespBean whose public data field carries a
 * SecKillBusinessDetailDataBean payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessDetailDataBean;

public class SecKillBusinessDetailRespBean extends BaseRespBean {
    public SecKillBusinessDetailDataBean data;
}
