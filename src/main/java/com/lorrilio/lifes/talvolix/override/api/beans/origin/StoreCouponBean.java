/*
 * One coupon card on a store page. The int type picks one of four coupon kinds, as listed in its
 * comment; the remaining fields are display strings plus a jumpUrl.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 商家专区
 *
 */
public class StoreCouponBean extends BaseBean {

    public int type; // type 0:买赠券，type 1:满减券，type 2:优惠买单，type 3:现金券
    public String button;

    public String typeDesc;
    public String desc;
    public String descUnit;

    public String unit;
    public String timesPrice;
    public String titleName;
    public String salePrice;

    public String couponName;
    public String couponUnit;
    public String couponCardId;
    public String receData;

    public String jumpUrl;
}
