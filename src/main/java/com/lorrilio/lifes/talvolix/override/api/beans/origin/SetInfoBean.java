package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 系统设置
 */
public class SetInfoBean extends BaseBean {
    /**
     * 频道号id
     */
    public String channel_id;
    /**
     * 系统消息频道key值
     */
    public String ochannel_id;
    /**
     * 默认头像
     */
    public String md_set;
    /**
     * 电商权限（1开启，2关闭）
     */
    public String dc_set;
    /**
     * 官方号
     */
    public String dinnercid;
    /**
     * 是否验证账号
     */
    public boolean username;
}
