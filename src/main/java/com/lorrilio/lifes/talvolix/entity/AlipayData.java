/*
 * Payment order response: an orderId plus a nested aliparam string, which is public and so can be
 * set directly as well as read.
 */
package com.lorrilio.lifes.talvolix.entity;

public class AlipayData {
    private AliDataBean data;
    private String orderId;

    public AliDataBean getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class AliDataBean {
        public String aliparam;

        public String getAliparam() {
            return aliparam;
        }
    }
}
