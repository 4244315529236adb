/*
 * Car-wash page info: plate number text split over three fields, service ids, weather text and
 * picture, several message strings, and an int back_state.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 洗车信息
 */
public class WashCarInfoBean extends BaseBean {
    public String plate_number;
    public String plate_number_fistr;
    public String plate_number_end;
    public String serverId;

    public String weather;
    public String weather_pic;
    public String reasons;
    public String remainder;
    public String tips;
    public String recommend;
    public int back_state;

    public String serverSmallId;
}
