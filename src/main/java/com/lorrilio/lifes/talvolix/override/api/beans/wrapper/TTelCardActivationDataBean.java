/*
 * Holds a single mobile string, read from the mobile key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 卡卡卡活跃用户 实体类
 */
public class TTelCardActivationDataBean extends BaseBean {
    public String mobile;
}
