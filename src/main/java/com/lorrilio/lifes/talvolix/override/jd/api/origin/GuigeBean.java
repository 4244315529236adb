/*
 * Names one spec group and lists its GuigeDetailBean values in val.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class GuigeBean  extends BaseBean {

	public String id;

	public String name;

	public List<GuigeDetailBean> val;
}
