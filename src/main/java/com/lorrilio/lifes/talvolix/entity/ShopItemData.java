/*
 * Exposes the fields of the shared shop type through getters and adds no state of its own. Each
 * getter returns the inherited field as it is, which is null or 0 when unset. SearchData's
 * business entries extend this class, so changes here reach them too.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;

public class ShopItemData extends ShopBussinessBean {
    // Getter view of ShopBussinessBean for the GsonFormat shop lists (HomeData, SearchData, TodayPayData).
    public String getId() { return id; }
    public String getBusiness_uid() { return business_uid; }
    public String getBusId() { return busId; }
    public String getClassId() { return classId; }
    public String getChannel_id() { return channel_id; }
    public String getDinnerc_id() { return dinnerc_id; }
    public String getShopsname() { return shopsname; }
    public String getShops_logo() { return shops_logo; }
    public String getLogo() { return logo; }
    public String getAddress() { return address; }
    public String getShops_longitude() { return shops_longitude; }
    public String getPersonNum() { return personNum; }
    public String getIs_cash() { return is_cash; }
    public String getCoupon() { return coupon; }
    public String getCouponOpen() { return couponOpen; }
    public String getRedBag() { return redBag; }
    public String getDiscount_name() { return discount_name; }
    /**
     * discount and distance are doubles, while the fields of the same names in
     * TestTodayOrderData's shop entries are Strings, so the two shop shapes are not
     * interchangeable.
     */
    public double getDiscount() { return discount; }
    public double getDistance() { return distance; }
}
