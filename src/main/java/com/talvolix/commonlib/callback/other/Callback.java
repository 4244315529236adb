/*
 * Serializable hook that takes values through callback, with a separate finish signal.
 */
package com.talvolix.commonlib.callback.other;

import java.io.Serializable;

public interface Callback<T> extends Serializable {
    void callback(T t);

    void finish();
}
