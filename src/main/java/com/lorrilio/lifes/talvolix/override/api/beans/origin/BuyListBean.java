/*
 * Deal list entry filled from JSON, with btn_name read into name and shops_logo into image; images
 * is local data only.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class BuyListBean extends BaseBean {

    /**
     * The default button label remains when the JSON omits btn_name.
     */
    @SerializedName("btn_name")
    public String name = "抢购";
    @SerializedName("shops_logo")
    public String image;
    public String address;
    public String marekt_price;
    public String distance;
    public String companycn;
    public String title;
    public String price;
    public String seckill_id;
    public String summary;
    public String group_id;
    public String hits;
    public String flag;
    public String pic;
    /**
     * The capitalised name must match the JSON key exactly, since this field has no
     * SerializedName.
     */
    public String SaleNum;
    public String discount;
    public String ddlijian;
    public String givehongbao;
    public String invite_amount;
    public String bu_id;
    public int type;
    /**
     * 本地的参数
     */
    public List<String> images;
}
