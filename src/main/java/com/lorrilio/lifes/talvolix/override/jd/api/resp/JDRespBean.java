/*
 * Extends BaseRespBean with a JDDataBean as data, whose num key is read into number.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDDataBean;

public class JDRespBean extends BaseRespBean {
    public JDDataBean data;
}
