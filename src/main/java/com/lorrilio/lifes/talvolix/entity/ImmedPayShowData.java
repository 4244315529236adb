/*
 * Payment screen data: balance, zzVip and cardName strings, with lists of car classes, purchase
 * options and payment methods. Most values are public fields, so screens read and change them
 * directly, and any list may be null.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class ImmedPayShowData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String balance;
        public String zzVip;
        public String cardName;
        public List<CarInfoBean> carInfo;
        public List<BuyArrBean> buyArr;
        public List<PaymentInfoBean> paymentInfo;

        public static class CarInfoBean {
            private String carClassId;
            private String className;
            /**
             * price and vip_price are strings, so parse them before comparing amounts.
             */
            public String price;
            public String vip_price;

            public String getCarClassId() {
                return carClassId;
            }

            public String getClassName() {
                return className;
            }
        }

        public static class BuyArrBean {
            private String title;
            public String value;

            public String getTitle() {
                return title;
            }
        }

        /**
         * Adds nothing to the shared PaymentInfoBean it extends; it only gives that type a place
         * under this response.
         */
        public static class PaymentInfoBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean {
        }
    }
}
