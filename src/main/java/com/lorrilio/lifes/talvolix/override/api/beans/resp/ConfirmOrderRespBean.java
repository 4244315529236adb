/*
 * Extends BaseRespBean with data typed ConfirmOrderDataBean, which comes from the origin package.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ConfirmOrderDataBean;

public class ConfirmOrderRespBean extends BaseRespBean {
    public ConfirmOrderDataBean data;
}
