/*
 * Decodes one takeout page response: a single membership banner, two banner lists, store entries
 * and classifications, each bound by its field name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutClassBean;

import java.util.List;

/**
 * 外卖的实体信息
 */
public class TakeOutDataBean extends BaseBean {

    /**
     * This is a single object, unlike the list fields below it.
     */
    public BannerArrBean hui_vip;//会员卡信息

    public List<BannerArrBean> banner;//banner 广告信息

    public List<BannerArrBean> hui_type;//小贷banner

    public List<TakeOutBean> store_info;//商家信息

    public List<TakeOutClassBean> classify_info;// 分类
}
