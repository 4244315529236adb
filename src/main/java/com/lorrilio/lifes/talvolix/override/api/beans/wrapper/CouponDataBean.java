/*
 * Holds a page of CouponBean entries plus the page count, which arrives as a String.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;

import java.util.List;

public class CouponDataBean extends BaseBean {
    public List<CouponBean> data;
    public String countPage;
}
