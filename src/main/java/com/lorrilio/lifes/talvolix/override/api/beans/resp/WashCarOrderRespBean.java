/*
 * Response type extending BaseRespBean whose public data field carries a WashCarOrderBean payload,
 * null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarOrderBean;

public class WashCarOrderRespBean extends BaseRespBean {
    public WashCarOrderBean data;
}
