/*
 * Holds a member center answer as nested read-only beans. Its data object carries the is_vip text,
 * a phone string, one card, a privilege list and a list of card bag groups. Every field is private
 * and has a getter but no setter, so values arrive only through direct field writes such as
 * reflection. TestVipBuyData also uses the card bean, and the group list item extends a type from
 * MineCardData, so these files have to change together.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class TestVipCenterData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text rather than a boolean, so callers must compare the string themselves.
         */
        private String is_vip;
        private String tel;
        private CardInfoBean cardInfo;
        private List<PrivilegeMoreBean> privilege_more;
        private List<CardBagClassListBean> cardBagClassList;

        public String getIs_vip() {
            return is_vip;
        }

        public String getTel() {
            return tel;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null if the field was never set.
         */
        public List<PrivilegeMoreBean> getPrivilege_more() {
            return privilege_more;
        }

        public List<CardBagClassListBean> getCardBagClassList() {
            return cardBagClassList;
        }

        /**
         * Every value, including buy_money, restDays and both times, is kept as a String, so no
         * number or date conversion happens here.
         */
        public static class CardInfoBean {
            private String id;
            private String card_id;
            private String card_name;
            private String card_bg;
            private String card_logo;
            private String buy_money;
            private String startTime;
            private String endTime;
            private String restDays;
            private String card_explaination;

            public String getId() {
                return id;
            }

            public String getCard_id() {
                return card_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getCard_bg() {
                return card_bg;
            }

            public String getCard_logo() {
                return card_logo;
            }

            public String getBuy_money() {
                return buy_money;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getRestDays() {
                return restDays;
            }

            public String getCard_explaination() {
                return card_explaination;
            }
        }

        public static class PrivilegeMoreBean {
            private String pic;
            private String title;
            private String describe1;
            private String describe2;
            private String jumpTitle;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe1() {
                return describe1;
            }

            public String getDescribe2() {
                return describe2;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }
        }

        /**
         * type is the only int in this bean, and cnt stays text even though it sits beside a list.
         */
        public static class CardBagClassListBean {
            private int type;
            private String title;
            private String cnt;
            private List<ListBean> list;

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getCnt() {
                return cnt;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Adds only a getter. The url field is inherited, so the parent must declare it with
             * at least package or protected access for this to compile.
             */
            public static class ListBean extends MineCardData.DataBean.ListBeanX.ListBean {
                public String getUrl() { return url; }
            }
        }
    }
}
