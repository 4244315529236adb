/*
 * Result data for a phone top-up. It is made with a static build and then chained through the
 * setters, each of which returns the same instance.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class PhoneResultBundle extends BaseBean {

  public String describe;
  /**
   * Stays -1 only when made with new rather than build; build always overwrites it, even with
   * null.
   */
  public String type = "-1";
  public String money;
  public String discount;
  public String redMoney;
  public String redMoneyDescribe;

  public static PhoneResultBundle build(String type, String money,
      String discount) {
    PhoneResultBundle bundle = new PhoneResultBundle();
    bundle.type = type;
    bundle.money = money;
    bundle.discount = discount;
    return bundle;
  }

  public static PhoneResultBundle build(String type, String money,
      String discount, String describe) {
    // Delegates so that both builds set type, money and discount the same way.
    PhoneResultBundle bundle = build(type, money, discount);
    bundle.describe = describe;
    return bundle;
  }

  /**
   * <p>设置赠送手机红包情况</><br/>
   *
   * @param redMoney
   * @return {@link PhoneResultBundle}
   */
  public PhoneResultBundle setRedMoney(String redMoney) {
    this.redMoney = redMoney;
    return this;
  }

  /**
   * <p>设置赠送手机红包说明</><br/>
   *
   * @param redMoneyDescribe
   * @return {@link PhoneResultBundle}
   */
  public PhoneResultBundle setRedMoneyDescribe(String redMoneyDescribe) {
    this.redMoneyDescribe = redMoneyDescribe;
    return this;
  }
}
