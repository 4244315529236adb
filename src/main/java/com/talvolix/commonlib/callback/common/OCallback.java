/*
 * Two-value hook returning an int; unlike most here, it is not Serializable.
 */
package com.talvolix.commonlib.callback.common;

public interface OCallback<V, I> {
    public int callback(V v, I i);
}
