/*
 * Holds five amounts as Strings: mSumMoney, mYhMoney, mDeduBalance, maxMoney and resMoney, each
 * with its own getter and setter. Nothing is computed here, so callers fill the values and parse
 * them.
 */
package com.lorrilio.lifes.talvolix.entity;

public class FavorPayFigyreData {
    /**
     * All five fields stay null until their setters run.
     */
    private String mSumMoney;
    private String mYhMoney;
    private String mDeduBalance;
    private String maxMoney;

    public String getResMoney() {
        return resMoney;
    }

    public void setResMoney(String resMoney) {
        this.resMoney = resMoney;
    }

    private String resMoney;
    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getmSumMoney() {
        return mSumMoney;
    }

    public void setmSumMoney(String mSumMoney) {
        this.mSumMoney = mSumMoney;
    }

    public String getmYhMoney() {
        return mYhMoney;
    }

    public void setmYhMoney(String mYhMoney) {
        this.mYhMoney = mYhMoney;
    }

    public String getmDeduBalance() {
        return mDeduBalance;
    }

    public void setmDeduBalance(String mDeduBalance) {
        this.mDeduBalance = mDeduBalance;
    }


}
