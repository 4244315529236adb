/*
 * Car-management response: an integer code and msg, plus data with a result string and two string
 * lists, province and alpha. Missing fields stay null, and code stays 0.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class CarManagerData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String result;
        private List<String> province;
        private List<String> alpha;

        public String getResult() {
            return result;
        }

        public List<String> getProvince() {
            return province;
        }

        public List<String> getAlpha() {
            return alpha;
        }
    }
}
