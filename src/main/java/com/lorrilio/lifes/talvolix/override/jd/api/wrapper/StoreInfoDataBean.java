/*
 * Holds one shop's details as flat String fields, including shop_attention and is_concern, whose
 * key names match those in StoreDataBean. Every value here, flags included, is a String.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;

public class StoreInfoDataBean extends BaseBean {
    public String background;
    public String shop_pic;
    public String shop_title;
    public String shop_class;
    public String shop_attention;
    public String is_concern;
    public String shop_id;
    public String gray_title;
    public String feedback_title;
    public String tel;
    public String shop_phone_title;
    public String shop_phone;
    public String shop_address;
}
