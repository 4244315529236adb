/*
 * Valid and invalid state hooks returning int codes, plus a boolean state check.
 */
package com.talvolix.commonlib.callback.common;

public interface StateCallback {

    <T> int onValidState(T t);

    int onInvalidState();

    boolean inspectState();
}
