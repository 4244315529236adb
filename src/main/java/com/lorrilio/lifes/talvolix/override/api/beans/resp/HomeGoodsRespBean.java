/*
 * Extends BaseRespBean with one public data field that holds a HomeGoodsDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeGoodsDataBean;

public class HomeGoodsRespBean extends BaseRespBean {
    public HomeGoodsDataBean data;
}
