/*
 * Models an order detail as flat header fields plus nested beans for order info, logistics,
 * amounts, user and shop data, and goods lists. The nested types are reused: ShopInfoBean fills
 * both amount_info and shop_info, UserInfoBean fills both user_info and receive_info, and
 * GoodsInfoBean fills both goods_info and pro_info. Each one therefore declares the keys for both
 * uses, and any keys a payload lacks stay null. Its GoodsInfoBean is a different type from the
 * GoodsInfoBean in the origin package.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import java.util.List;

public class JDOrderDetailBean {
    /**
     * shop_id and order_status are ints while the other ids and times are Strings, and absent keys
     * leave the ints at 0.
     */
    public int shop_id;
    public int order_status;
    public String finish_time;
    public String input_time;
    public String order_title;
    public String order_desc;
    public String service_tel;
    public String shop_name;
    public String weChatPaymentId;
    public String aliPaymentId;
    public String expire_time;

    public LogisticsStatusBean logistics_status;
    public OrderInfoBean order_info;
    public ShopInfoBean amount_info;
    public UserInfoBean user_info;
    public ShopInfoBean shop_info;

    public UserInfoBean receive_info;

    public List<GoodsInfoBean> goods_info;
    public List<GoodsInfoBean> pro_info;


    public static class OrderInfoBean {
        public String order_num;
        public String order_time;
        public String pay_time;
        public String pay_type;
        public String pay_type_name;
        public String service_tel;
        public String take_delivery;
        public String delivery_type;
        public String delivery_type_name;
    }

    public static class LogisticsStatusBean {
        public String logistics_site;
        public String logistics_time;
    }

    /**
     * Every amount here is a String, so parse it before any sum or comparison.
     */
    public static class ShopInfoBean {
        public String order_price;
        public String hui_card_moeny;
        public String goods_moeny;
        public String freight_money;
        public String freight_price;
        public String red_packet;
        public String red_packet_money;
        public String shop_price;

        public String payMoney;
        public String member_price;
        public String pay_time;
        public String pay_money;

    }

    public static class UserInfoBean {
        public String user_name;
        public String user_tel;
        public String user_site;

        public String name;
        public String tel;
        public String address;
    }

    /**
     * The goods_* fields, the pro_* fields, and pay_price with pro_param form alternative key sets
     * serving the two lists that share this type.
     */
    public static class GoodsInfoBean {
        public String goods_id;
        public String goods_pic;
        public String goods_name;
        public String goods_price;
        public String red_packet;
        public String sale_price;
        public String num;

        public String spe_name;
        public String pro_id;
        public String pro_pic;
        public String pro_name;
        public String pro_price;

        public String pay_price;
        public String pro_param;
    }
}
