package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

/**
 * 跳转外卖带COOKEID
 */
public class OrderNowCookieDataBean extends ParameterBean
{

    /**
     * 跳转地址
     */
    public String link;


}
