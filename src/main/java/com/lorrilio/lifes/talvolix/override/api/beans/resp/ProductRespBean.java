/*
 * Response type extending BaseRespBean whose public data field carries a ProductDataBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ProductDataBean;

public class ProductRespBean extends BaseRespBean {
    public ProductDataBean data;
}
