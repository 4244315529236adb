/*
 * One product entry. Every field is a String, including prices, discount and the purchase limit,
 * so numeric use requires parsing. The last three fields are marked in their comments as custom
 * fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 商品实体类
 *
 */
public class StoreGoodsBean extends BaseBean {

    public String pic;
    public String id;
    public String hannel_id;
    public String title;
    public String recommend_type;
    public String markey_price;
    public String selling_price;
    public String vip_price;
    public String user_id;
    public String url;
    public String discount;
    public String limit_pro_num;

    public String give_dandanlijian_money;
    public String dandanlijian_money;

    public String saleNum; //销量 自定义字段
    public String opeButton; //统一按钮 自定义字段
    public String percenTage; //奖励比例 自定义字段
}
