/*
 * Recommended search keyword with an int type and a value.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class SearchRecommendBean extends BaseBean {

  public String keyword;
  public int type;
  public String value;
}
