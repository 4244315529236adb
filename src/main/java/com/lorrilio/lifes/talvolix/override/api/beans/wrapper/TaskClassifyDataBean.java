/*
 * Wraps the classification list from the items key. The field stays null when the key is missing.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TaskClassifyBean;

import java.util.List;

/**
 * 获取分类
 */
public class TaskClassifyDataBean extends BaseBean
{
    @SerializedName("items")
    public List<TaskClassifyBean> items;
}
