/*
 * Produces a typed value from any number of untyped arguments.
 */
package com.talvolix.commonlib.callback.view;

public interface VCallback<T> {

    T value(Object... args);
}
