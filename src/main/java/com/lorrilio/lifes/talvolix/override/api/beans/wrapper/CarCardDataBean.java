/*
 * Pairs a banner list of AdvertiseArrBean entries with a list of CardListBean cards; both stay
 * null if never set.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CardListBean;

import java.util.List;

public class CarCardDataBean extends BaseBean {
    public List<AdvertiseArrBean> bannerArr;
    public List<CardListBean> cardList;
}
