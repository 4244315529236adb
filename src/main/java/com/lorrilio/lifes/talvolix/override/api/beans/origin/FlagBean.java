/*
 * Id and name holder whose setters return this, so calls chain, for example new
 * FlagBean().setId("1").setName("a").
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

public class FlagBean extends ParameterBean {

    public String id;
    public String name;

    public FlagBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public FlagBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
