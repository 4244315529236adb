/*
 * Serializable two-value hook with extra arguments that returns an int.
 */
package com.talvolix.commonlib.callback.common;

import java.io.Serializable;

public interface MulCallback<A, B> extends Serializable {
    public int invoke(A a, B b, Object... args);
}
