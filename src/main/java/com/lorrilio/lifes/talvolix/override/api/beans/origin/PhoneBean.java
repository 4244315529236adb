/*
 * All fields are strings read by their own names; PhoneBean fills OrderDetailBean.phones from key
 * pro_info.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class PhoneBean extends BaseBean {

  public String pro_id;
  public String title;
  public String pic;
  public String num;

  /* 缴纳的金额 */
  public String price;
  public String icon;

  /* 手机红包的价格 */
  public String red_price;
  /* 手机红包的文字 */
  public String red_txt;

  /* 带单位的总价 */
  public String total_price;

  public String date;
}
