/*
 * Gathers an article list, two shop lists of one type, class info and a relation code.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiCityClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;

import java.util.List;

public class HuiCityDataBean extends BaseBean
{
    /**
     * An absent value reads 0, the same as the first listed code, so a missing key cannot be told
     * apart from it.
     */
    public int return_res;//0:好友，1：陌生人

    public List<HuiArticleBean> article_list;

    public List<HuiShopBean> trace_list;

    public List<HuiShopBean> host_list;

    public List<HuiCityClassBean> class_info;
}
