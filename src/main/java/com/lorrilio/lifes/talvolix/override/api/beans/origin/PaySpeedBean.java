/*
 * Recharge item that, unlike its neighbours, does not extend BaseBean; its prices are doubles
 * defaulting to 0.0.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 极速充值数据
 */
public class PaySpeedBean {

    public String id;
    public String name;
    public String pro_pic;
    public double price;
    public double vip_price;
    public int num;
    public double ddlj_money;
    public double original_price;
}
