/*
 * Callback pair for an HTTP request: data on success, a description on failure.
 */
package com.lorrilio.lifes.talvolix.inter;

public interface OnHttpCallBack {
    void onSuccessful(String data);
    void onFailed(String desc);
}
