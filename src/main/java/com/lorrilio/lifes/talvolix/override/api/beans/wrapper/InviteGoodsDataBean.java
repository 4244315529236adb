/*
 * Holds goods for a group sale list: title, subtitle, a VIP flag, one tips object and the goods
 * list.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillTipsBean;

import java.util.List;

public class InviteGoodsDataBean extends BaseBean {
    public String title;
    public String subtitle;
    /**
     * The key "isVip" lands in the int vip, which reads 0 if absent.
     */
    @SerializedName("isVip")
    public int vip;
    @SerializedName("skillTips")
    public SecKillTipsBean tips;
    /**
     * Gson matches keys by exact case, so the capital S in "SeckillPreList" matters.
     */
    @SerializedName("SeckillPreList")
    public List<InviteGoodsBean> items;
}
