/*
 * Extends BaseRespBean with one JDHomeBean as data, which carries cartNum, title and the category
 * and advert lists.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDHomeBean;

public class JDHomeRespBean extends BaseRespBean {
    public JDHomeBean data;
}
