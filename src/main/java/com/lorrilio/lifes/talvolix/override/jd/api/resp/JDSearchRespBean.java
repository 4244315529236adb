/*
 * Extends BaseRespBean with data as a plain list of strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;

import java.util.List;

public class JDSearchRespBean extends BaseRespBean {
    public List<String> data;
}
