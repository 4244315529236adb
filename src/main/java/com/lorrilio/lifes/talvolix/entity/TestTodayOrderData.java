/*
 * Holds a shop listing: a status code wraps featured shops, the main shop list and categories.
 * Featured and listed shops share one shape, since BestShopBean only extends ShopListBean, and
 * TestOrderSearchData reuses that same shape for its businesses. Categories come from
 * TodayPayData's category type.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class TestTodayOrderData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BestShopBean> bestShop;
        private List<ShopListBean> shopList;
        private List<CategoryBean> category;

        public List<BestShopBean> getBestShop() {
            return bestShop;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * Every field is a String, including discount and distance, so sorting or comparing needs
         * parsing and a guard for null or non-numeric text. The ids channel_id, dinnerc_id,
         * classId and busId are Strings too.
         */
        public static class ShopListBean {
            private String shopsname;
            private String shops_logo;
            private String name;
            private String personNum;
            private String discount;
            private String discount_name;
            private String is_cash;
            private String distance;
            private String channel_id;
            private String dinnerc_id;
            private String classId;
            private String busId;

            public String getShopsname() {
                return shopsname;
            }

            public String getShops_logo() {
                return shops_logo;
            }

            public String getName() {
                return name;
            }

            public String getPersonNum() {
                return personNum;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDiscount_name() {
                return discount_name;
            }

            public String getIs_cash() {
                return is_cash;
            }

            public String getDistance() {
                return distance;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public String getDinnerc_id() {
                return dinnerc_id;
            }

            public String getClassId() {
                return classId;
            }

            public String getBusId() {
                return busId;
            }
        }

        /**
         * Adds nothing, so a featured shop reads exactly like a listed one, and either can be
         * passed where a ShopListBean is expected.
         */
        public static class BestShopBean extends ShopListBean {
        }

        public static class CategoryBean extends TodayPayData.DataBean.CategoryBean {
        }
    }
}
