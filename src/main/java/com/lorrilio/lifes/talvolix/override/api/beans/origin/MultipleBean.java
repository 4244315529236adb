/*
 * Wraps the FileBean list read from the JSON key images into files.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class MultipleBean extends BaseBean {

    @SerializedName("images")
    public List<FileBean> files;
}
