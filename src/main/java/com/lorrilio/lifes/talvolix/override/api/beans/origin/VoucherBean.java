/*
 * One coupon: an int id, a money amount, and a second amount in coupon_manMoney, both doubles.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 优惠券
 */
public class VoucherBean extends BaseBean {
    public int coupon_id;
    public double coupon_money;
    public double coupon_manMoney;
}
