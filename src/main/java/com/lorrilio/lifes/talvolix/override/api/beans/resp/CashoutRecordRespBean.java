/*
 * Extends BaseRespBean with one public data field that holds a CashoutRecordDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CashoutRecordDataBean;

public class CashoutRecordRespBean extends BaseRespBean {
    public CashoutRecordDataBean data;
}
