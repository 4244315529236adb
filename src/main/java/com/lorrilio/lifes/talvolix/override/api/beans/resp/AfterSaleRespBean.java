/*
 * Extends BaseRespBean with one public data field that holds an AfterSaleDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.AfterSaleDataBean;

public class AfterSaleRespBean extends BaseRespBean {
    public AfterSaleDataBean data;
}
