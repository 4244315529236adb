/*
 * Response type extending BaseRespBean whose public data field carries a WechatUserBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WechatUserBean;

public class WechatUserRespBean extends BaseRespBean {
    public WechatUserBean data;
}
