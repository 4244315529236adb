package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

/**
 * Food page response: a code, then data with a banner string, category entries and shop entries.
 * ShopListBean is also the base of GoodFoodSearchData's bussiness entries, so a field added here
 * shows up there too.
 */
public class GoodFoodEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String banner;
        private List<CategoryBean> category;
        private List<ShopListBean> shopList;

        public String getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class CategoryBean {
            /**
             * Each shop also carries a classId field, the same kind of value a category entry
             * holds here.
             */
            private String classId;
            private String className;

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }
        }

        /**
         * One shop: names, logo, title, address, counts and ids are strings, and distance is a
         * double. cnt and hits are strings, so parse them before comparing or summing.
         */
        public static class ShopListBean {
            private String shopsname;
            private String shops_logo;
            private String title;
            private String address;
            private String cnt;
            private String hits;
            /**
             * The only numeric field; it reads 0.0 when the response omits it, and a reader cannot
             * tell that apart from a real distance of zero.
             */
            private double distance;
            private String busId;
            private String groupId;
            private String skecillId;
            private String classId;

            public String getShopsname() {
                return shopsname;
            }

            public String getShops_logo() {
                return shops_logo;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getCnt() {
                return cnt;
            }

            public String getHits() {
                return hits;
            }

            public double getDistance() {
                return distance;
            }

            public String getBusId() {
                return busId;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getSkecillId() {
                return skecillId;
            }

            public String getClassId() {
                return classId;
            }
        }
    }
}
