/*
 * Image-and-name tip entry that is either parsed from JSON or made in code through build and then
 * setId.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 网易怎么样
 */
public class NetEaseFlagBean extends BaseBean {
    @SerializedName("pic")
    public String image;
    @SerializedName("name")
    public String name;
    public String id;






    /**
     * Returns this so the call can chain directly after build.
     */
    public NetEaseFlagBean setId(String id) {
        this.id = id;
        return this;
    }






    /**
     * Sets only image and name; id stays null until setId is called.
     */
    public static NetEaseFlagBean build(String image, String name) {
        NetEaseFlagBean bean = new NetEaseFlagBean();
        bean.image = image;
        bean.name = name;
        return bean;
    }
}
