/*
 * Groups a merchant's logo, address, name and distance with one nested SecKillInfoBean for the
 * sale item; it has no methods.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 秒杀商品
 *
 */
public class SecKillBusinessInfoBean extends BaseBean {
    /**
     * 商家信息
     */
    public String shops_logo; //头像
    public String longitude; // 经度
    public String address;
    public String companycn; //商家名称
    public double distance; //距离

    public SecKillInfoBean seckillInfo;
}
