package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginSelectBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginStoreBean;

import java.util.List;

/**
 * 登录返回的数据实体
 */
public class UserInfoDataBean extends BaseBean {

    /**
     * 用户信息
     */
    @SerializedName("userInfo")
    public LoginSelectBean user;

    /**
     * 商家列表
     */
    @SerializedName("stores")
    public List<LoginStoreBean> items;
}
