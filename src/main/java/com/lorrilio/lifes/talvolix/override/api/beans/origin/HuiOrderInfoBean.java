package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;

public class HuiOrderInfoBean extends BaseBean {

//    "order_id": "100588",
//            "order_title": "梦迪系列,摩卡",
//            "total_money": "0.01",  订单金额
//            "peisong_money": "35.00", 运费
//            "shiji_money": "0.01",  实际支付金额
//            "order_state": 2,   0等待付款 1已付款
    //2商品已发出
    //3已签收
    //4取消
    //5关闭
    //6售后
//            "order_time": "2018.05.09 15:42",
//            "input_time": "2018.05.09 15:42",
//            "pay_time": "2018.05.09 15:42",
//            "pay_type_name": "账号支付,微信支付",  支付方式
//            "delivery_type_name": "2",            配送方式: 1商家配送 2物流自提 3快递
//            "take_delivery": "2",                //提货点 id

    public String order_id; //": "100588",
    public String order_title; //": "商品",
    public String take_delivery; //
    public String member_price; // 会员价
    public String total_money; //": "0.01",
    public String sheng; //": "0.01",
    public String peisong_money; //": "0.01",
    public String lijian_money; //": "0.01",
    public String shiji_money; //": "0.01",
    /**
     * order_state is an int, so a missing key reads as 0, the same as waiting for payment.
     */
    public int order_state; //": 2,

    public String order_time; //": "2018.05.09 15:42",
    public String pay_time; //
    public String pay_type_name; //": "账号支付",
    public String use_balance; //": "微信支付",
    public String delivery_type_name; //宅配
    public String input_time; //
    public String aliPaymentId;
    public String weChatPaymentId;
    /**
     * type also reads 0 when absent, which is outside the listed payment codes 1 to 4.
     */
    public int type; //: 0; // 1微信 2支付宝 3银联 4账户支付.
    /**
     * Nested status type from the JD order detail wrapper; null when omitted.
     */
    public JDOrderDetailBean.LogisticsStatusBean logistics_status; //物流状态
}
