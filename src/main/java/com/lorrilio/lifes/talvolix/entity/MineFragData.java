/*
 * Holds the summary behind a personal page: a status code and message, account figures, a
 * membership card block and user flags. Counts and money such as balance, orderNum and waitNum are
 * Strings, so numeric use needs parsing and a null guard. cardInfo and userInfo are separate
 * objects, and either may be null when absent.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

public class MineFragData {
    private int code;
    /**
     * msg is public with no getter, unlike code and data.
     */
    public String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        private String balance;
        private String saveMoney;
        private String preferentialCount;
        private String orderNum;
        private String waitNum;
        public String cardDesc;
        /**
         * cardType and isTiaraIcon are plain ints read directly; an absent value reads 0.
         */
        public int cardType;
        public int isTiaraIcon;
        public ParameterBean dredge_member;
        private UserInfoBean userInfo;
        public CardInfoBean cardInfo;

        public String getTel() {
            return tel;
        }

        public String getBalance() {
            return balance;
        }

        public String getSaveMoney() {
            return saveMoney;
        }

        public String getPreferentialCount() {
            return preferentialCount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getWaitNum() {
            return waitNum;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public CardInfoBean getCardInfo() {
            return cardInfo;
        }

        public static class UserInfoBean {
            /**
             * is_vip is a String while is_partner is an int, so the two flags are tested
             * differently.
             */
            public String is_vip;
            public int is_partner;
            private String headPic;
            public String vip_txt;
            public String partner_txt;

            public String getIs_vip() {
                return is_vip;
            }

            public String getHeadPic() {
                return headPic;
            }
        }

        public static class CardInfoBean {
            public String cardId;
            public String endTime;
            public String endTxt;

            public String getCardId() {
                return cardId;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
