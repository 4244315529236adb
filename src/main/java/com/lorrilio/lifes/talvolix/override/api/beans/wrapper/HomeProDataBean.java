/*
 * Holds five product lists of the one HomeProBean type, two int counters and a mart link.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeProBean;

import java.util.List;

/**
 * 付款码页面
 */
public class HomeProDataBean extends BaseBean {
    public List<HomeProBean> huiProd;
    public List<HomeProBean> mart;
    public List<HomeProBean> ms10;
    public List<HomeProBean> ms20;
    public List<HomeProBean> ms30;
    /**
     * Both canUse and nextCanUse are ints, so absent values read 0.
     */
    public int canUse;
    public int nextCanUse;
    public String martUrl;
}
