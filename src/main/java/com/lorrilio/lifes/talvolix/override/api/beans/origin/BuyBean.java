/*
 * Purchase target: buyName together with the serverId and serverSmallId ids.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class BuyBean extends ParameterBean {

    public String buyName;
    public String serverId;
    public String serverSmallId;

}
