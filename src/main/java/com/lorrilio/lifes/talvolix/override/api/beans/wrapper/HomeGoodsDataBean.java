/*
 * Holds two OptimizationBean lists, the preferred list and a plain sku list, with no other data.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;

import java.util.List;

public class HomeGoodsDataBean extends BaseBean {
    public List<OptimizationBean> optimization_sku;		    //优选列表
    public List<OptimizationBean> sku;
}
