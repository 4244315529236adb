/*
 * Combines the list of spec groups with a JDProSkuBean in skuData.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class GuigeTotalBean extends BaseBean {

	public List<GuigeBean> guigeValue;

	public JDProSkuBean skuData;
	
}
