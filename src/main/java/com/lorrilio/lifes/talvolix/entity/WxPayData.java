/*
 * Holds a payment order answer: an order id plus a set of pay parameters (app id, partner id,
 * prepay id, nonce, timestamp, sign and package).
 */
package com.lorrilio.lifes.talvolix.entity;

import com.google.gson.annotations.SerializedName;

public class WxPayData {
    private WXDataBean data;
    private String orderId;

    public WXDataBean getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class WXDataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword and cannot name a field, so Gson maps the JSON key package
         * onto packageX. Unlike its siblings, this field is public and has no getter.
         */
        @SerializedName("package")
        public String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
