/*
 * Response type extending BaseRespBean whose public data field carries a UserInfoDataBean payload,
 * null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserInfoDataBean;

public class UserInfoRespBean extends BaseRespBean {
    public UserInfoDataBean data;
}
