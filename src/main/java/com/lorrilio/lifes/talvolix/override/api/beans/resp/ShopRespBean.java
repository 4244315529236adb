/*
 * Response type extending BaseRespBean whose public data field carries a ShopBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBean;

public class ShopRespBean extends BaseRespBean {
    public ShopBean data;
}
