/*
 * Adds tips, range and status to the fields inherited from StoreBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBean;

public class CardDataBean extends StoreBean {
    @SerializedName("tips")
    public String tips = "会员卡只限店内注册";

    @SerializedName("dis")
    public String range;

    @SerializedName("status")
    public int status = 1;    // 1 未开通，2 已购买未开通，3 超级HUI卡，4 季卡，5 年卡
}
