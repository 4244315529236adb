package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class ProListBean extends BaseBean {

	/**
	 * proId, num and buId feed SkuIdBean.build, and num stays a String.
	 */
	public String proId;

	public String buId;

	public String num;

	/**
	 * 购物车下单 传值
	 */

	public String name;

	public String vipPrice;

	/**
	 * SkuIdBean.build copies either ddlj or vipDdlj, depending on the VIP flag.
	 */
	public String ddlj;

	public String originalPrice;

	public String vipDdlj;

	public String pic;

	public String params;

	public String cartId;

	public String channelId;

	public String goodsId;

	public String price;

	public String remark;

	public String noReason;

	public List<JDGiftBean> gilifList;

	public List<?> enclofList;


	/**
	 * proId	string	商品id
	 * params	string	自定义属性
	 * 例（尺寸:18代;颜色:23代）
	 *
	 * buId	string	商家ID
	 * cartId	string	购物车ID
	 * num	string	商品数量
	 * price	string	商品价格
	 * name	string	商品名称
	 * pic	string	商品图片
	 * ddlj	String	多多立减金额
	 */

}
