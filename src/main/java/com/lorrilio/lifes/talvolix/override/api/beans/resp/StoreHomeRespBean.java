/*
 * Response type extending BaseRespBean whose public data field carries a StoreHomeBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeBean;

public class StoreHomeRespBean extends BaseRespBean {
    public StoreHomeBean data;
}
