/*
 * Response wrapper with a code and a DataBean that declares no fields of its own.
 */
package com.lorrilio.lifes.talvolix.entity;

public class HomePack {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
