/*
 * Holds a header image, a title and a list of BuyTopBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BuyTopBean;

import java.util.List;

public class BuyTopDataBean extends BaseBean{
    @SerializedName("ad")
    public String image;
    /**
     * "class" is a Java keyword and cannot name a field, so the annotation binds that key to
     * items.
     */
    @SerializedName("class")
    public List<BuyTopBean> items;
    public String title;
}
