/*
 * Forwards CCallback connection events to CallbackHelper.invokeConnected on the support fragment
 * manager, passing the connection type, or -1 when unconnected. Errors are logged, both methods
 * return 0, and inspect always reports false.
 */
package com.talvolix.baselib.ui.activity

import com.talvolix.commonlib.callback.common.CCallback
import com.talvolix.commonlib.helper.CallbackHelper
import com.talvolix.commonlib.helper.Log

abstract class StateBaseActivity :IdentityBaseActivity(),CCallback {

    override fun onConnected(type: Int):Int {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), type)
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 0
    }

    override fun onUnconnected():Int {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), -1)
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 0
    }

    override fun inspect(): Boolean {
        return false
    }
}
