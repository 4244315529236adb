/*
 * Holds a payment day answer: an int code plus a data object. The data object carries a phone
 * string, the zz_vip flag as an int, and five lists: categories, districts, order keys and two
 * shop lists. The nested item types reuse parent shapes and only add access methods.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class TodayPayData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        /**
         * An int here, while VipCardData keeps zz_vip as a String, so the two cannot be compared
         * directly.
         */
        private int zz_vip;
        private List<CategoryBean> category;
        private List<DistBean> dist;
        private List<OrderArrBean> orderArr;
        private List<BussinessBean> bussiness;
        private List<BestBussinessBean> bestBussiness;

        public String getTel() {
            return tel;
        }

        public int getZz_vip() {
            return zz_vip;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<DistBean> getDist() {
            return dist;
        }

        public List<OrderArrBean> getOrderArr() {
            return orderArr;
        }

        public List<BussinessBean> getBussiness() {
            return bussiness;
        }

        public List<BestBussinessBean> getBestBussiness() {
            return bestBussiness;
        }

        /**
         * Empty subclass of ShopItemData that gives this list its own element type with the same
         * fields, as BestBussinessBean does below.
         */
        public static class BussinessBean extends ShopItemData {
        }

        public static class BestBussinessBean extends ShopItemData {
        }

        /**
         * Has the same simple name as its parent, so the parent is written with its full package
         * name. The methods read and write the inherited id and className.
         */
        public static class CategoryBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean {
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getClassName() { return className; }
            public void setClassName(String className) { this.className = className; }
        }

        public static class DistBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.DistBean {
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }

        /**
         * Exposes the inherited key and value pair through getters and setters.
         */
        public static class OrderArrBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderArrBean {
            public String getKey() { return key; }
            public void setKey(String key) { this.key = key; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
