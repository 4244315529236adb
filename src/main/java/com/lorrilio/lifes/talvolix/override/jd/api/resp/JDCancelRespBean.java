/*
 * Extends BaseRespBean with one JDCancelBean as data, whose send_info list carries id and name
 * entries.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;

public class JDCancelRespBean extends BaseRespBean {
    public JDCancelBean data;
}
