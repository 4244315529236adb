/*
 * Holds the nearby page's banner list and its class list.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyClassBean;

import java.util.List;

/**
 * 附近页面
 */
public class NearbyTopDataBean extends BaseBean {
    public List<NearbyBannerBean> banner;
    /**
     * "classify_info" maps to classifies, while banner keeps its own name.
     */
    @SerializedName("classify_info")
    public List<NearbyClassBean> classifies;
}
