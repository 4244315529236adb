/*
 * Extends BaseRespBean with one public data field that holds a NearbyListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NearbyListDataBean;

public class NearbyListRespBean extends BaseRespBean {
    public NearbyListDataBean data;
}
