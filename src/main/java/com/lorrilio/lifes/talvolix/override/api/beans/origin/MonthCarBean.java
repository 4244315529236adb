/*
 * Plain record of strings whose names match the JSON keys directly, since none carries a
 * @SerializedName.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class MonthCarBean extends BaseBean {
  public String card_type;
  public String cardTyle;
  public String id;
  public String name;
  public String range_end;
  public String range_start;
  public String cardMoney;
}
