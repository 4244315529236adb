/*
 * Response type extending BaseRespBean whose public data field carries a UserFavoritesSaveDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserFavoritesSaveDataBean;

public class UserFavoritesSaveRespBean extends BaseRespBean {
    public UserFavoritesSaveDataBean data;
}
