/*
 * Extends BaseRespBean with two picture fields: pic2 is one string, and pic1 is a BannerBean list.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerBean;

import java.util.List;

/**
 * 获取比火能市场图片地址 返回实体类
 */
public class TTelPicDataBean extends BaseRespBean {
    public String pic2;
    public List<BannerBean> pic1;
}
