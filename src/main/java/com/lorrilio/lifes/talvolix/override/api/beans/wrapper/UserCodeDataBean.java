package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 获取验证码的实体类
 */
public class UserCodeDataBean extends BaseBean {

    /**
     * 60秒之后的倒计时间
     */
    @SerializedName("time")
    public int time = 60;

    /**
     * 验证码码值
     */
    @SerializedName("code")
    public String code;
}
