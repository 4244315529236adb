/*
 * Response type extending BaseRespBean whose public data field carries a PushLinkDataBean payload,
 * null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PushLinkDataBean;

public class PushLinkRespBean extends BaseRespBean {
    public PushLinkDataBean data;
}
