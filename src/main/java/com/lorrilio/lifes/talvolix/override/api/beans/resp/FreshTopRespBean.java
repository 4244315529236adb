/*
 * Extends BaseRespBean with one public data field that holds a FreshTopDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FreshTopDataBean;

public class FreshTopRespBean extends BaseRespBean {
    public FreshTopDataBean data;
}
