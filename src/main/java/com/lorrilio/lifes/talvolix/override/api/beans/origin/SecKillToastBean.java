/*
 * Holds a list of toast strings plus an integer interval; no logic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 秒杀toast
 *
 */
public class SecKillToastBean extends BaseBean {
    /**
     * toast
     */
    public List<String> data;
    public int second; //间隔时间
}
