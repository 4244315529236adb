/*
 * Extends BaseRespBean with a JDOrderTrackBean as data, but that type declares no fields, so
 * nothing under data is kept.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderTrackBean;

public class JDOrderTrackRespBean extends BaseRespBean {
    public JDOrderTrackBean data;
}
