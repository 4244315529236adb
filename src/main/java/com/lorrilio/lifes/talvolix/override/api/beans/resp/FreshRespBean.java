/*
 * Extends BaseRespBean with one public data field typed FreshDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FreshDataBean;

public class FreshRespBean extends BaseRespBean {
    public FreshDataBean data;
}
