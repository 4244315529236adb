/*
 * Response type extending BaseRespBean whose public data field carries a ShopCategoryDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ShopCategoryDataBean;

public class ShopCategoryRespBean extends BaseRespBean {
    public ShopCategoryDataBean data;
}
