/*
 * Holds a delivery address, a name and a tel value for an order.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class HuiOrderAddressInfoBean extends BaseBean {

    public String address;
    public String name;
    public String tel;
}
