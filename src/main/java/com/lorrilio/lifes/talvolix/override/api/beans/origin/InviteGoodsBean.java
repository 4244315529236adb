/*
 * Invite goods entry read by Gson. Every value is a String, and most JSON keys are renamed through
 * SerializedName.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class InviteGoodsBean extends BaseBean {

    @SerializedName("invite_amount")
    public String amount;

    @SerializedName("address")
    public String address;

    /**
     * The bu_id key lands in bid.
     */
    @SerializedName("bu_id")
    public String bid;

    @SerializedName("distance")
    public String distance;

    @SerializedName("price")
    public String price;

    @SerializedName("title")
    public String title;

    /**
     * The seckill_id key lands in sid.
     */
    @SerializedName("seckill_id")
    public String sid;

    /**
     * The group_id key lands in gid.
     */
    @SerializedName("group_id")
    public String gid;

    @SerializedName("companycn")
    public String company;

    @SerializedName("hits")
    public String hits;

    @SerializedName("price_tag")
    public String priceTag;

    @SerializedName("discount")
    public String discount;

    /**
     * The key is spelled marekt_price, matching the field, so changing this value stops the price
     * from parsing.
     */
    @SerializedName("marekt_price")
    public String marektPrice;

    @SerializedName("pic")
    public String pic;

    @SerializedName("invite_amount_prefix")
    public String amountPrefix;

    @SerializedName("invite_amount_suffix")
    public String amountSuffix;

    @SerializedName("summary")
    public String summary;

    @SerializedName("ddlijian")
    public String ddlijian;

    @SerializedName("givehongbao")
    public String givehongbao;

    /**
     * The key starts with a capital letter. Gson matches keys case-sensitively, so a saleNum key
     * would not fill this field.
     */
    @SerializedName("SaleNum")
    public String saleNum;

    @SerializedName("shareNewTitle")
    public String shareNewTitle;

}
