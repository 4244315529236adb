/*
 * Holds one store category's picture, id and name, with a selected flag starting false.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class StoreCategoryBean extends BaseBean {

	public String class_pic;
	public String class_id;
	public String class_name;

	public boolean selected;

}
