/*
 * Response type extending BaseRespBean whose public data field carries a TalvoLixCategoryDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TalvoLixCategoryDataBean;

public class TalvoLixCategoryRespBean extends BaseRespBean {
    public TalvoLixCategoryDataBean data;
}
