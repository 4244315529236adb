/*
 * Extends BaseRespBean with one public data field that holds an InviteImageDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteImageDataBean;

public class InviteImageRespBean extends BaseRespBean {
    public InviteImageDataBean data;
}
