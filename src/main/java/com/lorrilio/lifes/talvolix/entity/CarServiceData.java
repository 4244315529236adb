/*
 * Car-service page response: a code plus data with a top and a bottom picture, the user's cards
 * and the service classes. Only getters exist, so unset fields keep Java defaults: null for
 * strings and lists, 0 for code.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class CarServiceData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String topPic;
        private String bottomPic;
        /**
         * Either list is null when absent, so check it before iterating.
         */
        private List<CardListBean> cardList;
        private List<ServerClassBean> serverClass;

        public String getTopPic() {
            return topPic;
        }

        public String getBottomPic() {
            return bottomPic;
        }

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public List<ServerClassBean> getServerClass() {
            return serverClass;
        }

        /**
         * A card held for one plate: server and sub-server ids, plateNumber, name, description and
         * remaining uses. All are strings, so haveTimes needs parsing before any arithmetic.
         */
        public static class CardListBean {
            private String serverId;
            private String smallServerId;
            private String plateNumber;
            private String cardName;
            private String description;
            private String haveTimes;

            public String getServerId() {
                return serverId;
            }

            public String getSmallServerId() {
                return smallServerId;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getCardName() {
                return cardName;
            }

            public String getDescription() {
                return description;
            }

            public String getHaveTimes() {
                return haveTimes;
            }
        }

        /**
         * One service category: its serverId, a title and a picture.
         */
        public static class ServerClassBean {
            private String serverId;
            private String title;
            private String pic;

            public String getServerId() {
                return serverId;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
