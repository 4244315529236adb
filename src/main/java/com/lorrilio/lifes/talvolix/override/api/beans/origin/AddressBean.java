/*
 * Data holder for a shipping address: contact name and mobile, street address, an int default
 * flag, and province, city and district codes with names.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class AddressBean extends BaseBean {

    public String id;
    public String fullname;
    public String mobile;
    public String address;
    public int default_status;

    public String province_code;
    public String province_name;
    public String city_code;
    public String city_name;

    public String address_city;
    public String district_code;
    public String district_name;

}
