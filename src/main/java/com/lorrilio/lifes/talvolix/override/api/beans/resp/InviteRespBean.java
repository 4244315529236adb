/*
 * Extends BaseRespBean with one public data field typed InviteDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteDataBean;

public class InviteRespBean extends BaseRespBean {
    public InviteDataBean data;
}
