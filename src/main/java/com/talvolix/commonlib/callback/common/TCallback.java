/*
 * Serializable single-value hook with no return value.
 */
package com.talvolix.commonlib.callback.common;

import java.io.Serializable;

public interface TCallback<T> extends Serializable {
    public void callback(T t);
}
