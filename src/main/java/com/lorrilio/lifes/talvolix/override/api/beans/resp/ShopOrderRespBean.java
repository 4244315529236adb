/*
 * Response type extending BaseRespBean whose public data field carries a ShopOrderBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopOrderBean;

public class ShopOrderRespBean extends BaseRespBean {
    public ShopOrderBean data;
}
