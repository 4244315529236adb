/*
 * Refund option read by Gson with name, content and id.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 退款详情数据
 */

public class RefundBean extends BaseBean {


    @SerializedName("name")
    public String name;

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public String id;

    /**
     * Transient, so Gson neither reads nor writes it; it holds selection state only on the client.
     */
    public transient boolean selected;
}
