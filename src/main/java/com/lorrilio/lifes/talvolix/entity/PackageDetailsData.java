/*
 * Holds the detail view of a group package. A status code wraps a DataBean with its pictures, the
 * shops it applies to, the package's own details in groupList, buyer pictures and recommended
 * packages. Every nested type keeps private fields behind getters only, so callers can read but
 * not change them, and any absent value reads null. Prices and counts throughout are Strings, so
 * comparing or summing them needs parsing first.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class PackageDetailsData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zzvip;
        private List<PictureBean> picture;
        private List<BusBean> bus;
        /**
         * groupList is a single object, not a list, despite its name; the lists around it can each
         * be null or empty.
         */
        private GroupListBean groupList;
        private List<BuyerInfoBean> buyerInfo;
        private List<RecommendBean> recommend;

        public String getZzvip() {
            return zzvip;
        }

        public List<PictureBean> getPicture() {
            return picture;
        }

        public List<BusBean> getBus() {
            return bus;
        }

        public GroupListBean getGroupList() {
            return groupList;
        }

        public List<BuyerInfoBean> getBuyerInfo() {
            return buyerInfo;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class PictureBean {
            private String pic1;

            public String getPic1() {
                return pic1;
            }
        }

        public static class BusBean {
            private String shopsname;

            public String getShopsname() {
                return shopsname;
            }
        }

        public static class GroupListBean {
            private String title;
            private String pic;
            private String desc;
            /**
             * Three price Strings (vip, selling and market) are kept side by side. None is derived
             * from another here, so any saving shown must be computed from their parsed values.
             */
            private String vip_price;
            private String selling_price;
            private String market_price;
            private String hits;
            private String gcount;
            private String personNum;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getDesc() {
                return desc;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getHits() {
                return hits;
            }

            public String getGcount() {
                return gcount;
            }

            public String getPersonNum() {
                return personNum;
            }
        }

        /**
         * Each buyer is represented only by a picture.
         */
        public static class BuyerInfoBean {
            private String pic;

            public String getPic() {
                return pic;
            }
        }

        public static class RecommendBean {
            private String title;
            private String pic;
            private String vip_price;
            private String markey_price;
            /**
             * cnt is a String count, like hits and gcount in GroupListBean, so it needs parsing
             * before numeric use.
             */
            private String cnt;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getMarkey_price() {
                return markey_price;
            }

            public String getCnt() {
                return cnt;
            }
        }
    }
}
