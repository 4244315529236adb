/*
 * Extends BaseRespBean with one public data field that holds a ClassListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ClassListDataBean;

public class ClassListRespBean extends BaseRespBean {
    public ClassListDataBean data;
}
