/*
 * Holds a name, price, vipPrice, description and picture, all as strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDUseModel extends BaseBean {
    public String name;
    public String price;
    public String des;
    public String pic;
    public String vipPrice;
}
