/*
 * Pairs two header strings with a list of SecKillPreListBean items; no logic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 暂未解析
 */
public class SecPreBean extends BaseBean {
    public String title_desc; //日期
    public String title; //几点轮播

    public List<SecKillPreListBean> sec_info;
}
