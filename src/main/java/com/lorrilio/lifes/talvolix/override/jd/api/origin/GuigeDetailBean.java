/*
 * Holds one spec value with select and usable flags, both false by default, plus skuIds.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class GuigeDetailBean extends BaseBean {

	public String guigeName;

	public String img;

	public boolean select;

	public boolean usable;

	public List<String> skuIds;
	
}
