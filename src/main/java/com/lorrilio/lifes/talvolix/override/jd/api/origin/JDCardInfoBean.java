/*
 * Holds a card's id, name, picture, price, unit and description as strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDCardInfoBean extends BaseBean {
    public String id;
    public String name;
    public String pic;

    public String price;
    public String unit;
    public String des;
}
