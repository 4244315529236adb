/*
 * Describes one merchant as a flat set of fields: names, logos, location, coupon and discount
 * settings, contact details and open state. Only business_uid carries SerializedName, so Gson
 * reads it from the JSON key business_id. The numbers discount and distance are doubles and
 * is_open is an int. Every other field is a String, so numeric values such as coordinates arrive
 * as text and need parsing.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

/**
 *单个商家
 */
public class ShopBussinessBean extends ParameterBean {
    /**
     *0表示平台的优惠券，1代表有商家发的优惠券
     * 2优惠买单发的优惠券
     */
    public String is_cash;
    /**
     * 优惠券
     */
    public String coupon;
    /**
     * 是否享受优惠0开1关
     */
    public String couponOpen;
    /**
     * 红包
     */
    public String redBag;
    /**
     * 补贴类型
     */
    public String yh_way;
    /**
     * Both shopsname and companycn hold name text; nothing here says which one a view shows.
     */
    public String shopsname;
    public String companycn;
    public String shops_logo;
    public String logo;
    public String shops_longitude;
    public String special_week;
    public String special_discount;
    public String discount_name;
    public String busId;
    public String address;
    public String classId;

    /**
     * 专区商家 使用字段
     */
    public String storeId;

    /**
     * 微信
     */
    public String dinnerc_id;
    // 食材
    public String goods_type;
    public String goods_remark;

    // 商品type
    public String userid;

    /**
     * 商家lonin地址
     */
    @SerializedName("business_id")
    public String business_uid;
    public String personNum;
    public String mobile;
    public String bu_id;
    public String is_special;
    public String channel_id;

    /**
     * 计算距离
     */
    public double discount;
    public String longitude;
    public String latitude;
    public double distance;
    /**
     * 0 关站 1 营业
     */
    public int is_open;

    /**
     * The id and name fields sit alongside busId, bu_id and business_uid; no code here links these
     * identifiers.
     */
    public String id;

    public String name;
}
