/*
 * Wraps the task list from the items key; it has the same shape as the classify wrapper but holds
 * TaskBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TaskBean;

import java.util.List;

/**
 * 获取订单列表
 */
public class TaskDataBean extends BaseBean
{
    @SerializedName("items")
    public List<TaskBean> items;
}
