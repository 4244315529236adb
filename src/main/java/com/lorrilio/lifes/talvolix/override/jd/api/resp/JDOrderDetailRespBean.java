/*
 * Extends BaseRespBean with a JDOrderDetailBean as data, whose nested types hold the order,
 * payment, address and goods fields.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;

public class JDOrderDetailRespBean extends BaseRespBean {
    public JDOrderDetailBean data;
}
