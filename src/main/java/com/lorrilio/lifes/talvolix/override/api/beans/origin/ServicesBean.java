/*
 * One car-wash service row: id, name, description, price and picture, plus a selected flag, an int
 * status code and a count.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 洗车服务列表
 */
public class ServicesBean extends BaseBean {

    public String id;
    public String name;
    public String description;
    public String price;
    public String pic;
    public boolean selected;
    public int valid; //服务状态（0未选中、1选中、2已售完）
    public int number;
}
