/*
 * Wraps a list of AfterSaleBean records that Gson fills from the "items" key, so renaming the
 * field leaves the wire key unchanged.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AfterSaleBean;

import java.util.List;

public class AfterSaleDataBean extends BaseBean {
    @SerializedName("items")
    public List<AfterSaleBean> items;
}
