/*
 * One car-wash order: shop details, car number, order and reservation ids, price and messages,
 * plus the chosen wash_date and time_interval. The reserve_time field lists WashCarDateBean days
 * with their time slots, and services lists ServicesBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 洗车订单
 */
public class WashCarOrderBean extends BaseBean {
    public String shopId;
    public String car_number;
    public String shopsname;
    public String shops_longitude;
    public String address;
    public String orderId;
    public String reserveId;
    public String serverSmallClassId;

    public String price;
    public String tel;
    public String tips;
    public String servicesDesc;

    public String total_times;
    public int added_service;

    public String wash_date;
    public String time_interval;
    public List<WashCarDateBean> reserve_time;
    public List<ServicesBean> services;
}
