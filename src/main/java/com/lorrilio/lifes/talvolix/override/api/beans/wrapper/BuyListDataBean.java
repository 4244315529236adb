/*
 * Is itself a BuyListBean and also holds a list of them read from the "items" key, so one object
 * carries both at once.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BuyListBean;

import java.util.List;

public class BuyListDataBean  extends BuyListBean{

    @SerializedName("items")
    public List<BuyListBean> items;
}
