/*
 * Same granted/denied pair as OnPermissionsListener, declared as a separate type.
 */
package com.talvolix.commonlib.callback.common;

public interface PermissionsResultListener {

    public void onPermissionGranted();

    public void onPermissionDenied();

}
