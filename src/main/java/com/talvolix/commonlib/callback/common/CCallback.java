/*
 * Connection hooks that return int codes, plus a boolean inspect check.
 */
package com.talvolix.commonlib.callback.common;

public interface CCallback {

    int onConnected(int i);

    boolean inspect();

    int onUnconnected();
}
