/*
 * Extends BaseRespBean with a single ShareBean object as the data payload.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;

public class ShareRespBean extends BaseRespBean {
    public ShareBean data;
}
