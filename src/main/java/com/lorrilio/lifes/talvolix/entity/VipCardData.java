/*
 * Holds a card purchase answer: grade name, the zz_vip text, a list of prices and a list of
 * payment options.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class VipCardData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gradeName;
        private String zz_vip;
        private List<BuyArrBean> buyArr;
        private List<PaymentInfoBean> paymentInfo;

        public String getGradeName() {
            return gradeName;
        }

        public String getZz_vip() {
            return zz_vip;
        }

        public List<BuyArrBean> getBuyArr() {
            return buyArr;
        }

        public List<PaymentInfoBean> getPaymentInfo() {
            return paymentInfo;
        }

        /**
         * price is a String, so any arithmetic on it needs a conversion by the caller.
         */
        public static class BuyArrBean {
            private String price;

            public String getPrice() {
                return price;
            }
        }

        /**
         * Empty subclass that reuses PayCenterData's payment option fields under this list's own
         * type.
         */
        public static class PaymentInfoBean extends PayCenterData.DataBean.PaymentInfoBean {
        }
    }
}
