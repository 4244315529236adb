/*
 * Has the same two header strings as SecPreBean, but its goods come as a list of lists of
 * GoodsInfoBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

/**
 * 新秒杀状态
 */
public class SecPreNewBean extends ParameterBean {
    public String title_desc; //日期
    public String title; //几点轮播

    public List<List<GoodsInfoBean>> goodsData;

}
