/*
 * Holds a car wash listing. A status code wraps a DataBean with three separate lists: businesses,
 * the user's wash cards and the available services. Nothing in these classes links a card to a
 * business or a service, so matching them means comparing their id Strings. Every nested type
 * keeps its fields private behind getters, except reserve_status, and an unset field reads null,
 * or 0 for numbers.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class ProfessCarData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CarWashBusinessBean> carWash_business;
        private List<CarWashCardInfoBean> carWashCard_info;
        private List<ServerInfoBean> serverInfo;

        public List<CarWashBusinessBean> getCarWash_business() {
            return carWash_business;
        }

        public List<CarWashCardInfoBean> getCarWashCard_info() {
            return carWashCard_info;
        }

        public List<ServerInfoBean> getServerInfo() {
            return serverInfo;
        }

        public static class CarWashBusinessBean {
            private String business_userid;
            private String carWash_info_id;
            private String companycn;
            private String shopsname;
            private String logo;
            private String address;
            private String mobile;
            private String longitude;
            /**
             * distance is a double, so sorting businesses by it needs no parsing, unlike the
             * String coordinate and the String time fields around it.
             */
            private double distance;
            private String times;
            /**
             * Opening hours come as two windows, morning and afternoon, each a start and an end
             * String; an unset pair reads null.
             */
            private String start_time_am;
            private String end_time_am;
            private String start_time_pm;
            private String end_time_pm;
            /**
             * reserve_status is public with no getter, unlike every other field of this type.
             */
            public int reserve_status;

            public String getBusiness_userid() {
                return business_userid;
            }

            public String getCarWash_info_id() {
                return carWash_info_id;
            }

            public String getCompanycn() {
                return companycn;
            }

            public String getShopsname() {
                return shopsname;
            }

            public String getLogo() {
                return logo;
            }

            public String getAddress() {
                return address;
            }

            public String getMobile() {
                return mobile;
            }

            public String getLongitude() {
                return longitude;
            }

            public double getDistance() {
                return distance;
            }

            public String getTimes() {
                return times;
            }

            public String getStart_time_am() {
                return start_time_am;
            }

            public String getEnd_time_am() {
                return end_time_am;
            }

            public String getStart_time_pm() {
                return start_time_pm;
            }

            public String getEnd_time_pm() {
                return end_time_pm;
            }
        }

        public static class CarWashCardInfoBean {
            private String id;
            private String carClass_id;
            private String server_smallClass_id;
            private String card_name;
            private String plate_number;
            private String description;
            /**
             * Wash counts sit in a nested TimesBean, so reading the total takes
             * getTimes().getTotal_num() after a null check on getTimes(); total_num is a String.
             */
            private TimesBean times;

            public String getId() {
                return id;
            }

            public String getCarClass_id() {
                return carClass_id;
            }

            public String getServer_smallClass_id() {
                return server_smallClass_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public String getDescription() {
                return description;
            }

            public TimesBean getTimes() {
                return times;
            }

            public static class TimesBean {
                private String total_num;

                public String getTotal_num() {
                    return total_num;
                }
            }
        }

        /**
         * Each service pairs a parent serverId with a sub-service id and a display name, all as
         * Strings.
         */
        public static class ServerInfoBean {
            private String serverId;
            private String serverSmallId;
            private String serverSmallName;

            public String getServerId() {
                return serverId;
            }

            public String getServerSmallId() {
                return serverSmallId;
            }

            public String getServerSmallName() {
                return serverSmallName;
            }
        }
    }
}
