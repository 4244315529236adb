/*
 * Extends BaseRespBean with one public data field typed BuyTopDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BuyTopDataBean;

public class BuyTopRespBean extends BaseRespBean {
    public BuyTopDataBean data;
}
