/*
 * Record row with a type, a height and a status, plus call details read by field name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * <p>交易提示Bean</><br/>
 *
 */

public class RecordBean extends BaseBean {

  public int type = -1;
  public int height;
  /**
   * 提示符
   */
  public int status;

  public String input_time;
  public String call_time;
  public String mobile;

  public RecordBean() {
    super();
  }

  /**
   * Calls this() first so BaseBean setup runs before type and height are set.
   */
  public RecordBean(int type, int height) {
    this();
    this.type = type;
    this.height = height;
  }
}
