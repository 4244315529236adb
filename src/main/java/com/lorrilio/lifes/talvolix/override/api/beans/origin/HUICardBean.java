/*
 * Card record with store details and one nested HUICardDetailBean in gain. All fields are filled
 * by name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class HUICardBean extends BaseBean {

    public String cardId; //": "1(平台id)",

    public String packId; //": "套餐id",

    public String storeId; //": "110",

    /**
     * Declared a String even though the sample value is numeric, so parse it before calculating a
     * discount.
     */
    public String storeDiscount; //": 0.7,
    public String distance; //": "距离478千米",
    public String city;
    /**
     * Null when the key is absent, so check it before iterating the labels.
     */
    public List<String> storeLabel;
    public String storePic;
    public String storeName;
    public String cardNo; //": "21458987",
    public String storeAddress;
    public String bussUserId; //": "2",
    /**
     * Null when the response has no gain object.
     */
    public HUICardDetailBean gain;

    /**
     * A static nested class, so Gson can build it without an outer instance. state, type and
     * isVideo are ints that default to 0.
     */
    public static class HUICardDetailBean extends BaseBean {
        public int type;
        public int isVideo;
        public boolean isSelect;
        public String pic;
        public int state; //"": "状态 1:可用 2:待使用 3:已使用",
        public String gainId;
        public String originalPrice; //": 100,
        public String price; //": 0.7,
        public String saveDiscount;
        public String savePrice;
        public String title; //": "价值100元的水饺",
        public String desc; //": "描述",
        public String bussUserId;
        public String num; //": "数量",
        public String effectDate;
        /**
         * Null, not empty, when no pics key arrives.
         */
        public List<String> pics;

    }
}
