/*
 * Describes one video entry. Gson fills its scalars from snake_case keys and builds the nested
 * business, logo and product beans from business_info, logo_info and product_info.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class FindVideoBean extends BaseBean {
    @SerializedName("find_id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("cover_path")
    public String image;
    @SerializedName("video_path")
    public String uri;
    /**
     * state and star are ints and default to 0 when their keys are absent.
     */
    @SerializedName("thumb_up_state")
    public int state;
    @SerializedName("thumb_up_num")
    public int star;
    @SerializedName("share")
    public int share;

    /**
     * Each nested bean stays null when its key is missing, so guard it before reading shop, logo
     * or product fields.
     */
    @SerializedName("business_info")
    public FindBusinessBean business;
    @SerializedName("logo_info")
    public FindLogoBean logo;
    @SerializedName("product_info")
    public FindProductBean product;

    @SerializedName("describe")
    public String describe;
}
