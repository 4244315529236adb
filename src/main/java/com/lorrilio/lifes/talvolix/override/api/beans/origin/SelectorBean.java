/*
 * One filter option: a display name plus a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 筛选bean
 */
public class SelectorBean extends IDNameBean {

    public String name;

    public boolean selected;

    /**
     * Sets only name; selected keeps Java's default, false.
     */
    public SelectorBean(String name) {
        this.name = name;
    }
}
