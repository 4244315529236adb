/*
 * Forwards StateCallback events to CallbackHelper.invokeState with the support fragment manager. A
 * valid state passes its value and an invalid one passes -1. Errors are only logged, both methods
 * always return 0, and inspectState always reports true.
 */
package com.talvolix.baselib.ui.activity

import androidx.fragment.app.FragmentManager

import com.talvolix.commonlib.callback.common.StateCallback
import com.talvolix.commonlib.helper.CallbackHelper
import com.talvolix.commonlib.helper.Log

abstract class IdentityBaseActivity : PermBaseActivity(),StateCallback{

    /**
     * 管理状态回调
     */
    override fun <T> onValidState(value: T):Int {
        try {
            CallbackHelper.invokeState(managerAdapter(), value)
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 0
    }

    override fun onInvalidState():Int {
        try {
            CallbackHelper.invokeState(managerAdapter(), -1)
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 0
    }

    protected fun managerAdapter(): FragmentManager {
        return supportFragmentManager
    }

    override fun inspectState(): Boolean {
       return true
    }
}
