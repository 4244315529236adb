/*
 * Extends BaseRespBean with one public data field that holds a HuiFollowDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiFollowDataBean;

public class HuiFollowRespBean extends BaseRespBean {
    public HuiFollowDataBean data;
}
