/*
 * Extends BaseRespBean with a StoreCategoryDataBean as data, which holds the first_class_info and
 * residue_info lists.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreCategoryDataBean;

public class StoreCategoryRespBean extends BaseRespBean {
    public StoreCategoryDataBean data;
}
