/*
 * Goods item extending ParameterBean and parsed by field name, so the snake_case names must match
 * the JSON keys.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import java.util.List;

/**
 * 优化选择bean
 */

public class OptimizationBean extends ParameterBean {

    /**
     * Integer flag read from is_cart_icon; it reads 0 when absent.
     */
    public int is_cart_icon;
    public String all_sheng_money;
    public String sales_num_str;
    public String juli;
    public String sku_id;
    public String title;
    public String image_path;
    public String vip_price;
    public String name;
    public String type;

    public List<String> label;

    /**
     * 店铺昵称（商品所属）
     */
    public String store_name;
    /**
     * VIP到手价
     */
    public String vip_discount_str;
    /**
     * 原价
     */
    public String market_price;
}
