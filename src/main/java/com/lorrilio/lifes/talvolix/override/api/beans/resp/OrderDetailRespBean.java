/*
 * Response type extending BaseRespBean whose public data field carries an OrderDetailDataBean
 * payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderDetailDataBean;

public class OrderDetailRespBean extends BaseRespBean {
    public OrderDetailDataBean data;
}
