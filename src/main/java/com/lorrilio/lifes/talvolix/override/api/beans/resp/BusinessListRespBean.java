/*
 * Extends BaseRespBean with one public data field that holds a BusinessListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BusinessListDataBean;

public class BusinessListRespBean extends BaseRespBean {
    public BusinessListDataBean data;
}
