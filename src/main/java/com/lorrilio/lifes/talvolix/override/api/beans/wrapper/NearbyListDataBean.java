/*
 * Wraps a list of NearbyBusinessBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBusinessBean;

import java.util.List;

public class NearbyListDataBean extends BaseBean {
    /**
     * The key is spelled "bussiness"; the field fixes the spelling on the Java side only.
     */
    @SerializedName("bussiness")
    public List<NearbyBusinessBean> business;
}
