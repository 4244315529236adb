/*
 * Holds a number string tagged with a type.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class NumberBean extends BaseBean {

  /**
   * Final, so only a constructor sets it; the constructors without a type chain down to -1.
   */
  public final int type;

  public NumberBean() {
    this(-1);
  }

  public NumberBean(int type) {
    this.type = type;
  }

  public NumberBean(int type, String number) {
    this(type);
    this.number = number;
  }

  public NumberBean(String number) {
    this(-1, number);
  }

  public String number;
}
