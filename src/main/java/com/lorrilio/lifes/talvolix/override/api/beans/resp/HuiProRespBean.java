/*
 * Extends BaseRespBean with data typed HuiProBean from the origin package.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiProBean;

public class HuiProRespBean extends BaseRespBean {
    public HuiProBean data;
}
