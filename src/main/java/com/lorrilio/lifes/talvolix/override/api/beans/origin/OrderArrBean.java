/*
 * Key-value option with an image and a selected flag that defaults to false.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class OrderArrBean extends BaseBean {
  public String key;
  public String value;
  public String img;
  public boolean selected;
}
