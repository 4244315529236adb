/*
 * Single hook taking one typed value and returning an int.
 */
package com.talvolix.commonlib.callback.common;

public interface GlobalLayoutCallback<T> {

    int onGlobalLayout(T t);
}
