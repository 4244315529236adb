/*
 * Models a region that nests child regions of the same type in city.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class CityBean extends BaseBean {

    public String pid;

    public String name;

    public boolean selected;

    public List<CityBean> city;

}
