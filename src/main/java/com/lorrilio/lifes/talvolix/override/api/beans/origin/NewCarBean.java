/*
 * Product card parsed by Gson. Each @SerializedName equals its field name, so a field can be
 * renamed while its JSON key stays fixed. flags holds FlagBean entries, and prices and discounts
 * arrive as strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCarBean extends ParameterBean {

  @SerializedName("id")
  public String id;
  @SerializedName("sale")
  public String sale;
  @SerializedName("name")
  public String name;
  @SerializedName("price")
  public String price;
  @SerializedName("describe")
  public String describe;
  @SerializedName("image")
  public String image;
  @SerializedName("economize")
  public String economize;
  @SerializedName("marketPrice")
  public String marketPrice;
  @SerializedName("discount")
  public String discount;
  @SerializedName("flags")
  public List<FlagBean> flags;
}
