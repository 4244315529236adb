/*
 * Extends BaseRespBean with a single GuigeTotalBean object as data, not a list.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeTotalBean;

public class JDProGuigeRespBean extends BaseRespBean {
    public GuigeTotalBean data;
}
