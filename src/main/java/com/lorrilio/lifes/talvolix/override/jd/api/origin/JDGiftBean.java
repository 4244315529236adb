/*
 * Holds a gift's name and its count, the count as text.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDGiftBean extends BaseBean {

	public String name;

	public String num;
}
