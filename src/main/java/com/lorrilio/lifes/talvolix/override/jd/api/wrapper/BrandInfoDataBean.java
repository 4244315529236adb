/*
 * Holds one brand entry read from the brand_id and brand_name keys, plus a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class BrandInfoDataBean extends BaseBean {
    @SerializedName("brand_id")
    public String brandId;
    @SerializedName("brand_name")
    public String brandName;
    /**
     * Has no annotation, so it maps from a selected key and stays false when that key is absent.
     */
    public boolean selected;
}
