/*
 * Extends BaseRespBean with a JDSpecialBean as data, which holds special class entries plus a
 * goods list.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDSpecialBean;

public class JDSpecialRespBean extends BaseRespBean {
    public JDSpecialBean data;
}
