package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class JDProBean extends BaseBean {

	/**
	 * skuId	String	商品ID
	 * skuName	String	商品名
	 * salePrice	String	价格
	 * discount	string	折扣
	 * freight	string	运费
	 * redBag	string	红包
	 * greyDesc	String	灰度描述
	 * originalDesc	String	灰度划线金额
	 * saleDesc	String	灰度体现金额
	 * vendorsLogo	String	商家logo
	 * buId	String	商家id
	 * cusTel	String	客服电话
	 * spikeInfo	Object-秒杀信息
	 type	String	秒杀标识
	 endTime	Long	秒杀结束时间
	 */
	@SerializedName("skuId")
	public String id;
	public int state;
	@SerializedName("skuName")
	public String name;
	@SerializedName("vendorsLogo")
	public String logo;
	/**
	 * JSON skuImage fills images; goodsImage is a separate list.
	 */
	@SerializedName("skuImage")
    public List<JDProPicBean> images;
	public String goodsThumbImage;
	public List<JDProPicBean> goodsImage;
	public String goodsPrice;
	public String salePrice;
	public String originalPrice;
	public String originalDesc;
	public String saleDesc;
	public String guigeValue;
	public String descUrl;
	public String paramUrl;
	public String goodsDiscount;
	public String discount;
	public String freight;
	public String goodsName;
	public String gilifList;
	public String redBag;
	public String greyDesc;
	public String buId;
	public String cusTel;
	public String saleNum;
	public int isSelf;
	public String citeName;
	/**
	 * 此参数为0时隐藏运费   1时展示运费
	 */
	public int effective;
	/**
	 * JSON isGuige lands in status, so search for isGuige rather than status.
	 */
	@SerializedName("isGuige")
	public int status;
	/**
	 * JSON isDisplayOriginalPrice lands in isShowOrigin.
	 */
	@SerializedName("isDisplayOriginalPrice")
	public int isShowOrigin;
	public int isJDLogistics;
	public String lowestBuy;
	public String goodsSku;
	public int saleState;
	/**
	 * spikeInfo is null when the response omits it; its endTime is a long.
	 */
	public JDProSkillBean spikeInfo;
	public String jdLogo;
	public int is7ToReturn;
	public int isAreaRestrict;
	public String imgCart;
	public String guigeCart;
	public String favorableRate;
	public String cartNum;
	public int isCanVAT;
	public List<String> purchWelfare;
	public String textTip;
	public String giftList;
	public int limitNum;
	public int isToReturn;
	public String shouhou;
	public String shouhouUrl;
	/**
	 * share and shareArr are both ShareBean and are filled independently.
	 */
	public ShareBean share;
	public ShareBean shareArr;
	public String vipLS;
	public int isSave;
	public String city;
	public String province;
	public String district;
}
