/*
 * One merchant category with image, name and id; selected is marked as a custom field and defaults
 * to false.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 *
 * 商家分类
 *
 */
public class ShopCategoryBean extends BaseBean {

    public String class_img;
    public String class_name;
    public String id;

    public boolean selected; //自定义字段
}
