/*
 * Extends BaseRespBean with data as a list of AreaBean rather than one object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AreaBean;
import java.util.List;

public class AreaListRespBean extends BaseRespBean {
    public List<AreaBean> data;
}
