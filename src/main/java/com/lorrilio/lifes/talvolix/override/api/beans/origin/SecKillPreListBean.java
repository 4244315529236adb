package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 暂未解析
 */
public class SecKillPreListBean extends BaseBean {
    public String seckill_id; //id
    public String title; //标题
    public String summary; //简介
    public String pic;  //图片
    public String price; //售价
    /**
     * Spelled marekt_price here, while SecKillInfoBean uses markey_price.
     */
    public String marekt_price; //市场价
    public String group_id;
    public String discount;
    /**
     * SaleNum is an int here, unlike the String in SecKillInfoBean.
     */
    public int SaleNum; //销量
    public String hits; //喜欢数
    public String companycn; //商家名称
    public String address;  //地址
    public String givehongbao;  //返币

    public String out_print;
    public double out_print_num;
    /**
     * Distance is text here, while SecKillBusinessInfoBean holds it as a double.
     */
    public String distance; //距离
    public String ddlijian;
}
