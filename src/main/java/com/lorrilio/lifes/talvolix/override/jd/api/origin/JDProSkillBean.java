/*
 * Holds a type string and endTime as a long.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDProSkillBean extends BaseBean {

	public String type;

	public long endTime;
	
}
