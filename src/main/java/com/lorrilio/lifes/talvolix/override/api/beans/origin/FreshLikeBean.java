/*
 * Holds a name and id pair read by key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class FreshLikeBean extends BaseBean {

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;

}
