package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

import java.util.Map;

/**
 * 网络扫一扫
 */
public class QRDataBean extends ParameterBean {

    /**
     * 类型
     */
    public int type;
    /**
     * 跳转参数
     */
    public String link;

    /**
     * 跳转参数
     */
    public String skecillId;
    /**
     * 参数
     */
    public Map<String, String> market;
    /**
     * vip
     */
    public int vip;

    /**
     * 成功提示字段
     */
    public String success_msg;

    /**
     * 商家ID
     */
    public String business_id;

}
