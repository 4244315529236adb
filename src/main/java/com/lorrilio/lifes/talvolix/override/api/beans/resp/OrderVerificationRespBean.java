/*
 * Response type extending BaseRespBean whose public data field carries an
 * OrderVerificationDataBean payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderVerificationDataBean;

public class OrderVerificationRespBean extends BaseRespBean {
    public OrderVerificationDataBean data;
}
