package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 获取当前的点赞数量
 */
public class StarDataBean extends BaseBean {

    /**
     * 点赞数量
     */
    @SerializedName("thumb_up_num")
    public int star;
}
