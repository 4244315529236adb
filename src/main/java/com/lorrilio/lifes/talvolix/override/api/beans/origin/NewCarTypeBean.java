/*
 * Adds nothing to ParameterBean and only gives that shape its own type name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class NewCarTypeBean extends ParameterBean {
}
