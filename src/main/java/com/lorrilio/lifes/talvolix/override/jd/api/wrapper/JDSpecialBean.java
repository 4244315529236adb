/*
 * Holds the special class entries and a goods list, and every leaf field is a String.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import java.util.List;

public class JDSpecialBean {
    public List<SpecialClassInfoBean> special_class_info;
    public List<GoodsInfoBean> goods_info;

    public static class SpecialClassInfoBean {
        /**
         * discount is a String, so parse it before using it as a number.
         */
        public String id, name, discount;
    }

    /**
     * This type is separate from the other GoodsInfoBean types in this program, so each import
     * must name the right one.
     */
    public static class GoodsInfoBean {
        public String id;
        public String name;
        public String pic;
        public String price;
        public String is_label;
        public String website_price;
        public String website_title;
        public String red_packet;
        public String sold_num;
        public String activity_discount;
        public String sold;
    }
}
