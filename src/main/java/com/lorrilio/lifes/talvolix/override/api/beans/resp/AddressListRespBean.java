/*
 * Extends BaseRespBean with one public data field that holds an AddressDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.AddressDataBean;

public class AddressListRespBean extends BaseRespBean {
    public AddressDataBean data;
}
