/*
 * Read-only model of an agreement response: a title plus a list of content blocks. There are no
 * setters, so fields stay null until the object is filled from the response.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class AgrementData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One content block: a heading, body text, an extra text and four row strings; any field
         * missing from the data stays null.
         */
        public static class ContentBean {
            private String head;
            private String con;
            private String other;
            private String row1;
            private String row2;
            private String row3;
            private String row4;

            public String getHead() {
                return head;
            }

            public String getCon() {
                return con;
            }

            public String getOther() {
                return other;
            }

            public String getRow1() {
                return row1;
            }

            public String getRow2() {
                return row2;
            }

            public String getRow3() {
                return row3;
            }

            public String getRow4() {
                return row4;
            }
        }
    }
}
