/*
 * Turns an EffectiveBean into a request bean carrying its remarks, shopId as buId, and items built
 * by SkuIdBean.build.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class SkuBean extends BaseBean {

	/*

	remarks	string	用户留言
			buId	string	商家ID
			sku	List<SkuIdBean>
	* */

	public String remarks;

	public String buId;

	public List<SkuIdBean> sku;

	/**
	 * Returns null for a null effective. A throwable is logged, and the bean is returned as far as
	 * it got.
	 */
	public static SkuBean build(EffectiveBean effective, Object... args) {
		SkuBean bean = null;
		if (effective != null) {
			try {
				bean = new SkuBean();
				bean.remarks = effective.remarks;
				bean.buId = effective.shopId;
				// args passes through unchanged, so a Boolean in it picks each item's discount.
				bean.sku = SkuIdBean.build(effective.proList, args);
			} catch (Throwable e) {
				Log.e(e);
			}
		}
		return bean;
	}
}
