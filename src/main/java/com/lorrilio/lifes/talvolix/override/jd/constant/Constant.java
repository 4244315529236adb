/*
 * Serializable interface that holds one shared string key, NAME, for any class that implements or
 * references it.
 */
package com.lorrilio.lifes.talvolix.override.jd.constant;

import java.io.Serializable;

public interface Constant extends Serializable {
    String NAME = "jd_name";
}
