/*
 * Extends BaseRespBean with data as a list of BusinessDetailDataBean rather than a single object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BusinessDetailDataBean;
import java.util.List;

public class BusinessDetailRespBean extends BaseRespBean {
    public List<BusinessDetailDataBean> data;
}
