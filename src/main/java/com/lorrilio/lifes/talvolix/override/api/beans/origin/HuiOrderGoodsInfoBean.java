/*
 * One goods line in an order. Every field is a String, including goods_num and goods_price, which
 * have numeric samples.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class HuiOrderGoodsInfoBean extends BaseBean {

    public String goods_id;

    public String goods_pic;
    public String param_id;//": "81",
    public String goods_name;//": "英菲克 跨界智能手机音响 白色",
    public String goods_price;//": "1259",
    public String spe_name;//": "",
    /**
     * Must be parsed before use as a count.
     */
    public String goods_num;//": 1,
    public String dandanlijian;//": "0.01"
}
