/*
 * Extends BaseRespBean with a JDProListBean as data, which is one object rather than a Java list.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProListBean;

public class JDProListRespBean extends BaseRespBean {
    public JDProListBean data;
}
