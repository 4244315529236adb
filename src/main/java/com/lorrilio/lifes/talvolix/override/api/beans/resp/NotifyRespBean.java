/*
 * Response type extending BaseRespBean whose public data field carries a NotifyBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotifyBean;

public class NotifyRespBean extends BaseRespBean {
    public NotifyBean data;
}
