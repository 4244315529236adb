/*
 * Pairs a payment type with a payment id, both strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class PaymentInfoBean extends BaseBean {

  /**
   * 类型
   */
  public String type;
  public String paymentId;
}
