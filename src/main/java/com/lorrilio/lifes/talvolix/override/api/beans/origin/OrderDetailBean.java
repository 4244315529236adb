/*
 * Order detail as Gson reads it. It is mostly flat strings keyed by field name, with nested
 * DinnerInfoBean lists for dishes and bills, PhoneBean entries from pro_info, and one
 * ShopBussinessBean. Flags such as hexiao, isZiTi, is_send and type are ints that read 0 when
 * missing. price is a double, while the other amounts stay strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

  /**
   * Capitalized to match the JSON key DinnerInfo; a lowercase name would not be filled.
   */
  public List<DinnerInfoBean> DinnerInfo;
  public String address;
  public String cj_time;
  public String companycn;
  public String coupon_money;
  public String delivery_time;
  public String describe;
  public String discount;
  public String heji_price;
  public int hexiao;
  public int isZiTi;
  /* 是否配送 */
  public int is_send;
  public String latitude;
  public String longitude;
  public String lijian_money;
  public String markey_price;
  public String name;
  public double price;
  /* 是否选中 */
  public boolean select;
  public String shiji_money;
  public String out_money;
  public String sheng;
  public String tel;
  public int type;
  public int hedan_type;
  public String num;
  public String orderId;
  public String order_time;
  public String payment_id;
  /* 配送费用 */
  public String peisong_money;
  public String people_num;
  public String pro_id;
  public String pro_name;
  public String pro_pic;
  public String shop_address;
  public String shop_name;
  public String store_pic;
  public String store_tel;
  /* 是否使用余额 */
  public String use_balance;
  public String total_money;
  public String zf_time;
  public String zf_order_id;
  /* 桌号 */
  public String zhuohao;
  /* 账单商品 */
  public List<DinnerInfoBean> billProInfo;
  /**
   * Key pro_info fills phones with PhoneBean entries, not DinnerInfoBean.
   */
  @SerializedName("pro_info")
  public List<PhoneBean> phones;
  public String remarks;
  /* 进店方式 */
  public String store_method;
  /* 消费商家 */
  public String store_name;
  public String packTotalPrice;
  public String ziTiHeXiaoPic;
  public String ziTiPasswordHeXiao;
  public String ziTiSubPrice;
  public String ziTiKMStr;
  public String ziTiAddress;
  public String ziTiButton;
  public String ziTiToShopTimeStr;

  /**
   * Read from key verifyImage. The tips string below keeps its fixed default text when its key is
   * absent.
   */
  @SerializedName("verifyImage")
  public String verifyImage;

  /**
   * 二维码上方文字提示
   */
  @SerializedName("verifyTips")
  public String verifyTips = "出示二维码给商家";

  /**
   * 有效期
   */
  @SerializedName("effective_time")
  public String effective_time;

  /**
   * 核销时间
   */
  @SerializedName("hx_time")
  public String hx_time;

  /**
   * 消费码订单类型
   */
  public String orderTypeNumber;

  /**
   * Nested merchant object read from key business_info; it is null when the key is absent.
   */
  public ShopBussinessBean business_info;
}
