/*
 * Extends BaseRespBean with a JDOrderListBean as data, but that type declares no fields, so
 * nothing under data is kept.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderListBean;

public class JDOrderListRespBean extends BaseRespBean {
    public JDOrderListBean data;
}
