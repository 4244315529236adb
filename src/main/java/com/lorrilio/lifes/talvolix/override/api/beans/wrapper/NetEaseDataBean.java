package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NetEaseBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NetEaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NetEaseCategoryBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NetEaseFlagBean;

import java.util.Arrays;
import java.util.List;

/**
 * 直播的实体数据
 */
public class NetEaseDataBean extends BaseBean {

    /**
     * 直播日期
     */
    @SerializedName("date")
    public String date = "2020.01.12";

    /**
     * 直播名称
     */
    @SerializedName("search")
    public String search = "品质好货尽在严选";

    /**
     * 直播轮播图
     */
    @SerializedName("banners")
    public List<NetEaseBannerBean> banners;

    /**
     * 直播标题
     */
    @SerializedName("title")
    public String title = "超值特购";

    /**
     * 图片
     */
    @SerializedName("image")
    public String image = "http://yanxuan.nosdn.127.net/c2553d34986aa6f129a27f2c5f3c30ea.gif";

    /**
     * 直播商品
     */
    @SerializedName("items")
    public List<NetEaseBean> items;

    /**
     * 滚动文字
     */
    @SerializedName("tips")
    public List<NetEaseFlagBean> tips = Arrays.asList(
            NetEaseFlagBean.build("1", "网易自营品牌"),
            NetEaseFlagBean.build("2", "30天无忧退换货"),
            NetEaseFlagBean.build("3", "48小时快速退款")
    );

    /**
     * 直播标签
     */
    @SerializedName("categories")
    public List<NetEaseCategoryBean> categories;
}
