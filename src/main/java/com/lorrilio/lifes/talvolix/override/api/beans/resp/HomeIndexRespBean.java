/*
 * Extends BaseRespBean with one public data field that holds a HomeIndexDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeIndexDataBean;

public class HomeIndexRespBean extends BaseRespBean {
    public HomeIndexDataBean data;
}
