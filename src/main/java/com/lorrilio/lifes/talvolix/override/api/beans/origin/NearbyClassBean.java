/*
 * Category entry read by Gson: class_id, class_name and pic map to id, name and image, while flag
 * keeps its own name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 附近分类
 */
public class NearbyClassBean extends BaseBean {

    @SerializedName("class_id")
    public String id;
    @SerializedName("class_name")
    public String name;
    @SerializedName("pic")
    public String image;


    public String flag;

}
