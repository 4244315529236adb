/*
 * Adds a title, a date and lists of banners, categories and tips to NetEaseBean's fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import java.util.List;

/**
 * 网易精选类型数据
 */
public class NetEaseTypeBean extends NetEaseBean {

    public String title;
    public String date;
    public List<NetEaseBannerBean> banners;
    public List<NetEaseCategoryBean> categories;
    public List<NetEaseFlagBean> tips;
}
