/*
 * Response type extending BaseRespBean whose public data field carries a UserCodeDataBean payload,
 * null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserCodeDataBean;

public class UserCodeRespBean extends BaseRespBean {
    public UserCodeDataBean data;
}
