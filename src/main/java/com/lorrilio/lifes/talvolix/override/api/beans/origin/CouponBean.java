/*
 * Data holder for one coupon entry, filled by field name. Only type and use_state are ints; every
 * other value, numeric samples included, stays a String.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class CouponBean extends BaseBean {

    public String buid;
    public String distance; //": "距离2962千米",
    public String couponCardId; //": "卡券id",
    public String limitedCollarPrompt; //": "这个是限领提示语又是可取得，不可领取。",
    public String effectDate; //": "1560322702",
    public String shopPic;
    public String unit1; //": "%",
    public String agentId; //": "110",
    public String num; //": "20",
    public String titleName;
    public String shopName;
    public String desc; //": "5w",
    /**
     * An int that stays 0 when the key is absent, so 0 cannot be told apart from a missing value.
     */
    public int type; //": "1",
    public String numDesc; //": "5w/套",
    public String limitDesc; //": "限领描述",
    public String endTime; //": "1560573902",
    public String endTimeDesc; //": "结束时间描述",
    public String jumpUrl;
    /**
     * Also an int defaulting to 0; unlike the other fields it uses a snake_case name.
     */
    public int use_state;
    public String title; //": "5折",
    public String couponTimes; //": "每人每天最多领取3次",
    public String unit; //": " 积分/1次",
    public String button; //": ""

}
