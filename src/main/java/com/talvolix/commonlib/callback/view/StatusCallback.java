/*
 * Two parameterless hooks, confirm and cancel.
 */
package com.talvolix.commonlib.callback.view;

public interface StatusCallback {

    void confirm();

    void cancel();
}
