/*
 * Extends BaseRespBean with one public data field that holds a NearbyTopDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NearbyTopDataBean;

public class NearbyTopRespBean extends BaseRespBean {
    public NearbyTopDataBean data;
}
