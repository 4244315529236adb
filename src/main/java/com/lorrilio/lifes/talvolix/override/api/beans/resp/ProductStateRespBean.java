/*
 * Response type extending BaseRespBean whose public data field carries a ProductStateDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ProductStateDataBean;

public class ProductStateRespBean extends BaseRespBean {
    public ProductStateDataBean data;
}
