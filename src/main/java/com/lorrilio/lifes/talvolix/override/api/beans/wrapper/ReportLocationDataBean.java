package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 定位状态上报
 */
public class ReportLocationDataBean extends BaseBean {

    // 定位开关状态：1开启，0关闭
    public int on_off;
    // 定位开关状态：变化时间戳
    public long time_stamp;

}
