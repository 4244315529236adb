/*
 * Card listing entry: names, server and class ids, corner and button text, background picture,
 * description and haveTimes.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class CardListBean extends BaseBean {

    public String cardName;
    public String serverId;
    public String smallClassId;
    public String cornerContent;
    public String plateNumber;
    public String buttonName;
    public String backgroundPic;
    public String description;
    public String haveTimes;

}
