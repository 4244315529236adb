/*
 * Holds one withdrawal detail answer: an int code, a message and a data object that wraps a single
 * cash record.
 */
package com.lorrilio.lifes.talvolix.entity;

public class WithDrawDetailsData {
    /**
     * code and msg sit beside data rather than inside it, so callers can read them even when data
     * is null.
     */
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
        private CashBean cash;

        public CashBean getCash() {
            return cash;
        }

        /**
         * All seven values are Strings, applystate included. WithDrawRecordData keeps applystate
         * as an int, so the two state fields cannot be compared without a conversion.
         */
        public static class CashBean {
            private String tradeno;
            private String date;
            private String takeway;
            private String takemoney;
            private String charge;
            private String account;
            private String applystate;

            public String getTradeno() {
                return tradeno;
            }

            public String getDate() {
                return date;
            }

            public String getTakeway() {
                return takeway;
            }

            public String getTakemoney() {
                return takemoney;
            }

            public String getCharge() {
                return charge;
            }

            public String getAccount() {
                return account;
            }

            public String getApplystate() {
                return applystate;
            }
        }
    }
}
