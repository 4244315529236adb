/*
 * Extends BaseRespBean with one public data field typed FindDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FindDataBean;

public class FindRespBean extends BaseRespBean {
    public FindDataBean data;
}
