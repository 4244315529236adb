/*
 * Holds a shop's totals, order options and ProListBean items. SkuBean.build reads remarks, shopId
 * and proList from it.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class EffectiveBean extends BaseBean {

	public String shopId;

	public String buId;

	public String shopName;

	public String totalMoney;

	public String vipTotalMoney;

	/**
	 * totalNum is an int, while the money amounts are kept as strings.
	 */
	public int totalNum;

	public String remarks;

	public String sendType;

	public String timeType;

	public String payDdlj;

	public String vipPayDdlj;

	public String shengAllPrice;

	public String sendStr;

	public String sendMoney;

	public List<ProListBean> proList;

}
