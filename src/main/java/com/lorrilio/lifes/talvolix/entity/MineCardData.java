/*
 * Holds the nested result of a card listing. A top-level status code wraps a DataBean, whose list
 * groups card entries into sections, and each section carries two titled entry lists. Nothing in
 * these classes sets a field, so every value comes from outside, and an unfilled int reads 0 while
 * an unfilled reference reads null. A reader walks code, then data, then each ListBeanX and its
 * list and list_one, and since any level can be null, each step needs a guard. MineFinData reuses
 * the innermost entry type through inheritance.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class MineCardData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * isGet and vip are int flags rather than booleans, so a caller compares them against numbers,
     * and an absent flag reads 0.
     */
    public static class DataBean {
        private int isGet;
        private int vip;
        private String tel;
        private List<ListBeanX> list;

        public int getIsGet() {
            return isGet;
        }

        public int getVip() {
            return vip;
        }

        public String getTel() {
            return tel;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Each section pairs title with list and title_one with list_one. type and child are
         * public with no getters, so callers read them directly.
         */
        public static class ListBeanX {
            public int type;
            public int child;
            public String title;
            public String title_one;
            public List<ListBean> list;
            public List<ListBean> list_one;

            /**
             * One entry type serves every kind of card, so most fields apply only to some types.
             * Amounts such as most_money, free_money and money are Strings and must be parsed
             * before arithmetic, while discount is a double and consumeMoney an int. A subclass,
             * as in MineFinData, inherits all of these fields.
             */
            public static class ListBean {
                public int type;
                public int subType;
                public int num;
                public int canUse;
                public int is_html;
                public String id;
                public String orderId;
                public String shareId;
                public String business_userid;
                public String name;
                public String nameDesc;
                public String title;
                public String content;
                public String company;
                public String describe;
                public String pic;
                public String prize_name;
                public String prize_pic;
                public String end_time;
                public String date;
                public String url;
                public String urlTitle;
                public String urlDescribe;
                public String android_address;
                public String innerChainID;
                public String most_money;
                public String free_money;
                public String goods_pic;
                public String goods_name;
                public String goods_desc;
                public String goods_type;
                public String state;
                public String useTimes;
                public String useTimesDesc;
                public String couponDesc;
                public String timesPrice;
                public String timesPriceDesc;
                public String store;
                public String address;
                public String tips;
                public String suggest;
                public String image;
                public String longitude;
                public String latitude;
                public String mobile;
                /**
                 * The private fields below are reached only through the getters that follow; of
                 * the public fields above, only num also has a getter.
                 */
                private double discount;
                private String money;
                private int betweenTowDays;
                private int consumeMoney;
                private String first;
                private String secound;

                public int getNum() {
                    return num;
                }

                public String getName() {
                    return name;
                }

                public String getCompany() {
                    return company;
                }

                public double getDiscount() {
                    return discount;
                }

                public String getMoney() {
                    return money;
                }

                public int getBetweenTowDays() {
                    return betweenTowDays;
                }

                public int getConsumeMoney() {
                    return consumeMoney;
                }

                public String getFirst() {
                    return first;
                }

                public String getSecound() {
                    return secound;
                }
            }
        }
    }
}
