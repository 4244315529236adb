package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 惠友帮商品的Bean类
 */
public class HuiFindProBean extends BaseBean {

    public String pic; //商品图片
    public String name;//商品名称
    public String pId; //商品的id
    public String channel_id; //商品的渠道ID
    public String price; //原价
    public String market_price; //市场价
    /**
     * vip_price and member_price map separately; neither falls back to the other.
     */
    public String vip_price; //会员价
    public String member_price; //会员价
}
