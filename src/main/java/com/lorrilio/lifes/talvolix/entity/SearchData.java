/*
 * Holds search results: a status code wraps a DataBean with suggested search strings, a VIP flag,
 * a phone number and matching businesses. Each business extends ShopItemData, so it gets that
 * type's getters and its double discount and distance.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class SearchData {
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
        private String zz_vip;
        private String tel;
        private List<BussinessBean> bussiness;

        public List<ResultBean> getResult() {
            return result;
        }

        public String getZz_vip() {
            return zz_vip;
        }

        public String getTel() {
            return tel;
        }

        public List<BussinessBean> getBussiness() {
            return bussiness;
        }

        public static class ResultBean {
            private String search;

            public String getSearch() {
                return search;
            }
        }

        /**
         * Declares no members; everything comes from ShopItemData.
         */
        public static class BussinessBean extends ShopItemData {
        }
    }
}
