/*
 * Holds one key-value pair of strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDDetailBean extends BaseBean {

	public String key;

	public String value;

	public JDDetailBean() {
	}

	/**
	 * Both values are stored as given; the no-argument form leaves them null.
	 */
	public JDDetailBean(String key, String value) {
		this();
		this.key = key;
		this.value = value;
	}
}
