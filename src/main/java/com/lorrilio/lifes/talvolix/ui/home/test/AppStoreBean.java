/*
 * Carries two public string fields, version and params, extending BaseBean.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.network.bean.BaseBean;

public class AppStoreBean extends BaseBean {

    public String version;
    public String params;
}
