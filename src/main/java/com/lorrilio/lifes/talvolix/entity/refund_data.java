/*
 * Pairs a label string, fixed at construction, with a check flag. Only the flag can change,
 * through setCheck.
 */
package com.lorrilio.lifes.talvolix.entity;

public class refund_data {
    private String str;
    private boolean check;

    public refund_data(String str, boolean check) {
        this.str = str;
        this.check = check;
    }

    public String getStr() {
        return str;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
