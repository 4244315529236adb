package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginSelectBean;

/**
 * 修改个人信息
 */
public class UserSelectDataBean extends BaseBean {

    /**
     * 用户信息
     */
    @SerializedName("userInfo")
    public LoginSelectBean user;
}
