/*
 * Extends BaseRespBean with data as a GoodsInfoBean list, matching StoreSearchRespBean field for
 * field.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

public class StoreThreeRespBean extends BaseRespBean {
    public List<GoodsInfoBean> data;
}
