/*
 * Owned card entry: names and ids, plate number, description, remainder and haveTimes as text,
 * tips with an int tipsNum, and a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class CardArrBean extends BaseBean {

    public String cardName;
    public String cardId;
    public String plateNumber;
    public String description;
    public String remainder;
    public String serverId;
    public String smallClassId;
    public String tips;
    public int tipsNum;
    public String haveTimes;

    public boolean selected;

}
