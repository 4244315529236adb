/*
 * Car wash data: a plate number, one BuyBean purchase target and a list of cards.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class CarWashArrBean extends BaseBean {

    public String carNumber;

    public BuyBean buyArr;

    public List<CardArrBean> cardArr;

}
