/*
 * Pairs a class_id string with a class_name string.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class ClassInfoBean extends BaseBean {
	public String class_id;
	public String class_name;
}
