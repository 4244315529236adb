/*
 * Extends BaseRespBean with an int isFree flag and an untyped map as data, so callers must check
 * each value's type before casting it.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;

import java.util.Map;

public class JDGenerateOrderRespBean extends BaseRespBean {
    public int isFree;
    public Map<String, ?> data;
}
