/*
 * Carries a profile lookup: a status code plus a DataBean whose userInfo list holds profile
 * records with picture, nickname, age, sex and mobile, all as Strings. The fields are only read
 * here, so missing values come back as 0 or null.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class MineData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Profile data arrives as a list, so a caller showing one profile takes an element and
         * must first check that the list is non-null and non-empty.
         */
        private List<UserInfoBean> userInfo;

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String pic;
            private String nick_name;
            private String age;
            private String sex;
            private String mobile;

            public String getPic() {
                return pic;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
