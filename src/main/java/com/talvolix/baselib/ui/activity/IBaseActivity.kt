/*
 * Root of the activity chain. It exposes the activity itself as mContext and, on every onStop,
 * calls ToastHelper.hideTips unless a subclass overrides hideTips to return false.
 */
package com.talvolix.baselib.ui.activity

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talvolix.commonlib.helper.ToastHelper

abstract class IBaseActivity : AppCompatActivity() {

    //基类[加载组件中心]
    @JvmField
    val mContext: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        if (hideTips()) {
            ToastHelper.hideTips(mContext)
        }
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    protected open fun hideTips(): Boolean {
        return true
    }
}
