/*
 * Response type extending BaseRespBean whose public data field carries a StoreInfoBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreInfoBean;

public class StoreInfoRespBean extends BaseRespBean {
    public StoreInfoBean data;
}
