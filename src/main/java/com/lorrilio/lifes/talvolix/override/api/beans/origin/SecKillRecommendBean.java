package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 秒杀商品
 *
 */
public class SecKillRecommendBean extends BaseBean {
    /**
     * 秒杀信息
     */
    public String busid; //商家ID
    public String title; //标题
    public String seckill_id; //秒杀商品id
    public String group_id;
    public String marekt_price; //市场价格
    public String pic;  //图片
    /**
     * Defaults to 0 when never set, so zero sales and a missing value look the same.
     */
    public int SaleNum; //销量
    public String price; //原价

}
