/*
 * Sends a permission result to a listener: a state at or below zero calls onPermissionDenied and
 * any higher state calls onPermissionGranted. A null listener is ignored, and exceptions thrown by
 * the listener are logged.
 */
package com.talvolix.commonlib.helper

import com.talvolix.commonlib.callback.common.PermissionsResultListener

/**
 * 处理权限助手
 */
class PermHelper {
    companion object {
        fun wrapper(permItem: PermissionsResultListener?, state: Int = 1) {
            try {
                if(null != permItem) {
                    if(0 >= state) {
                        permItem.onPermissionDenied()
                    } else {
                        permItem.onPermissionGranted()
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }
}
