/*
 * Reuses the base address bean under this package, adding no members.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

public class AddressBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean {}
