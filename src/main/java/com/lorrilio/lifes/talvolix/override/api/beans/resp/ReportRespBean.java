/*
 * Response type extending BaseRespBean whose public data field carries a ReportDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ReportDataBean;

public class ReportRespBean extends BaseRespBean {
    public ReportDataBean data;
}
