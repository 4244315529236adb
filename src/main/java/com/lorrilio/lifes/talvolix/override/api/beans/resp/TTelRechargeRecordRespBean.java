/*
 * Response type extending BaseRespBean whose public data field carries a
 * TTelRechargeRecordDataBean payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TTelRechargeRecordDataBean;

public class TTelRechargeRecordRespBean extends BaseRespBean {
    public TTelRechargeRecordDataBean data;
}
