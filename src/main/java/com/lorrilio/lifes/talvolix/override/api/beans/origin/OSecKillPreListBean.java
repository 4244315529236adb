/*
 * Flat list item parsed by field name, so SaleNum and marekt_price must match the JSON keys
 * exactly. discount alone is numeric and reads 0.0 when missing.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class OSecKillPreListBean extends BaseBean {


  public double discount;
  public String SaleNum;
  public String address;
  public String companycn;
  public String ddlijian;
  public String distance;
  public String givehongbao;
  public String group_id;
  public String hits;
  public String marekt_price;
  public String pic;
  public String price;
  public String seckill_id;

  public String summary;
  public String title;
}
