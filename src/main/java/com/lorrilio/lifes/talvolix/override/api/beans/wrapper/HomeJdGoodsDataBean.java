/*
 * Wraps one list of JdSpecGoodsInfoBean entries under goods_info; it is null until set.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JdSpecGoodsInfoBean;

import java.util.List;

/**
 * 京东二级商品
 */
public class HomeJdGoodsDataBean extends BaseBean {
    public List<JdSpecGoodsInfoBean> goods_info;
}
