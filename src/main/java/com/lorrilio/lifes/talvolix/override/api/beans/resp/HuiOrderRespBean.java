/*
 * Extends BaseRespBean with one public data field that holds a HuiOrderDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiOrderDataBean;

public class HuiOrderRespBean extends BaseRespBean {
    public HuiOrderDataBean data;
}
