/*
 * One selectable option with an id, a name and a select flag that defaults to false.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDProSelectItemBean extends BaseBean {

	public String id;

	public String name;

	public boolean select;
}
