/*
 * Builds per-item request entries from ProListBean items. The two-argument build sets id and num,
 * and setters that return this fill in the rest. The list build scans args once for a VIP flag,
 * then maps every non-null item.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SkuIdBean extends BaseBean{

	/*
	* id	string	商品ID
	* num	string	商品数量
	* */

	public String name;

	public String params;

	public String ddlj_money;

	public String pic;

    public String buId;

	public String id;

	public String num;

	/**
	 * Each setter returns this, so calls chain in one expression, as the list build does.
	 */
	public SkuIdBean setId(String id) {
		this.id = id;
		return this;
	}

    public SkuIdBean setNum(String num) {
		this.num = num;
		return this;
	}

	public SkuIdBean setBuId(String buId) {
		this.buId = buId;
		return this;
	}

	public SkuIdBean setName(String name) {
		this.name = name;
		return this;
	}

	public SkuIdBean setParams(String params) {
		this.params = params;
		return this;
	}

	public SkuIdBean setDDLJMoney(String ddlj_money) {
		this.ddlj_money = ddlj_money;
		return this;
	}

	public SkuIdBean setPic(String pic) {
		this.pic = pic;
		return this;
	}

	/**
	 * Makes a new entry with only id and num set; either may be null.
	 */
	public static SkuIdBean build(String id, String num) {
		SkuIdBean bean = new SkuIdBean();
		try {
			bean.id = id;
			bean.num = num;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return bean;
	}

	/** The first Boolean in args selects the VIP discount amount. */
	public static List<SkuIdBean> build(List<ProListBean> beans, Object... args) {
		// Returns null for a null list and an empty list for an empty one. A null entry is
		// skipped, and one that throws is dropped with its trace printed, so the result can be
		// shorter than the input.
		List<SkuIdBean> data = null;
		if (beans != null) {
			try {
				data = new ArrayList<>();
                boolean isVIP = false;
                try {
                    // Only the first Boolean counts. For args ("x", true, false), isVIP ends up
                    // true and the false is never read.
                    if (args != null && args.length > 0) {
                        for (Object arg : args) {
                            if (arg instanceof Boolean) {
                                isVIP = (boolean) arg;
                                break;
                            }
                        }
                    }
                } catch (Throwable e2) {
					e2.printStackTrace();
                }
				for (ProListBean bean : beans) {
					if (bean != null) {
						try {
							// Without VIP the plain ddlj goes into ddlj_money, and with VIP the
							// vipDdlj amount does. proId becomes id.
							data.add(build(bean.proId, bean.num)
									.setDDLJMoney(!isVIP ? bean.ddlj : bean.vipDdlj)
                                    .setParams(bean.params)
                                    .setBuId(bean.buId)
                                    .setName(bean.name)
                                    .setPic(bean.pic));
						} catch (Throwable e1) {
							e1.printStackTrace();
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return data;
	}

}
