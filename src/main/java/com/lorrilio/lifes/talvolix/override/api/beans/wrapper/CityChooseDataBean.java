/*
 * Holds five String fields for a user and their chosen province, country and city; all stay null
 * unless set.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 城市选择拿数据
 */
public class CityChooseDataBean extends BaseBean {
    public String userId;
    public String userName;
    public String provinceName;
    public String countryName;
    public String cityName;
}
