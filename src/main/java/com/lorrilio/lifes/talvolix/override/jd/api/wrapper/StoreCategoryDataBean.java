/*
 * Holds first_class_info as StoreCategoryBean entries and residue_info as StoreCategoryTwoBean
 * entries, two separately typed lists.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.StoreCategoryBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.StoreCategoryTwoBean;

import java.util.List;

public class StoreCategoryDataBean extends BaseBean {
    public List<StoreCategoryBean> first_class_info;
    public List<StoreCategoryTwoBean> residue_info;
}
