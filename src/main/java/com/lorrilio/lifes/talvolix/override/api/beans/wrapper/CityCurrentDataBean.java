/*
 * Describes the current city with its code, names and images, plus a list of VCityBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.VCityBean;

import java.util.List;

public class CityCurrentDataBean extends BaseBean {
    public String code;
    public String title;
    public String file;
    /**
     * Lowercase "upcode" in the response maps to camel-case upCode.
     */
    @SerializedName("upcode")
    public String upCode;
    /**
     * A primitive, so it reads false when the key is absent.
     */
    public boolean force;
    public String name;
    public String pic;
    public String vcTitle;
    @SerializedName("vCity")
    public List<VCityBean> cityBeans;
}
