/*
 * Extends CarBannerArrBean with three more string fields read by name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class NavigationArrBean extends CarBannerArrBean {
  public String tagging;
  public String name;
  public String explain;

}
