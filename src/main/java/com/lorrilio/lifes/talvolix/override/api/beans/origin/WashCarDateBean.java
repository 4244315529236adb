/*
 * One bookable day: date and day strings plus its list of WashCarTimeBean time slots.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 洗车预约信息
 */
public class WashCarDateBean extends BaseBean {

    public String date;
    public String day;
    public List<WashCarTimeBean> timeInterval;
}
