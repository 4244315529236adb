/*
 * Wraps one list of BusinessInfoBean entries under the field bussiness_info, with no other data.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessInfoBean;

import java.util.List;

public class BusinessListDataBean extends BaseBean {
    public List<BusinessInfoBean> bussiness_info;
}
