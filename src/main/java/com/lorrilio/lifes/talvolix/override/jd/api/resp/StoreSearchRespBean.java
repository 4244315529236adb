/*
 * Extends BaseRespBean with data as a bare GoodsInfoBean list, the same shape as
 * StoreThreeRespBean.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

public class StoreSearchRespBean extends BaseRespBean {
    public List<GoodsInfoBean> data;
}
