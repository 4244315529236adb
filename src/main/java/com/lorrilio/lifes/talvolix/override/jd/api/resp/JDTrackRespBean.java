/*
 * Extends BaseRespBean with a JDTracklBean as data, which holds an order number and its ordered
 * status entries.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTracklBean;

public class JDTrackRespBean extends BaseRespBean {
    public JDTracklBean data;
}
