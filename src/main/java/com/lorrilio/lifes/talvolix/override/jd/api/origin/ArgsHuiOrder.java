/*
 * Bundles order-level arguments as strings, together with a list of ArgsOrder item entries.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class ArgsHuiOrder extends BaseBean {

	public ArgsHuiOrder() {
	}

	/**
	 * The pids list is stored by reference, so later changes to the caller's list show up in this
	 * bean.
	 */
	public ArgsHuiOrder(String buId,
						String remarks,
						String sendType,
						String timeType,
						String payDdlj,
						String shengAllPrice,
						List<ArgsOrder> pids) {
		this();
		this.buId = buId;
		this.remarks = remarks;
		this.sendType = sendType;
		this.timeType = timeType;
		this.payDdlj = payDdlj;
		this.shengAllPrice = shengAllPrice;
		this.pids = pids;
	}

	public ArgsHuiOrder(String buId,
						String remarks,
						String sendType,
						String timeType,
						String payDdlj,
						String shengAllPrice,
						List<ArgsOrder> pids,
						String sendMoney,
						String sumMoney) {
		// Chains to the seven-argument constructor, so sendMoney and sumMoney are the only extra
		// work. With that shorter constructor they stay null.
		this(buId, remarks, sendType, timeType, payDdlj, shengAllPrice, pids);
		this.sendMoney = sendMoney;
		this.sumMoney = sumMoney;
	}

	public String buId;

	public String remarks;

	public String sendType;

	public String timeType;

	public String payDdlj;

	public String shengAllPrice;

	public List<ArgsOrder> pids;

	public String sendMoney;

	public String sumMoney;
}
