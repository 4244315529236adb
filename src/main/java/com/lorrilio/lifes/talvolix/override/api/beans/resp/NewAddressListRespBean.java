/*
 * Extends BaseRespBean with one public data field that holds a NewAddressListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NewAddressListDataBean;

public class NewAddressListRespBean extends BaseRespBean {
    public NewAddressListDataBean data;
}
