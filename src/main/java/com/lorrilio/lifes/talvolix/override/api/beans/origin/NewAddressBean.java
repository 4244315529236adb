/*
 * Address record with region strings, a state flag, a json string, and numeric coordinates that
 * read 0.0 when absent.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class NewAddressBean extends BaseBean {

    public String name;
    public String province;
    public String city;
    public String area;
    public String address;
    public int state;
    public String json;
    public double longitude;
    public double latitude;
}
