/*
 * Base activity that builds each screen in a fixed order in onCreate. It registers a receiver that
 * finishes the activity when an ACTION_RECYCLER broadcast arrives, and unregisters it in
 * onDestroy. One LoadingDialog, created once, is shown, updated and dismissed through the dialog
 * helpers. The permission flow stores the listener and request code, may show a rationale dialog
 * first, and reports the outcome through PermHelper.wrapper, passing -1 on denial or error.
 * getResources resets the configuration to defaults on every call, so the system font scale never
 * changes layouts.
 */
package com.talvolix.baselib.ui.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.talvolix.baselib.R
import com.talvolix.baselib.ui.dialog.LoadingDialog
import com.talvolix.commonlib.callback.common.PermissionsResultListener
import com.talvolix.commonlib.helper.ContentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.PermHelper
import com.talvolix.commonlib.helper.PermissionHelper
import com.talvolix.commonlib.helper.StatusBarHelper
import com.talvolix.commonlib.helper.ToastHandler
import com.talvolix.commonlib.util.NetHelperUtil
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity : StateBaseActivity() {


    companion object {
        const val TYPE_1 = 0//类型[0:代表1,共1个]
        const val TYPE_2 = 1//类型[1:代表2,共2个]
        const val TYPE_3 = 2//类型[2:代表3,共3个]

        const val TYPE_N = -1//类型[-1:代表N,共N个]

        //广播常量
        const val ACTION_RECYCLER = "com.andly.bro"
    }


    //Loading[加载动画等]
    @JvmField
    var dialog: LoadingDialog? = null

    /**
     * Set only when a non-empty permission request starts. It is read later by
     * onRequestPermissionsResult and by the rationale dialog's cancel button, so only the most
     * recent request's listener is ever notified.
     */
    private var mListener: PermissionsResultListener? = null

    /**
     * Permission results are handled only when their request code equals this value, which starts
     * at 0.
     */
    private var mRequestCode = 0x00

    //广播接收者
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Any intent that matches the ACTION_RECYCLER filter finishes this activity, so one
        // broadcast closes every instance that registered the receiver and is still alive.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                finish()
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }


    /**
     * The order matters. initDialog reads hasCancel and mContext. ButterKnife.bind needs the view
     * that setContentView inflates. init runs last so that bound views exist. If any step throws,
     * the rest are skipped and only logged, but the receiver below is still registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Called with no arguments, so ContentHelper.buildLoading receives an empty argument
            // list for the first message.
            initDialog<Any>()
            initSetting()
            setContentView(getContentViewId())
            ButterKnife.bind(this)
            init()

        } catch (e: Throwable) {
            Log.e(e)
        }

        val iftFilter = IntentFilter(ACTION_RECYCLER)
        iftFilter.priority = 1000
        //注册广播接收者
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so only broadcasts from this
            // app's own process tree can reach it.
            registerReceiver(mBroadcastReceiver, iftFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mBroadcastReceiver, iftFilter)
        }
    }


    /**
     * Both overloads pass the activity window to StatusBarHelper and return its result unchanged.
     */
    fun setStatusColor(color: String?): Boolean {
        return StatusBarHelper.setStatusColor<Any>(window, color)
    }

    fun setStatusColor(color: Int): Boolean {
        return StatusBarHelper.setStatusColor<Any>(window, color)
    }

    /**
     * 显示弹窗吐丝
     * @param content                                       提示信息
     */
    fun showToast(content: CharSequence?) {
        ToastHandler.builder.display(content)
    }


    /**
     * A failed unregister is only logged. The loading dialog is dismissed before super.onDestroy
     * so it is not left showing on a window that is going away.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(mBroadcastReceiver)
        } catch (e: Throwable) {
            Log.e(e)
        }
        dismissDialog()

        super.onDestroy()
    }

    /**
     * Returns an empty string when the key is null or empty, or when the String extra is absent.
     */
    fun getIntentData(key: String?): String {
        return getIntentData(key, "")
    }

    /**
     * The extra type is picked from the runtime type of the default value. For String, a missing
     * extra keeps the default. For Int and Boolean the default is the fallback. For any other
     * type, or a null or empty key, the default comes back unchanged. Example: getIntentData("id",
     * 0) with no "id" extra returns 0.
     */
    fun <T> getIntentData(key: String?, value: T): T {
        var result = value
        try {
            if (!TextUtils.isEmpty(key)) {
                if (value is String) {
                    val data = intent.getStringExtra(key)
                    if (data != null) {
                        result = data as T
                    }
                } else if (value is Int) {
                    result = intent.getIntExtra(key, value) as T
                } else if (value is Boolean) {
                    result = intent.getBooleanExtra(key, value) as T
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        try {
            // Analytics session start. Any failure is logged so it cannot break resuming.
            MobclickAgent.onResume(this)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            MobclickAgent.onPause(this)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Does nothing when cs is null. Only a String or Int value is added as an extra. A value of
     * any other type, or null, still starts the activity, just without the extra.
     */
    fun toActivity(cs: Class<*>?, key: String?, value: Any?) {
        val intent = Intent()
        if (cs != null) {
            intent.setClass(this, cs)
            if (value is String) {
                intent.putExtra(key, value)
            } else if (value is Int) {
                intent.putExtra(key, value)
            }
            startActivity(intent)
        }
    }

    /**
     * Pairs keys[i] with values[i]. values must be at least as long as keys, or indexing throws,
     * and any extra values are ignored. Example: keys ("a","b") with values ["1","2","3"] puts a=1
     * and b=2.
     */
    fun toActivity(cs: Class<*>?, values: Array<String>, vararg keys: String) {
        val intent = Intent()
        if (cs != null) {
            intent.setClass(this, cs)
            for (i in keys.indices) {
                intent.putExtra(keys[i], values[i])
            }
            startActivity(intent)
        }
    }

    abstract fun getContentViewId(): Int

    fun toActivity(ac: Class<*>?) {
        startActivity(Intent(this, ac))
    }

    /**
     * The requestCode comes back to onActivityResult once the started activity finishes.
     */
    fun toActivityForResult(cs: Class<*>?, requestCode: Int) {
        startActivityForResult(Intent(this, cs), requestCode)
    }

    /**
     * Uses the same pairing rule as the array toActivity: values must be at least as long as keys.
     */
    fun toActivityForResult(cs: Class<*>?, values: Array<String>, requestCode: Int, vararg keys: String) {
        val intent = Intent(this, cs)
        for (i in keys.indices) {
            intent.putExtra(keys[i], values[i])
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Builds the intent without starting it. A null class gives an empty Intent.
     */
    fun intent(cs: Class<*>?): Intent {
        val intent = Intent()
        if (cs != null) {
            intent.setClass(this, cs)
        }
        return intent
    }

    /**
     * A null listener means nothing happens. Null or empty permissions report success at once.
     * Below API 23, permissions are not requested at runtime, so success is reported directly. Any
     * exception reports -1 to the listener.
     */
    fun performRequestPermissions(desc: String, permissions: Array<String>?, requestCode: Int, listener: PermissionsResultListener?) {
        if (listener != null) {
            try {
                if (permissions == null || permissions.isEmpty()) {
                    PermHelper.wrapper(listener)
                } else {
                    mListener = listener
                    mRequestCode = requestCode
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // checkEachSelfPermission returns true when at least one permission is
                        // still missing, so the request is made only in that case. Otherwise
                        // everything is already granted.
                        if (checkEachSelfPermission(permissions)) {
                            requestEachPermissions(desc, permissions, requestCode)
                        } else {
                            PermHelper.wrapper(listener)
                        }
                    } else {
                        PermHelper.wrapper(listener)
                    }
                }
            } catch (e: Throwable) {
                Log.e("Request permission error -> $e")
                PermHelper.wrapper(listener, -1)
            }
        }
    }

    /**
     * When any permission needs a rationale, a dialog with desc is shown first and the request is
     * made on confirm.
     */
    private fun requestEachPermissions(desc: String, permissions: Array<String>, requestCode: Int) {
        // 需要解释说明时先弹窗说明
        if (!shouldShowRequestPermissionRationale(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        } else {
            showRationaleDialog(desc, permissions, requestCode)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Confirm makes the real request.
     * Cancel shows a toast and reports -1 to the stored mListener, not to a parameter.
     */
    private fun showRationaleDialog(desc: String, permissions: Array<String>, requestCode: Int) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.tips))
            .setMessage(desc)
            .setPositiveButton(resources.getString(R.string.confirm)
            ) { _, _ -> ActivityCompat.requestPermissions(this@BaseActivity, permissions, requestCode) }
            .setNegativeButton(resources.getString(R.string.cancel)) { di, _ ->
                showToast("只有开启权限后才能进行下一步的操作")
                di.dismiss()
                PermHelper.wrapper(mListener, -1)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Returns true as soon as any permission needs a rationale, and false for an empty array.
     */
    private fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true at the first permission that is not granted. An empty array returns false.
     */
    private fun checkEachSelfPermission(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super runs PermBaseActivity's handler first. That handler keeps its own separate request
        // code and listener, so a request made through either class is matched only against that
        // class's code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == mRequestCode) {
            // Reports -1 when PermissionHelper.checkEachPermissionsGranted rejects the grant
            // results. Otherwise it reports success.
            if (!PermissionHelper.checkEachPermissionsGranted(*grantResults)) {
                PermHelper.wrapper(mListener, -1)
            } else {
                PermHelper.wrapper(mListener)
            }
        }
    }


    /**
     * Read once, when initDialog creates the dialog, to make it cancelable both by back and by
     * touching outside. Overriding it has no effect once the dialog exists.
     */
    open fun hasCancel(): Boolean {
        return true
    }

    /**
     * 初始化设置
     */
    open fun initSetting() {}

    /**
     * 初始化逻辑数据
     */
    abstract fun init()

    /**
     * 获取当前网络情况
     */
    protected open fun netType():Int {
        // Uses mContext from IBaseActivity, which is this activity itself.
        return NetHelperUtil.getNetWorkType(mContext)
    }

    /**
     * 初始化Loading[Dialog]对象
     */
    @Synchronized
    open fun <T> initDialog(vararg args: T): Dialog? {
        // The dialog is created only while the field is null, so args passed after the first call
        // are ignored. Use updateLoadingMessage to change the text. Returns null if creation
        // threw.
        try {
            if (dialog == null) {
                val cancel = hasCancel()
                val message = ContentHelper.buildLoading(*args).toString()
                dialog = LoadingDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(cancel)
                    .setCancelOutside(cancel)
                    .create()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return dialog
    }

    /**
     * Dismisses only a showing dialog and keeps the instance, so showDialog can display it again.
     */
    open fun dismissDialog(): Dialog? {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return dialog
    }


    /**
     * Does nothing when no dialog exists or when it is already showing.
     */
    open fun showDialog(): Dialog? {
        try {
            if (dialog != null && !dialog!!.isShowing) {
                dialog!!.show()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return dialog
    }


    /**
     * Passes the new message arguments to the existing dialog. It is a no-op before initDialog has
     * created one.
     */
    protected fun <T> updateLoadingMessage(vararg args: T): Dialog? {
        try {
            if (dialog != null) {
                dialog!!.setMessage(*args)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return dialog
    }

    /**
     * 调整系统字体大小,不影响App显示[默认为原字体大小]
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // setToDefaults resets every configuration field, fontScale included, and each call writes
        // this back into the shared Resources.
        val newConfig = Configuration()
        newConfig.setToDefaults()
        res.updateConfiguration(newConfig, res.displayMetrics)
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the reset above. Example: a system font scale of 1.3 is set back
        // to 1.0. The value of the expression is discarded.
        if (newConfig.fontScale != 1f) resources
        super.onConfigurationChanged(newConfig)
    }

    fun hideVirtualKey() {
        try {
            val window = window
            val decorView = window.decorView
            // API 12 to 18 only hide the navigation bar. API 19 and above also use immersive
            // sticky mode with stable full-screen layout. Lower levels are left unchanged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else if (Build.VERSION.SDK_INT >= 19) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    fun showVirtualKey() {
        try {
            val window = window
            val decorView = window.decorView
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                // View.VISIBLE is 0, so this clears every system UI flag.
                decorView.systemUiVisibility = View.VISIBLE
            } else if (Build.VERSION.SDK_INT >= 19) {
                // Keeps the full-screen layout flags but drops hide-navigation and immersive mode,
                // so content still lays out behind the bars.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }
}
