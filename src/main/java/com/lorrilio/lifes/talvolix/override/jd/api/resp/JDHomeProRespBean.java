/*
 * Extends BaseRespBean with a list of JDProSkuBean as data, where JDProRespBean holds a single
 * JDProBean.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;

import java.util.List;

public class JDHomeProRespBean extends BaseRespBean {
    public List<JDProSkuBean> data;
}
