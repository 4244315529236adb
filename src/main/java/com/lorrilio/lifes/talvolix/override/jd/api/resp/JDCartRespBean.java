/*
 * Extends BaseRespBean with a JDCartWrapBean as data, which groups the effective and invalid cart
 * parts.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCartWrapBean;

public class JDCartRespBean extends BaseRespBean {
    public JDCartWrapBean data;
}
