/*
 * Holds start_time as a string, so callers parse it themselves.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 开启通讯录长传定时器 实体类
 */
public class TTelDataBean extends BaseBean {
    public String start_time;
}
