package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class JDCartDetailBean extends BaseBean {

	/**
	 * skuId	string	商品ID
	 * num	string	商品数量
	 * vendorsId	string	商家ID
	 * skuName	string	商品名称
	 * skuImg	string	商品图片
	 * isSelect	int	0 1
	 * gilifList	list	礼包
	 * price	string	价格
	 * cartId	string	购物车ID
	 * ddlj	string	多多立减金额
	 * params	string	参数，格式尺寸:18代\\;颜色：23代
	 */

	@SerializedName("skuId")
	public String proId;

	/**
	 * num is an int here, unlike the String num on the order beans.
	 */
	public int num;

	@SerializedName("vendorsId")
	public String buId;

	@SerializedName("skuName")
	public String name;

	@SerializedName("skuImg")
	public String pic;

	public boolean select;

	public int isSelect;

	public List<JDGiftBean> gilifList;

	public String price;

	public String cartId;

	@SerializedName("ddlj")
	public String ddljStr;

	public String params;

	public int limitNum;

	public String channelId;

	public String goodsId;

	/** A limit of 0 means the quantity is unlimited. */
	public boolean canAdd() {
		// Example: with limitNum 3, num 2 allows another unit and num 3 does not.
		return limitNum == 0 || limitNum > num;
	}
}
