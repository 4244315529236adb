package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 洗车
 */
public class WashCarBean extends ParameterBean {

    /**
     * 服务ID
     */
    public String serverId;
    /**
     * 服务名
     */
    public String serverName;
    /**
     * 服务名
     */
    public String moreName;
    /**
     * 1 是 0 否
     */
    public int isMore;
}
