/*
 * Wraps a list of FreshBean items under "items"; the list is null, not empty, when never set.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshBean;

import java.util.List;

public class FreshDataBean extends BaseBean {
    @SerializedName("items")
    public List<FreshBean> items;
}
