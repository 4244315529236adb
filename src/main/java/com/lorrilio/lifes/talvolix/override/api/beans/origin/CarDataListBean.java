/*
 * Car card offer: advert picture, button name, price, buy times and sales volume, card and class
 * ids, a first flag and a linked WashCarBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class CarDataListBean extends ParameterBean {
    public String advPic;
    public String buttonName;
    public String buyMoney;
    public int buyTimes;
    public String description;
    public int salesVolume;
    public String cardId;
    public String cardName;
    public String className;
    public String smallClassId;
    public boolean first;
    public WashCarBean washCarBean;
}
