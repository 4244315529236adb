/*
 * Holds a type and a day count, both kept as strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class MemberDaysBean extends BaseBean {

  /**
   * 类型
   */
  public String type;
  public String days;

}
