/*
 * Declares no fields, so a response mapped into it keeps only what BaseRespBean declares.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;

public class ConcernRespBean extends BaseRespBean {
}
