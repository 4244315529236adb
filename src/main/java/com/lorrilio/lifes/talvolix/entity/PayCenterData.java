/*
 * Holds what a checkout needs: a status code and message, then a DataBean with VIP and balance
 * settings, available coupons, the package being bought, payment methods and discount cards. There
 * are two msg fields, one at the top level and one inside DataBean, so a caller must choose which
 * to show. Only the top-level fields and some DataBean fields have getters; the rest are public
 * and read directly.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import java.util.List;

public class PayCenterData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zzvip;
        private String recharge_open;
        private String use_balance;
        public String lijianMoney;
        public String rule;
        public String msg;
        /**
         * issell, canUse and nextCanUse are public int flags read directly; each reads 0 when
         * absent.
         */
        public int issell;
        public String canPrice;
        public int canUse;
        public int nextCanUse;
        /**
         * phoneGain reuses the shared CouponBean type rather than a nested class.
         */
        public List<CouponBean> phoneGain;
        private List<GroupInfoBean> groupInfo;
        private List<PaymentInfoBean> paymentInfo;
        private List<DiscountCard> discountCard;

        public String getZzvip() {
            return zzvip;
        }

        public String getRecharge_open() {
            return recharge_open;
        }

        public String getUse_balance() {
            return use_balance;
        }

        public List<GroupInfoBean> getGroupInfo() {
            return groupInfo;
        }

        public List<PaymentInfoBean> getPaymentInfo() {
            return paymentInfo;
        }

        public List<DiscountCard> getDiscountCard() {
            return discountCard;
        }

        public static class GroupInfoBean {
            private String title;
            private String vip_price;
            private String selling_price;
            private String limit_pro_num;
            public String dandanlijian_money;

            public String getTitle() {
                return title;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getLimit_pro_num() {
                return limit_pro_num;
            }
        }

        /**
         * Adds a getter for the paymentId field inherited from the shared payment type. That field
         * is reachable here from another package, so it is public or protected there.
         */
        public static class PaymentInfoBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean {
            public String getPaymentId() { return paymentId; }
        }

        public static class DiscountCard {
            private int id;
            private String name;
            private String cardMoney;
            /**
             * selected is a public int, so a view can mark a card as chosen by writing to it
             * directly.
             */
            public int selected;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCardMoney() {
                return cardMoney;
            }
        }
    }
}
