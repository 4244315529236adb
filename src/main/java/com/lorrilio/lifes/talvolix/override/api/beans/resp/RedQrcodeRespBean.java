/*
 * Response type extending BaseRespBean whose public data field carries a RedQrcodeBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RedQrcodeBean;

public class RedQrcodeRespBean extends BaseRespBean {
    public RedQrcodeBean data;
}
