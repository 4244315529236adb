/*
 * Push message entry holding a sound flag, a push code, a type and a nested ParameterBean with the
 * target.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

/**
 * <p/>
 * 消息列表的JavaBean
 */
public class PushBean extends BaseBean {

  public static final int TYPE_0 = 0;
  public static final int TYPE_1 = TYPE_0 + 1;
  public static final int TYPE_2 = TYPE_1 + 1;

  @SerializedName("is_sound")
  public int sound;
  @SerializedName("push_code")
  public String pushCode;
  /**
   * Starts at -1, outside TYPE_0 to TYPE_2 (0, 1, 2), until the JSON sets it.
   */
  public int type = -1;
  public ParameterBean data;

}
