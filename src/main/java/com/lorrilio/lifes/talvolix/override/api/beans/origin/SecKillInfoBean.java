package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 全部秒杀
 */
public class SecKillInfoBean extends BaseBean {

    /**
     * 秒杀信息
     */
    public String seckill_id; //id
    public String busId; //商家id
    public String title; //标题
    public String summary; //简介
    /**
     * Prices arrive as strings and need parsing before any arithmetic; only sheng is numeric.
     */
    public String selling_price; //售价
    public String givehongbao; //赠送积分
    public String markey_price; //市场价
    public String price; //原价
    public String end_time; //结束时间
    public String count; //收藏数量
    public String hits; // 喜欢数量 (原销量)
    public String companycn; //商家名称
    public String start_time; //开始时间
    public List<String> pic;
    public double sheng; //省
    public String SaleNum; // 销量 (现销量)
    public int isShow; // 0 未领取 1 已领取
    public String shareNewTitle;
    public String group_id;
    public int State; // 免费活动 0 7点  秒杀 1 9点  秒杀 2 钟十二点 秒杀 3
    public String vip_price;
    public int isVip;
    public int sxNum; // 库存 (秒杀)
    public String closing_date;
    /**
     * Held as a string, so the codes 0, 1 and 2 are text values, not ints.
     */
    public String seckill_class; //秒杀种类 ,返回0时是秒杀,1免费,2专区
    public String advance_booking; //预定状态0没有1开始0结束

    public List<String> Purchaser; // 排名
}
