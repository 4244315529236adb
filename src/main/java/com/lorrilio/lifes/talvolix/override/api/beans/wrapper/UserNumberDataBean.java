package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 获取当前手机号的状态
 */
public class UserNumberDataBean extends BaseBean {

    /**
     * 第一次登录使用什么方式登录：
     * 1、无绑定微信绑定手机，
     * 2、未绑定手机绑定微信。
     * 3、已绑定在不同微信登录 -1
     */
    @SerializedName("state")
    public int state;
}
