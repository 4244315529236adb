/*
 * Extends BaseRespBean with one public data field typed CouponDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CouponDataBean;

public class CouponRespBean extends BaseRespBean {
    public CouponDataBean data;
}
