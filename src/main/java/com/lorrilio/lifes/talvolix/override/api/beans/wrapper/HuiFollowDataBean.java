/*
 * Holds the same article and trace lists, with the same types, as HuiCityDataBean, without its
 * other fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;

import java.util.List;

/**
 * 关注上面的列表
 */
public class HuiFollowDataBean extends BaseBean {
    public List<HuiArticleBean> article_list;
    public List<HuiShopBean> trace_list;
}
