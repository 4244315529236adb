/*
 * Groups one shop's cart entries in proList, with a count, an int isSelect and a boolean select.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class JDCartBean extends BaseBean {

	public String shopId;

	public String shopName;

	public int sum;

	public int isSelect;

	public boolean select;

	public List<JDCartDetailBean> proList;
}
