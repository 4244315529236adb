/*
 * One entry tile with id, icon, name and description.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 专区首页入驻
 */
public class StoreHomeEnterBean extends ParameterBean {
    public String id;
    public String icon;
    public String name;
    public String desc;
}
