package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RefundDetailBean;

import java.util.List;

/**
 * 退款详情
 */
public class RefundDetailDataBean extends BaseBean {

    /**
     * 退款金额
     */
    @SerializedName("money")
    public String money;

    /**
     * 退款条目【数量 >= 0】
     */
    @SerializedName("items")
    public List<RefundDetailBean> items;

    /**
     * 退款相应的渠【余额】
     */
    @SerializedName("source")
    public String source = "原支付账户";
}
