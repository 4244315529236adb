package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 城市
 *
 */
public class VCityBean extends BaseBean {

    /**
     * 城市名称
     */
    @SerializedName("ctname")
    public String name;
    /**
     * 城市代码
     */
    public String code;
}
