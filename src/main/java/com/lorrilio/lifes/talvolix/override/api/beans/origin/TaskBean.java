package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户任务
 *
 */
public class TaskBean extends ParameterBean {

    /**
     * 任务ID
     */
    @SerializedName("id")
    public String id;
    /**
     *  任务名称
     */
    @SerializedName("name")
    public String name;
    /**
     *  任务描述
     */
    @SerializedName("normal")
    public String normal;
    /**
     * 普通用户描述
     */
    @SerializedName("member")
    public String member;
    /**
     * 任务数量
     */
    @SerializedName("items")
    public List<KeyValueBean> items;
    /**
     * 任务状态
     */
    @SerializedName("state")
    public int state;
    /**
     * 任务状态描述
     */
    @SerializedName("typename")
    public String typename;

    /**
     * 任务类型
     */
    @SerializedName("type")
    public int type;

    /**
     * 任务跳转链接
     */
    @SerializedName("link")
    public String link;
}
