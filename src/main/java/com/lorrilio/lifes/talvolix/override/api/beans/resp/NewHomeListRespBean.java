/*
 * Extends BaseRespBean with one public data field typed OSecKillPreListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OSecKillPreListDataBean;

public class NewHomeListRespBean extends BaseRespBean {
    public OSecKillPreListDataBean data;
}
