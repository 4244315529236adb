/*
 * Serializable hook passing a value, two int codes and extra arguments.
 */
package com.talvolix.commonlib.callback.common;

import java.io.Serializable;

public interface NCallback<T> extends Serializable {
    public void callback(T t, final int code, final int what, Object... args);
}
