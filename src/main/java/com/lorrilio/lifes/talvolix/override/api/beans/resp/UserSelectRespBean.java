/*
 * Response type extending BaseRespBean whose public data field carries a UserSelectDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserSelectDataBean;

public class UserSelectRespBean extends BaseRespBean {
    public UserSelectDataBean data;
}
