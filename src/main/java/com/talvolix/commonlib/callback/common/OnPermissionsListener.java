/*
 * Two parameterless hooks: one for a granted permission, one for a denial.
 */
package com.talvolix.commonlib.callback.common;

public interface OnPermissionsListener {

    void onPermissionGranted();

    void onPermissionDenied();
}
