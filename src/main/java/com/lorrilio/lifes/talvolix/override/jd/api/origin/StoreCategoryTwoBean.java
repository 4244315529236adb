/*
 * Holds a class name with its StoreCategoryBean entries in three_info.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class StoreCategoryTwoBean extends BaseBean {

	public String class_name;

	public List<StoreCategoryBean> three_info;

}
