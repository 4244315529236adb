/*
 * Extends BaseRespBean with a StoreDataBean as data, which holds shop header strings plus column,
 * class and goods lists.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreDataBean;

public class StoreRespBean extends BaseRespBean {
    public StoreDataBean data;
}
