/*
 * City picker data nested four levels deep. data holds a picture and cityList, and each
 * CityListBean groups cities under a tag. Each CityBean has a name and an area list, and each
 * AreaBean has a name and a picture. Every level is read-only, and any list may be null.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class ChangeCityData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private List<CityListBean> cityList;

        public String getPic() {
            return pic;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        /**
         * The tag heads its group of cities; list order is the order in the response.
         */
        public static class CityListBean {
            private String tag;
            private List<CityBean> city;

            public String getTag() {
                return tag;
            }

            public List<CityBean> getCity() {
                return city;
            }

            /**
             * CityBean and AreaBean each have their own name field, one for each level.
             */
            public static class CityBean {
                private String name;
                private List<AreaBean> area;

                public String getName() {
                    return name;
                }

                public List<AreaBean> getArea() {
                    return area;
                }

                public static class AreaBean {
                    private String name;
                    private String pic;

                    public String getName() {
                        return name;
                    }

                    public String getPic() {
                        return pic;
                    }
                }
            }
        }
    }
}
