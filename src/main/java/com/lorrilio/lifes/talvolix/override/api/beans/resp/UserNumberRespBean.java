/*
 * Response type extending BaseRespBean whose public data field carries a UserNumberDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserNumberDataBean;

public class UserNumberRespBean extends BaseRespBean {
    public UserNumberDataBean data;
}
