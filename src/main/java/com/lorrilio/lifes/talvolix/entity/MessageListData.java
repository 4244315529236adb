/*
 * Message list response: data.msgList holds MsgListBean entries. Each entry has a type, a time and
 * a message, plus two optional payloads: a BusinessBean and a NotifyBean under freesend. Entries
 * extend BaseBean, so they also carry whatever that base declares. NotifyBean is the only class
 * here with a setter.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.talvolix.network.bean.BaseBean;
import java.util.List;

public class MessageListData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        /**
         * Nothing here ties type to a payload, and business and freesend can each be null, so
         * readers must test both; type and input_time are public and also have getters.
         */
        public static class MsgListBean extends BaseBean {
            public String type;
            public String input_time;
            private String message;
            public BusinessBean business;
            private NotifyBean freesend;

            public String getType() {
                return type;
            }

            public String getInput_time() {
                return input_time;
            }

            public String getMessage() {
                return message;
            }

            public BusinessBean getBusiness() {
                return business;
            }

            public NotifyBean getFreesend() {
                return freesend;
            }
        }

        /**
         * Service details for a message. The counts haveTimes, useTimes and returnTimes are
         * strings. returnTimes, title, shop, servicesDesc, reserveId and serverSmallClassId are
         * public fields, and the rest can only be read through getters.
         */
        public static class BusinessBean {
            public String title;
            private String type;
            private String server;
            private String haveTimes;
            private String useTimes;
            public String returnTimes;
            private String plate;
            private String number;
            private String price;
            public String shop;
            private String cj_time;
            public String servicesDesc;
            public String reserveId;
            public String serverSmallClassId;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getServer() {
                return server;
            }

            public String getHaveTimes() {
                return haveTimes;
            }

            public String getUseTimes() {
                return useTimes;
            }

            public String getPlate() {
                return plate;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            public String getShop() {
                return shop;
            }

            public String getCj_time() {
                return cj_time;
            }
        }

        /**
         * A notice with id fid, title, description, picture, time and an int status st that
         * defaults to 0.
         */
        public static class NotifyBean {
            private String fid;
            private String title;
            private String desc;
            private String pic;
            private String input_time;
            private int st;

            public String getFid() {
                return fid;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic() {
                return pic;
            }

            public String getInput_time() {
                return input_time;
            }

            public int getSt() {
                return st;
            }

            /**
             * The only setter in this file: st can be changed in memory after loading, and this
             * class does not write the change anywhere.
             */
            public void setSt(int st) {
                this.st = st;
            }
        }
    }
}
