/*
 * Single content string with ParameterBean's target-screen fields inherited.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class RollBean extends ParameterBean {

  public String content;
}
