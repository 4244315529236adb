/*
 * Merchant data: shops_logo, companycn, address, a numeric distance and a longitude string.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class BusinessSecKillDetailInfoBean extends BaseBean {

    public String shops_logo;
    public String companycn;
    public String address;
    public double distance;
    public String longitude;
}
