/*
 * Extends BaseRespBean with one public data field that holds a NewAddressDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NewAddressDataBean;

public class NewAddressRespBean extends BaseRespBean {
    public NewAddressDataBean data;
}
