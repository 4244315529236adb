/*
 * Maps a bill response through Gson: a code and a message wrap a DataBean holding saving totals,
 * the current month number and a list of ShopsBean rows. Every amount, including the saving, price
 * and monthly fields, is a String, so callers parse it before doing arithmetic.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillData  {

    /**
     * Fields are public and also have accessors, so callers may use either; both see the same
     * value.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String totalSave;
        public String compareSave;
        public int currentMonth;
        /**
         * Null, not empty, when the response has no shops key, since nothing here gives it a
         * starting value.
         */
        public List<ShopsBean> shops;
        public String getTotalSave() {
            return totalSave;
        }

        public void setTotalSave(String totalSave) {
            this.totalSave = totalSave;
        }

        public String getCompareSave() {
            return compareSave;
        }

        public void setCompareSave(String compareSave) {
            this.compareSave = compareSave;
        }

        public int getCurrentMonth() {
            return currentMonth;
        }

        public void setCurrentMonth(int currentMonth) {
            this.currentMonth = currentMonth;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public static class ShopsBean  {


            /**
             * Fields without annotations map to JSON keys of the same name, such as cj_time and
             * chengjiao_price.
             */
            public String month;
            public String cj_time;
            public String chengjiao_price;
            public String save_money;
            public String shopsname;
            public String monthSave;
            public String monthConsume;
            /**
             * A primitive, so a missing key leaves it false.
             */
            public boolean state;


            /**
             * These four fields take their JSON keys from the annotations, so a "prodName" key
             * fills name and "moneySum" fills total; unlike the fields above, they have no
             * accessors.
             */
            @SerializedName("prodName")
            public String name;
            @SerializedName("moneySum")
            public String total;
            @SerializedName("type")
            public String type;
            @SerializedName("color")
            public String color = "#00FFFFFF";

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getCj_time() {
                return cj_time;
            }

            public void setCj_time(String cj_time) {
                this.cj_time = cj_time;
            }

            public String getChengjiao_price() {
                return chengjiao_price;
            }

            public void setChengjiao_price(String chengjiao_price) {
                this.chengjiao_price = chengjiao_price;
            }

            public String getSave_money() {
                return save_money;
            }

            public void setSave_money(String save_money) {
                this.save_money = save_money;
            }

            public String getShopsname() {
                return shopsname;
            }

            public void setShopsname(String shopsname) {
                this.shopsname = shopsname;
            }

            public String getMonthSave() {
                return monthSave;
            }

            public void setMonthSave(String monthSave) {
                this.monthSave = monthSave;
            }

            public String getMonthConsume() {
                return monthConsume;
            }

            public void setMonthConsume(String monthConsume) {
                this.monthConsume = monthConsume;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }
        }
    }

}
