/*
 * Search response for food: data.result entries reuse SearchData's result fields and
 * data.bussiness entries reuse GoodFoodEntity's shop fields through empty subclasses, so both
 * lists follow any change to those parent beans.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class GoodFoodSearchData {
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
        private List<BussinessBean> bussiness;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<BussinessBean> getBussiness() {
            return bussiness;
        }

        public static class ResultBean extends SearchData.DataBean.ResultBean {
        }

        public static class BussinessBean extends GoodFoodEntity.DataBean.ShopListBean {
        }
    }
}
