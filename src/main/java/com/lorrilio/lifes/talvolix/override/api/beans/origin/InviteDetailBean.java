/*
 * One invite detail row, with type_desc, money, input_time and commission_str renamed to shorter
 * fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class InviteDetailBean extends BaseBean {

    @SerializedName("type_desc")
    public String name;

    @SerializedName("money")
    public String price;

    @SerializedName("input_time")
    public String date;

    @SerializedName("commission_str")
    public String flag;

    /**
     * Has no annotation, so it is matched to the JSON key id by its field name.
     */
    public String id;
}
