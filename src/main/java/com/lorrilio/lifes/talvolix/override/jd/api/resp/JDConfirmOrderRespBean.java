/*
 * Extends BaseRespBean with a JDConfirmOrderDataBean as data, which holds the amounts, address,
 * payment and coupon lists.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDConfirmOrderDataBean;

public class JDConfirmOrderRespBean extends BaseRespBean {
    public JDConfirmOrderDataBean data;
}
