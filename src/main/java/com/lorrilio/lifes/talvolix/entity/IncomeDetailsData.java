/*
 * Detailed income and expense: totals as strings plus two lists of entries. Expense entries reuse
 * the income entry shape unchanged, so both lists carry the same fields.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class IncomeDetailsData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String income;
        private String expense;
        private List<IncomeContentBean> incomeContent;
        private List<ExpenseContentBean> expenseContent;

        public String getIncome() {
            return income;
        }

        public String getExpense() {
            return expense;
        }

        public List<IncomeContentBean> getIncomeContent() {
            return incomeContent;
        }

        public List<ExpenseContentBean> getExpenseContent() {
            return expenseContent;
        }

        public static class IncomeContentBean {
            private String title;
            /**
             * money is a double here, unlike the string totals in DataBean; it is 0.0 when absent.
             */
            private double money;
            private String date;
            public String type;
            public String name;
            /**
             * Gson's SerializedName maps the JSON key "class", which cannot be a Java field name,
             * onto classX.
             */
            @SerializedName("class")
            public String classX;
            public String color;

            public String getTitle() {
                return title;
            }

            public double getMoney() {
                return money;
            }

            public String getDate() {
                return date;
            }
        }

        /**
         * Empty subclass, so any change to IncomeContentBean also changes the expense entries.
         */
        public static class ExpenseContentBean extends IncomeContentBean {
        }
    }
}
