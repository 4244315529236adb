/*
 * Response type extending BaseRespBean whose public data field carries a UserStoreDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserStoreDataBean;

public class UserStoreRespBean extends BaseRespBean {
    public UserStoreDataBean data;
}
