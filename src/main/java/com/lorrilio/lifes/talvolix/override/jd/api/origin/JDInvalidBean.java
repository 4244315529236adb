package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * Carries cart-line fields plus reason; num and the prices stay Strings.
 */
public class JDInvalidBean extends BaseBean {

	/**
	 * buId	string	商家ID
	 * params	string	属性
	 * 多个参数以截取
	 * 例：尺寸:18代\ ;颜色：23代
	 * proId	string	商品ID
	 * reason	string	说明
	 */

	public String buId;

	public String name;

	public String params;

	public String num;

	public String pic;

	public String price;

	public String vipPrice;

	public String proId;

	public String reason;

}
