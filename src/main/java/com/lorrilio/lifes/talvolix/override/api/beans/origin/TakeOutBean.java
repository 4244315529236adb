/*
 * One takeout shop row: id, discount, name, sale and delivery strings, distance, logo, and two
 * lists of label strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import java.util.List;

/**
 * 外卖
 *
 */
public class TakeOutBean extends ParameterBean {
    public String business_id;
    public String vip_discount;
    public String shop_name;
    public String sale_num_str;
    public String delivery_str;
    public String distance;
    public String shop_logo;

    public List<String> label;
    public List<String> featured_label;
}
