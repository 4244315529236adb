/*
 * Holds a withdrawal history answer: an int code, a total as text, and a list of cash records.
 * Each record has an id, title, date, money and an int state.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class WithDrawRecordData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total stays a String and is not summed from the cash list here.
         */
        private String totalCahses;
        private List<CashBean> cash;

        public String getTotalCahses() {
            return totalCahses;
        }

        public List<CashBean> getCash() {
            return cash;
        }

        public static class CashBean {
            private String id;
            private String title;
            private String date;
            private String money;
            /**
             * An int here, whereas the detail bean keeps applystate as a String.
             */
            private int applystate;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public int getApplystate() {
                return applystate;
            }
        }
    }
}
