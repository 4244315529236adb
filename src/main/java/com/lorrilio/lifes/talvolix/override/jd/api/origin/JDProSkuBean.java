package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class JDProSkuBean extends BaseBean {

	/**
	 * skuId	string	商品ID
	 * goodsSku	string	规格json
	 * id	string	id
	 * saleState	int	厂商缺货
	 * isSaleable	int	购买
	 * skuImg	string	商品图片
	 * state	string	状态
	 * goodsImage	string	商品图片
	 * goodsName	string	标题
	 * saleDesc	string	优惠额
	 * redBag	string	红包
	 * limitNum	int	限购
	 * goodsPrice	string	灰度价格
	 * discount	string	优惠描述
	 * greyDesc	string	灰度描述
	 * salePrice	String	价格
	 * originalPrice	灰度市场价
	 * isDisplayOriginalPrice	int
	 * originalDesc	string	市场价
	 * vipLS	string	会员优惠
	 */

	public String goodsSku;

	public String id;

	public String skuId;

	public int saleState;

	/**
	 * state is a String here, but an int on JDProBean.
	 */
	public String state;

	public int isSaleable;

	public String skuImg;

	public String skuName;

	public String salePrice;

	public String saleNum;

	public String discount;

	public String goodsName;

	public String saleDesc;

	public String goodsImage;

	public String redBag;

	/**
	 * limitNum, saleState and isSaleable are ints and read 0 when omitted.
	 */
	public int limitNum;

	public String goodsPrice;

	public String greyDesc;

	public String originalPrice;

	/**
	 * JSON isDisplayOriginalPrice maps to isShowOrigin, the same as on JDProBean.
	 */
	@SerializedName("isDisplayOriginalPrice")
	public int isShowOrigin;

	public String originalDesc;

	public String vipLS;

	public String guigeCart;

	public int isSave;
}
