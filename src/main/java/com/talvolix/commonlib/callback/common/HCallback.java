/*
 * Serializable hook receiving three typed values plus extra arguments.
 */
package com.talvolix.commonlib.callback.common;

import java.io.Serializable;

public interface HCallback<A, B, C> extends Serializable {

    public void additionalHeader(A a, B b, C c, Object... args);
}
