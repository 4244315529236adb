/*
 * Extends BaseRespBean with one public data field that holds an InviteDetailDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteDetailDataBean;

public class InviteDetailRespBean extends BaseRespBean {
    public InviteDetailDataBean data;
}
