/*
 * Holds shop display data. Only is_flag is an int; counts such as sort_str and follower stay
 * Strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class HuiShopBean extends BaseBean {


    /**
     * Defaults to 0, which is neither of the two states listed.
     */
    public int is_flag; //": 1,  关注状态  1:未关注 2:已关注
    public String sort_str; //": 10000 关注数

    public String looked_str;
    public String pic; // logo
    public String name;
    public String shopId;
    public String shopName;
    public String buId;
    public String distance;
    public String follower;
}
