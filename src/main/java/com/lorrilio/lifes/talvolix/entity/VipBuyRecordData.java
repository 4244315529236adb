/*
 * Holds a purchase record answer: an int code and a data object with a list of records. Each
 * record gives a title, a payment title, a price and a time, all as strings.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class VipBuyRecordData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }
    }

    /**
     * Nested in the outer class, not in DataBean, so it is named VipBuyRecordData.RecordBean.
     */
    public static class RecordBean {
        private String title;
        private String payment_title;
        private String chengjiao_price;
        private String cj_time;

        public String getTitle() {
            return title;
        }

        public String getPayment_title() {
            return payment_title;
        }

        public String getChengjiao_price() {
            return chengjiao_price;
        }

        public String getCj_time() {
            return cj_time;
        }
    }
}
