/*
 * Merchant list item that also works as a typed row: besides the merchant fields it carries
 * itemType, an arbitrary obj payload and an optional ClassListDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ClassListDataBean;

import java.util.List;

public class BusinessInfoBean extends ParameterBean {

    public String logo;
    public String companycn;
    public String address;
    public double distance;
    public int is_shoudan;
    public String discount;
    public String discount_text;
    public String title;
    public List<String> bq_arr;
    public String djq;
    public String ddlijian;
    public String dd_cont;
    public String is_cash;
    public String givehongbao;
    public String business_userid;

    /**
     * -1 marks an instance made by the no-argument constructor, where no row type has been set.
     */
    public int itemType = -1;
    public Object obj;
    public ClassListDataBean classListDataBean;

    public BusinessInfoBean() {
    }

    public BusinessInfoBean(int itemType) {
        this();
        this.itemType = itemType;
    }

    /**
     * Goes through the itemType constructor, so both the type and the payload are set.
     */
    public BusinessInfoBean(int itemType, Object o) {
        this(itemType);
        obj = o;
    }
}
