/*
 * Pairs a JDBean with a count read from the num key, and a missing num leaves number at 0.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDBean;

public class JDDataBean extends BaseBean {
    @SerializedName("num")
    public int number;
    public JDBean jd;
}
