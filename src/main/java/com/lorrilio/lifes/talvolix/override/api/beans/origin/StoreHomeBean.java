package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 专区
 */
public class StoreHomeBean extends BaseBean {

    /**
     * logo
     */
    public String logo;
    /**
     * 门店名称
     */
    public String companycn;
    /**
     * 文字
     */
    public String writtenWords;
    /**
     * 关注人数
     */
    public String concernNum;
    /**
     * 关注Id
     */
    public String favId;
    /**
     * 热门商品
     */
    public List<StoreGoodsBean> hotGoods;
    /**
     * 经营范围
     */
    public List<StoreHomeEnterBean> scopeBus;
    /**
     * 轮播图
     */
    public List<StoreHomeBannerBean> wheelPlanting;
    /**
     * type 0 没有关注 1 已关注
     */
    public int type;

    /**
     * 分享
     */
    public com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean share;

}
