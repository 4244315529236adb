/*
 * Response type extending BaseRespBean whose public data field carries a RefundDetailDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.RefundDetailDataBean;

public class RefundDetailRespBean extends BaseRespBean {
    public RefundDetailDataBean data;
}
