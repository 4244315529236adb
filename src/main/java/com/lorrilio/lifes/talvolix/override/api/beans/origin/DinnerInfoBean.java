/*
 * Holds one priced item with a selection flag. total_price is a double; the other values are
 * Strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class DinnerInfoBean extends BaseBean {

    /**
     * Starts as "0", so a bean built in code or parsed without an id still has a non-null id.
     */
    public String id = "0";

    public boolean select;
    public String price;
    public String pic;
    public String num;
    public String param;
    public String red_txt;
    public String red_price;
    public String title;
    public double total_price;
    public String all_num;
    public String grade_price; // 会员价

}
