package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 提货弹窗Bean
 * icon: 用户头像
 * tostTitle: 标题
 * tostDesc: 描述
 * tostMoney: 金额
 * unit: 单位
 * tostDesc1: 描述2
 * unit1: 单位2
 * tostButton: 按钮
 */
public class JumpBean extends ParameterBean {
    /**
     * With no SerializedName, names must match the JSON keys exactly, including the tost prefix.
     */
    public String icon;
    public String tostTitle;
    public String tostDesc;
    public String tostMoney;
    public String unit;
    public String tostDesc1;
    public String unit1;
    public String tostButton;

}
