/*
 * Carries a store and user record that Gson fills from JSON. Each field's @SerializedName gives
 * the key it is read from, so a Java field can be renamed without touching the JSON. Changing an
 * annotation changes which key is read.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class LoginStoreBean extends BaseBean {

  @SerializedName("userId")
  public String uuid;
  @SerializedName("storeId")
  public String sid;
  @SerializedName("storeName")
  public String name;
  @SerializedName("storeAddress")
  public String address;
  @SerializedName("userIdAgent")
  public String uid;
  @SerializedName("userIdBuss")
  public String bid;
  @SerializedName("cardId")
  public String cid;
  @SerializedName("latitude")
  public String latitude;
  @SerializedName("longitude")
  public String longitude;
  @SerializedName("city")
  public String city;
  @SerializedName("storePic")
  public String image;
}
