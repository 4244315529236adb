/*
 * Extends BaseRespBean with one public data field typed AddressBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;

public class AddressRespBean extends BaseRespBean {
    public AddressBean data;
}
