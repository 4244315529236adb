/*
 * Starts a permission request through PermissionHelper and remembers the request code and
 * listener. When a result arrives with that code, it calls the listener's granted or denied
 * method. verifyPermission builds the requested set from the network and external storage
 * permissions plus any extras. On grant it invokes a MulCallback with the two stored arguments,
 * and on denial it shows the permission message. BaseActivity overrides onRequestPermissionsResult
 * and calls super, so this handler runs before that one, each with its own separate code and
 * listener.
 */
package com.talvolix.baselib.ui.activity

import android.Manifest

import com.talvolix.baselib.R
import com.talvolix.commonlib.callback.common.MulCallback
import com.talvolix.commonlib.callback.common.OnPermissionsListener
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.PermissionHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.ToastHandler

/**
 * 权限路由请求基类
 */
abstract class PermBaseActivity : IBaseActivity() {


    /**
     * Only the latest request's listener is kept. A second request made before the first result
     * replaces it, and results carrying the older code are then ignored.
     */
    private var mOnPermissionsListener: OnPermissionsListener? = null

    private var mRequestCode = 0x00

    /**
     * Exceptions thrown by the listener are logged and not passed on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == mRequestCode) {
                if (mOnPermissionsListener != null) {
                    if (PermissionHelper.checkEachPermissionsGranted(*grantResults)) {
                        mOnPermissionsListener!!.onPermissionGranted()
                    } else {
                        mOnPermissionsListener!!.onPermissionDenied()
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }


    /**
     * Uses the R.string.permission text as the explanation message.
     */
    fun requestPermissions(requestCode: Int, listener: OnPermissionsListener, vararg permissions: String?) {
        requestPermissions(ResourcesHelper.getString(R.string.permission), requestCode, listener, *permissions)
    }

    fun requestPermissions(message: String?, requestCode: Int, listener: OnPermissionsListener, vararg permissions: String?) {
        val ctx = mContext
        // The code and listener are stored before the helper call, so the later result can be
        // matched to this request.
        mRequestCode = requestCode
        mOnPermissionsListener = listener
       PermissionHelper.requestPermissions(ctx, message, requestCode, listener, *permissions)
    }

    /**
     * @param call
     * @param any                                           回调使用的[参数A]
     * @param value                                         回调使用的[参数B]
     * @param permissions                                   调用多个权限模式申请特定权限
     */
    fun <A, B> verifyPermission(call: MulCallback<A, B>?, any: A, value: B, vararg permissions: String): Int {
        // Uses the fixed request code 0x01.
        return verifyPermission(call, any, value, 0x01, *permissions)
    }

    /**
     * 中心申请权限控制
     * @param call
     * @param any                                           回调使用的[参数A]
     * @param value                                         回调使用的[参数B]
     * @param permissions                                   调用多个权限模式申请特定权限
     */
    fun <A, B> verifyPermission(call: MulCallback<A, B>?, any: A, value: B, code: Int, vararg permissions: String): Int {
        try {
            // 默认附带网络及存储读写权限
            val cache = object : HashSet<String>() {
                init {
                    add(Manifest.permission.INTERNET)
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // A Kotlin vararg is never null, so only the empty case matters here.
                    if (!permissions.isNullOrEmpty()) {
                        addAll(listOf(*permissions))
                    }
                }
            }
            val array = cache.toTypedArray()
            requestPermissions(code, object : OnPermissionsListener {
                override fun onPermissionGranted() {
                    try {
                        if (call != null) {
                            call.invoke(any, value)
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }

                override fun onPermissionDenied() {
                    try {
                        ToastHandler.builder.display(getString(R.string.permission))
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            }, *array)
        } catch (e: Throwable) {
            Log.e(e)
            // -1 means only that setting up the request threw. A return of 0 means the request was
            // started, not that it was granted.
            return -1
        }
        return 0
    }
}
