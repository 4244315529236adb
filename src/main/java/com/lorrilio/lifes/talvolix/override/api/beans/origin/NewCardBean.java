/*
 * Adds nothing to ParameterBean and only gives that shape a separate type name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class NewCardBean extends ParameterBean {
}
