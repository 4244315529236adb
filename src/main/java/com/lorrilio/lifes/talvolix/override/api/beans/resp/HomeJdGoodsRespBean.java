/*
 * Extends BaseRespBean with one public data field that holds a HomeJdGoodsDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeJdGoodsDataBean;

public class HomeJdGoodsRespBean extends BaseRespBean {
    public HomeJdGoodsDataBean data;
}
