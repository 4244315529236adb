/*
 * Income and expense summary: data holds one IncomeBean for income and one for expense, and both
 * sides use the same shape.
 */
package com.lorrilio.lifes.talvolix.entity;

public class IncomeData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private IncomeBean income;
        private IncomeBean expense;

        public IncomeBean getIncome() {
            return income;
        }

        public IncomeBean getExpense() {
            return expense;
        }

        /**
         * One trade: money, trade number, date, pay way and product title as strings, and
         * trade_status as an int that reads 0 when the field is absent.
         */
        public static class IncomeBean {
            private String money;
            private String tradeno;
            private String date;
            private String payway;
            private String pro_title;
            private int trade_status;

            public String getMoney() {
                return money;
            }

            public String getTradeno() {
                return tradeno;
            }

            public String getDate() {
                return date;
            }

            public String getPayway() {
                return payway;
            }

            public String getPro_title() {
                return pro_title;
            }

            public int getTrade_status() {
                return trade_status;
            }
        }
    }
}
