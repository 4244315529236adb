/*
 * Extends BaseRespBean with a JDTypeMoreBean as data, which holds the advert, recommend and class
 * tree payload.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;

public class JDTypeMoreRespBean extends BaseRespBean {
    public JDTypeMoreBean data;
}
