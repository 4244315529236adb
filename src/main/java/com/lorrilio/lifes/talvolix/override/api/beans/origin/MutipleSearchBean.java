/*
 * Pairs a search keyword with its list of SearchRecommendBean entries, matched by field name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class MutipleSearchBean extends BaseBean {

  public String keyword;
  public List<SearchRecommendBean> recommend;
}
