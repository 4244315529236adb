package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 惠友帮信息Bean类
 */
public class HuiArticleBean extends BaseBean {

    public String article_id;//文章ID
    public String title;//标题
    public String url; //图片的
    public String stars;//粉丝数
    public String looked_str;//浏览
    public String flag_str;//标签
    public String name;//名称
    public String time_str;//发布时间
    public String logo; //logo图
    public String buId; // bu_id
    /**
     * These int flags read 0 when the response omits them, which matches the not-followed and
     * not-liked states.
     */
    public int is_concern;//是否关注 1:关注 0:未关注
    public int is_like;//是否点赞 1:点赞 0：未点赞
    public int is_flag;//点赞次数
    public int list_type;//商品列表类型 1:右边一张图片 2:3张图片 3:下面1张图片
    public List<HuiFindProBean> goods_info; //商品list
    public List<String> pic; //图片集合
}
