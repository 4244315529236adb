/*
 * Wraps a list of FindVideoBean items read from the "video" key and exposed under the plural name
 * videos.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FindVideoBean;

import java.util.List;

public class FindDataBean extends BaseBean {
    @SerializedName("video")
    public List<FindVideoBean> videos;
}
