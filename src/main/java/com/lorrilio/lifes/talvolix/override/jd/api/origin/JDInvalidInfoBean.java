package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * Holds only a name and a picture, with no id to match against.
 */
public class JDInvalidInfoBean extends BaseBean {

	/**
	 * name	string	名称
	 * pic	string	图片
	 */

	public String name;

	public String pic;
}
