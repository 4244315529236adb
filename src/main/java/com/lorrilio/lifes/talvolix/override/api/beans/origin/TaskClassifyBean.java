/*
 * Maps the JSON keys id and name to public String fields on top of ParameterBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

public class TaskClassifyBean extends ParameterBean {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
