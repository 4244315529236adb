package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 分享
 */
public class ShareBean extends BaseBean {

    /**
     * 秒杀ID
     */
    public String id;
    /**
     * 组ID
     */
    public String bid;
    /**
     * from：0为2.0 使用 1为3.0使用
     */
    public int from;
    /**
     * shardType：0为秒杀分享 1为3.0商品分享
     */
    public int shardType;
    /**
     * 秒杀标题
     */
    public String title;

    /**
     * 0-外部浏览器，1-内部分享图片（界面开发），2-内部分享链接（程序反馈）
     */
    public int type;
}
