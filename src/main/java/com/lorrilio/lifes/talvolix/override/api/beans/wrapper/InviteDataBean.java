/*
 * Holds a heading and a list of InviteBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteBean;

import java.util.List;

/**
 * 拼团额首页数据
 */
public class InviteDataBean extends BaseBean {
    public String title;                //正在拼团
    /**
     * The "postList" key fills items.
     */
    @SerializedName("postList")
    public List<InviteBean> items;
}
