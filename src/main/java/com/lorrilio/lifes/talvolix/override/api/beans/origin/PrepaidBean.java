/*
 * Recommended recharge item read by Gson. Every value, prices included, arrives as a string, and
 * the annotations map snake_case keys onto camelCase fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * 充值界面推荐数据
 */
public class PrepaidBean extends BaseBean {


    @SerializedName("pro_id")
    public String id;
    /**
     * 原价格
     */
    @SerializedName("original_price")
    public String originalPrice;
    /**
     * Reads key pro_name; price below has no annotation and reads key price.
     */
    @SerializedName("pro_name")
    public String name;
    /**
     * 现价
     */
    public String price;
    @SerializedName("red")
    public String red;
    /**
     * 类型
     */
    @SerializedName("type")
    public String type;

    /**
     * 省的金额
     */
    @SerializedName("sheng_money")
    public String shengMoney;
    /**
     * 省的提示
     */
    @SerializedName("sheng_txt")
    public String shengTxt;
    /**
     * 第一行辅助标签
     */
    @SerializedName("price_txt")
    public String priceTxt;
    /**
     * ad_state lands in state as a string, not a boolean.
     */
    @SerializedName("ad_state")
    public String state;
    /**
     * 推广金额
     */
    @SerializedName("give_ddlj_money")
    public String giveDdljMoney;
    /**
     * 推广提示
     */
    @SerializedName("give_ddlj_txt")
    public String giveDdljTxt;


}
