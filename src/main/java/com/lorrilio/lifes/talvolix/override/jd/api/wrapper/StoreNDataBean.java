/*
 * Wraps a goods list read from the goods_info key into goodsInfos, so renaming the field is
 * harmless but changing the annotation string breaks the mapping.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

public class StoreNDataBean extends BaseBean {
    @SerializedName("goods_info")
    public List<GoodsInfoBean> goodsInfos;
}
