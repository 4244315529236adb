/*
 * Holds group invite detail: an amount and a count with their notes, left, right and title texts,
 * a name and a list of InviteDetailBean rows.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteDetailBean;

import java.util.List;

public class InviteDetailDataBean extends BaseBean {
    /**
     * Keys differ from field names here: "moneyAll" fills price, "totalPeo" fills number, and so
     * on below.
     */
    @SerializedName("moneyAll")
    public String price;                //HUI已送
    /**
     * A String even though it reads as a count, so any arithmetic needs parsing.
     */
    @SerializedName("totalPeo")
    public String number;              //已邀请5
    public String left;                 //头像
    public String title;                //邀一名新用户注册登录立即得红包（拼0/30）
    public String right;				//加1人即可得10送60
    @SerializedName("listData")
    public List<InviteDetailBean> items;                     //列表
    @SerializedName("moneyAllDesc")
    public String priceDesc;                //红包未生效提醒
    /**
     * Pairs with number in the same way priceDesc pairs with price.
     */
    @SerializedName("totalPeoDesc")
    public String numberDesc;              //您还有1个邀请名额，注册登录即自动获1个名额
    public String name;
}
