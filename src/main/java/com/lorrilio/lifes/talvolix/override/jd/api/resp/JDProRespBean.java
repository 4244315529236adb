/*
 * Extends BaseRespBean with a single JDProBean object as the data payload.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProBean;

public class JDProRespBean extends BaseRespBean {
    public JDProBean data;
}
