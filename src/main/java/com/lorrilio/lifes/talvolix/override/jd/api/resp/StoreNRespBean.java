/*
 * Extends BaseRespBean with a StoreNDataBean as data, whose goodsInfos list is read from the
 * goods_info key.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreNDataBean;

public class StoreNRespBean extends BaseRespBean {
    public StoreNDataBean data;
}
