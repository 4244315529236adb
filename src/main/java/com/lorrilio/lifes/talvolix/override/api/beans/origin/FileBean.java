/*
 * Holds one file entry's name, url and type, plus a showing flag and tips.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class FileBean extends BaseBean {

    public String name;
    public String url;
    public String type;
    /**
     * Defaults to true and keeps that value when the JSON has no showing key.
     */
    @SerializedName("showing") public boolean showing = true;
    @SerializedName("tips") public String tips;

}
