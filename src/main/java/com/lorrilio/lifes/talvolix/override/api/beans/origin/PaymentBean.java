/*
 * Payment option read by Gson. is_default lands in the string selected, so callers compare text
 * rather than a boolean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class PaymentBean extends BaseBean {

  @SerializedName("payment_title")
  public String title;
  @SerializedName("payment_id")
  public String id;
  @SerializedName("is_default")
  public String selected;
  public String tip;
}
