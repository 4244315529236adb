/*
 * Response type extending BaseRespBean whose public data field carries an OrderNowCookieDataBean
 * payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderNowCookieDataBean;

public class OrderNowCookieRespBean extends BaseRespBean {
    public OrderNowCookieDataBean data;
}
