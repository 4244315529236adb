/*
 * Category entry read by Gson: image from key pic, plus name and id; it has NetEaseFlagBean's
 * shape without the builders.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 网易类型
 */
public class NetEaseCategoryBean extends BaseBean {

    @SerializedName("pic")
    public String image;
    @SerializedName("name")
    public String name;
    public String id;
}
