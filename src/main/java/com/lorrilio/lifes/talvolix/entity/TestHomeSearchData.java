/*
 * Holds a search response with four lists: search strings, food entries, bill entries and seckill
 * entries. Only ResultBean has content, inherited from SearchData's result type. The other three
 * element types declare no members, so their elements carry nothing reachable through them.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class TestHomeSearchData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultBean> result;
        private List<FoodListBean> foodList;
        private List<PaybillBean> paybill;
        private List<SeckillListBean> seckillList;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public List<PaybillBean> getPaybill() {
            return paybill;
        }

        public List<SeckillListBean> getSeckillList() {
            return seckillList;
        }

        public static class ResultBean extends SearchData.DataBean.ResultBean {
        }

        /**
         * Declares no members, so a FoodListBean element exposes nothing beyond what Object has.
         */
        public static class FoodListBean {
        }

        public static class PaybillBean {
        }

        public static class SeckillListBean {
        }
    }
}
