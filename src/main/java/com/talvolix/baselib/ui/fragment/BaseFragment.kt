package com.talvolix.baselib.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife

import com.talvolix.baselib.R
import com.talvolix.baselib.ui.activity.BaseActivity
import com.talvolix.baselib.ui.dialog.LoadingDialog
import com.talvolix.commonlib.callback.common.CCallback
import com.talvolix.commonlib.callback.common.PermissionsResultListener
import com.talvolix.commonlib.callback.common.StateCallback
import com.talvolix.commonlib.helper.CallbackHelper
import com.talvolix.commonlib.helper.ContentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.PermHelper
import com.talvolix.commonlib.helper.PermissionHelper
import com.talvolix.commonlib.helper.StatusBarHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.helper.ToastHandler
import com.talvolix.commonlib.util.NetHelperUtil

/**
 * Fragment Base class
 *
 * Abstract class, other business Fragments must inherit the current Fragment
 */
abstract class BaseFragment : Fragment(), CCallback, StateCallback {

  /**
   * Default page index
   */
  @JvmField protected val DEFAULT_PAGE = 1

  /**
   * Screen Context
   */
  @JvmField var mContext: Activity? = null

  /**
   * Loading Dialog
   */
  private var mDialog: Dialog? = null

  /**
   * Permission callback
   */
  private var mListener: PermissionsResultListener? = null

  /**
   * Permission request code
   */
  private var mRequestCode = 0

  /**
   * 绑定到Activity时缓存宿主Activity
   *
   * @param context 上下文
   */
  override fun onAttach(context: Context) {
    // Cache the host here so the dialog, permission and navigation helpers can use it from
    // onCreateView on; it stays null if the fragment has no host activity.
    super.onAttach(context)
    mContext = activity
  }

  /**
   * When the page is created and drawn...priority external initialization
   *
   * @param inflater           View painter
   * @param container          Container for holding View
   * @param savedInstanceState Parameter collection
   * @return View
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    try {
      try {
        // The dialog is prepared before initialData so subclasses can show it from there.
        initDialog<Any?>()
        initialData()
        val layoutId = layoutId
        // -1 is the default layoutId and means the subclass inflates no layout of its own.
        if (-1 != layoutId) {
          return getMyRootView(inflater, layoutId, container)
        }
      } catch (ignore: Throwable) {
        Log.e(ignore)
      }
      // With no layout, or if inflation threw, this falls back to the Fragment's own view, which
      // is usually null.
      val view = super.onCreateView(inflater, container, savedInstanceState)
      if (null != view) {
        return view
      }
    } catch (ignore: Throwable) {
      Log.e(ignore)
    }
    // onCreateView must return a non-null View, so a placeholder with the app name is used as the
    // last resort.
    val textView = TextView(mContext)
    textView.setText(R.string.app_name)
    return textView
  }

  /**
   * View Create complete callback
   *
   * @param view               View
   * @param savedInstanceState Param set Up
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      super.onViewCreated(view, savedInstanceState)

      //Special compatible protocol
      val v: Any? = view.getTag(R.id.state)
      // The tag is true only when binding or initialView failed in getMyRootView. initialView is
      // retried once here, and the tag is then reset so it does not run again.
      if (null != v && v is Boolean) {
        if (v) {
          initialView()
          view.setTag(R.id.state, false)
        }
      }
    } catch (ignore: Throwable) {
      Log.e(ignore)
    }
  }

  /**
   * @param type net type
   * @return current network value
   */
  override fun onConnected(type: Int): Int {
    try {
      // Forwards the network type to the child fragments; -1 below marks that there is no network.
      // The return value is always 0.
      CallbackHelper.invokeConnected(managerAdapter(), type)
    } catch (igonore: Throwable) {
      Log.e(igonore)
    }

    return 0
  }

  /**
   * Non-Network
   */
  override fun onUnconnected(): Int {
    try {
      CallbackHelper.invokeConnected(managerAdapter(), -1)
    } catch (igonore: Throwable) {
      Log.e(igonore)
    }

    return 0
  }

  /**
   * Network callback internal processing
   *
   * @param value result param
   * @return current state value
   */
  override fun <T> onValidState(value: T): Int {
    try {
      // Forwards the state to the child fragments; -1 below marks an invalid state. The return
      // value is always 0.
      CallbackHelper.invokeState(managerAdapter(), value)
    } catch (igonore: Throwable) {
      Log.e(igonore)
    }

    return 0
  }

  /**
   * Non-Network
   */
  override fun onInvalidState(): Int {
    try {
      CallbackHelper.invokeState(managerAdapter(), -1)
    } catch (igonore: Throwable) {
      Log.e(igonore)
    }

    return 0
  }

  /**
   * @param color The new color Value in hexadecimal format
   * @return whether set Success ?
   */
  fun setStatusColor(color: String): Boolean {
    // This must only be called while attached, or mContext!! throws.
    return StatusBarHelper.setStatusColor(mContext!!.window, color, 0)
  }

  /**
   * @param color The new color Value
   * @return whether set Success ?
   */
  fun setStatusColor(color: Int): Boolean {
    return StatusBarHelper.setStatusColor(mContext!!.window, color, 0)
  }

  /**
   * Internal callback method
   *
   * @param inflater    View painter
   * @param layoutId    root layout name ID
   * @param container   Layout Container
   * @return The final drawn View
   */
  fun getMyRootView(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): View {
    // Inflating with attachToRoot false is required; the parent attaches the returned view.
    val view = inflater.inflate(layoutId, container, false)
    try {
      //绑定View控件
      ButterKnife.bind(this, view)
      //初始化控件相关值
      initialView()
    } catch (ignore: Throwable) {
      //降级方案
      try {
        // Defers initialView to onViewCreated instead of losing the view.
        view.setTag(R.id.state, true)
      } catch (ignore1: Throwable) {
        Log.e(ignore1)
      }
    }

    return view
  }

  /**
   * Prompt
   *
   * @param content Prompt
   */
  fun showToast(content: CharSequence) {
    ToastHandler.builder.display(content)
  }

  /**
   * Get value from current execution Intent
   *
   * @param key  KEY
   * @param value  default value
   * @return result
   */
  fun <T> getIntentData(key: String?, value: T): T {
    return getValue(key, value)
  }

  /**
   * Intent Access operation
   *
   * @param key   KEY
   * @param value The default value
   * @return final value
   */
  fun <T> getValue(key: String?, value: T): T {
    try {
      if (!TextUtils.isEmpty(key)) {
        // A null or empty key returns the default without reading the intent.
        val intent = requireActivity().intent
        if (null != intent) {
          var v: Any? = null
          when (value) {
            is String -> {
              // A missing String extra gives null, so the default is returned below.
              v = intent.getStringExtra(key)
            }
            is Int -> {
              v = intent.getIntExtra(key, value)
            }
            is Boolean -> {
              v = intent.getBooleanExtra(key, value)
            }
            else -> {
              // Types other than String, Int and Boolean are never read from the intent.
              v = value
            }
          }
          if (null != v) {
            return v as T
          }
        }
      }
    } catch (ignore: Throwable) {
      Log.e(ignore)
    }

    return value
  }

  /**
   * Jump to next page
   *
   * @param clazz   Destination paging class
   */
  fun toActivity(clazz: Class<out Activity?>?) {
    startActivity(Intent(mContext, clazz))
  }

  /**
   * Jump parameters to next page
   *
   * @param clazz      Destination paging class
   * @param key        Key
   * @param value      Value
   */
  fun toActivity(
    clazz: Class<out Activity?>?, key: String?, value: Any?,
  ) {
    val intent = Intent(mContext, clazz)
    if (value is String) {
      // Only String and Int values are put; any other value starts the activity without an extra.
      intent.putExtra(key, value as String)
    } else if (value is Int) {
      intent.putExtra(key, value as Int)
    }
    startActivity(intent)
  }

  /**
   * Jump parameter collection to next page
   *
   * @param clazz     Destination paging class
   * @param values    Data source
   * @param keys      Key Set Destination paging class
   */
  fun toActivity(
    clazz: Class<out Activity?>?, values: Array<String?>, vararg keys: String?,
  ) {
    val intent = Intent(mContext, clazz)
    var i = 0
    val len = keys.size
    while (i < len) {
      // values must hold at least as many entries as keys, or this throws; values beyond keys.size
      // are ignored.
      intent.putExtra(keys[i], values[i])
      i++
    }
    startActivity(intent)
  }

  /**
   * Jump to next page and wait for return result
   *
   * @param  clazz        Destination paging class
   * @param  requestCode  Request code
   */
  fun toActivityForResult(clazz: Class<out Activity?>?, requestCode: Int) {
    startActivityForResult(Intent(mContext, clazz), requestCode)
  }

  /**
   * Jump to next page and wait for return result
   *
   * @param clazz         Destination paging class
   * @param values        Data source
   * @param requestCode   Request code
   * @param keys          Key Set
   */
  fun toActivityForResult(
    clazz: Class<out Activity?>?,
    values: Array<String?>,
    requestCode: Int,
    vararg keys: String?,
  ) {
    val intent = Intent(mContext, clazz)
    var i = 0
    val len = keys.size
    while (i < len) {
      intent.putExtra(keys[i], values[i])
      i++
    }
    startActivityForResult(intent, requestCode)
  }

  /**
   * Fragment Management Monitor
   *
   * @return Fragment管理器
   */
  protected fun managerAdapter(): FragmentManager {
    return childFragmentManager
  }

  /**
   * 当前Fragment权限操作
   *
   * @param message 提示信息
   * @param permissions  权限合集
   * @param requestCode 权限请求码
   * @param listener 权限回调
   */
  fun performRequestPermissions(
    message: String, permissions: Array<String>?,
    requestCode: Int, listener: PermissionsResultListener?,
  ) {
    // With a null listener nothing is requested and nothing is reported.
    if (null != listener) {
      try {
        if (null == permissions || permissions.isEmpty()) {
          // An empty permission list counts as granted at once.
          PermHelper.wrapper(listener)
          return
        }

        // Only one request is tracked at a time; a new call replaces the listener and code checked
        // in onRequestPermissionsResult.
        mListener = listener
        mRequestCode = requestCode

        //6.0以上才支持运行时权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // checkEachSelfPermission is true when at least one permission is not yet granted; if
          // all are granted, success is reported without asking.
          if (checkEachSelfPermission(permissions)) {
            requestEachPermissions(message, permissions, requestCode, listener)
          } else {
            PermHelper.wrapper(listener)
          }
        } else PermHelper.wrapper(listener)
      } catch (e: Throwable) {
        Log.e("Request permission error -> $e")
        PermHelper.wrapper(listener, -1)
      }
    }
  }

  /**
   * 当前Fragment权限遍历请求操作
   *
   * @param message 提示信息
   * @param permissions  权限合集
   * @param requestCode 权限请求码
   * @param listener 权限回调
   */
  private fun requestEachPermissions(
    message: String, permissions: Array<String>,
    requestCode: Int, listener: PermissionsResultListener?,
  ) {
    try { //处理某条权限而被拒绝后不在提示的问题
      // If any permission needs a rationale, the explanation comes first and the request follows
      // only after confirmation.
      if (shouldShowRequestPermissionRationale(permissions)) {
        showRationaleDialog(message, permissions, requestCode, listener)
      } else {
        requestPermissions(permissions, requestCode)
      }
    } catch (e: Throwable) {
      PermHelper.wrapper(listener, -1)
      Log.e(e)
    }
  }

  /**
   * 当前Fragment权限被拒绝后执行文案提示
   *
   * @param message 提示信息
   * @param permissions  权限合集
   * @param requestCode 权限请求码
   * @param listener 权限回调
   */
  private fun showRationaleDialog(
    message: String, permissions: Array<String>,
    requestCode: Int, listener: PermissionsResultListener?,
  ) {
    try {
      // Not cancelable, so the listener is always told the outcome through one of the two buttons.
      AlertDialog.Builder(mContext!!).setTitle(getString(R.string.tips)).setMessage(message)
        .setPositiveButton(resources.getString(R.string.confirm)) { di, i ->
          try {
            requestPermissions(permissions, requestCode)
          } catch (e: Throwable) {
            PermHelper.wrapper(listener, -1)
            Log.e(e)
          }
        }.setNegativeButton(resources.getString(R.string.cancel)) { di, i ->
          try {
            PermHelper.wrapper(listener, -1)
            di.dismiss()
          } catch (e: Throwable) {
            Log.e(e)
          }
        }
        .setCancelable(false).show()
    } catch (e: Throwable) {
      PermHelper.wrapper(listener, -1)
      Log.e(e)
    }
  }

  /**
   * 当前fragment业务层面权限判断
   *
   * @param permissions  权限合集
   */
  private fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean {
    for (pers in permissions) {
      if (shouldShowRequestPermissionRationale(pers)) {
        return true
      }
    }

    return false
  }

  /**
   * 判断当前fragment是否存在尚未允许的权限
   *
   * @param permissions  权限合集
   */
  private fun checkEachSelfPermission(permissions: Array<String>): Boolean {
    for (perm in permissions) {
      if (ContextCompat.checkSelfPermission(
          mContext!!,
          perm
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        return true
      }
    }

    return false
  }

  /**
   * 执行当前fragment权限必要操作
   *
   * @param requestCode 权限请求码
   * @param permissions 权限合集
   * @param grantResults 授权结果集合
   */
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Results for other request codes are left to the superclass.
    if (requestCode == mRequestCode) {
      val isAllGranted: Boolean = PermissionHelper.checkEachPermissionsGranted(*grantResults)
      if (!isAllGranted) {
        PermHelper.wrapper(mListener, -1)
      } else {
        PermHelper.wrapper(mListener)
      }
    }
  }

  /**
   * Get network type
   *
   * @return Net Type
   */
  open fun netType(): Int {
    return NetHelperUtil.getNetWorkType(mContext)
  }

  /**
   * Update the Loading prompt
   *
   * @param args The prompt
   * @return value
   */
  protected fun <T : Any?> updateLoadingMessage(vararg args: T): Dialog? {
    try {
      if (mDialog is LoadingDialog) {
        (mDialog as LoadingDialog).setMessage(*args)
      }
    } catch (e: Throwable) {
      Log.e(e)
    }
    return mDialog
  }

  /**
   * Init loading
   *
   * @param args Prompt
   * @return The initialized Dialog
   */
  protected open fun <T : Any?> initDialog(vararg args: T): Dialog? {
    try {
      try {
        // The host's dialog is reused when allowed. If that throws or yields null, a LoadingDialog
        // of this fragment's own is built.
        if (dialogMatcherActivity() && mContext is BaseActivity) {
          mDialog = (mContext as BaseActivity).initDialog(*args)
        }
      } catch (ignore: Throwable) {
        Log.e(ignore)
      }
      if (null == mDialog) {
        mDialog = LoadingDialog.Builder(mContext).setMessage(ContentHelper.buildLoading(*args))
          .setCancelable(cancelable()).create()
      }
    } catch (ignore: Throwable) {
      Log.e(ignore)
    }
    return mDialog
  }

  /**
   * Show loading
   *
   * @return The Dialog
   */
  protected open fun showDialog(): Dialog? {
    try {
      if (null != mDialog) {
        // A non-null mDialog counts as shared only when the host is a BaseActivity, so the cast
        // below holds.
        if (hasActivityDialog()) {
          (mContext as BaseActivity).showDialog()
        } else {
          if (!mDialog!!.isShowing) {
            mDialog!!.show()
          }
        }
      }
    } catch (e: Throwable) {
      Log.e(e)
    }
    return mDialog
  }

  /**
   * @param args decide dismiss all dialog ?
   * @return dismiss the Dialog
   */
  protected open fun dismissDialog(vararg args: Boolean?): Dialog? {
    try {
      try {
        // The host's dialog is dismissed when it is the shared one or when the flag from args is
        // set; otherwise only this fragment's own dialog is handled below.
        if (!(hasActivityDialog()) && !(StringHandler.find(false, *args) as Boolean)
        ) {
          //跳过优先处理Activity
        } else {
          if (mContext is BaseActivity) {
            if (null != (mContext as BaseActivity).dialog) {
              (mContext as BaseActivity).dismissDialog()
            }
          }
        }
      } catch (ignore: Throwable) {
        Log.e(ignore)
      }

      if (null != mDialog) {
        if (mDialog!!.isShowing) {
          mDialog!!.dismiss()
        }
      }
    } catch (ignore: Throwable) {
      Log.e(ignore)
    }

    return mDialog
  }

  /**
   * Destroy all the Dialog
   *
   * @return Dialog实例
   */
  protected fun dismissAllDialog(): Dialog? {
    return dismissDialog(true)
  }

  /**
   * @return Whether is same with Activity hold's dialog ?
   */
  private fun hasActivityDialog(): Boolean {
    try {
      if (null == mDialog) {
        // A null mDialog counts as shared, which makes dismissDialog also dismiss the host's
        // dialog.
        return true
      }
      if (mContext is BaseActivity) {
        if (mDialog === (mContext as BaseActivity).dialog) {
          return true
        }
      }
    } catch (e: Throwable) {
      Log.e(e)
    }

    return false
  }

  /** Hide the virtual key | 隐藏虚拟键盘 */
  fun hideVirtualKey() {
    try {
      val decorView = mContext!!.window.decorView
      // API 11 and below are left unchanged.
      if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      } else if (Build.VERSION.SDK_INT >= 19) {
        // for new api versions.
        decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
              // Sticky immersive mode lets a swipe bring the navigation bar back briefly before it
              // hides again.
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
      }
    } catch (e: Throwable) {
      Log.e(e)
    }
  }

  /** Show the virtual key | 展示虚拟键盘 */
  fun showVirtualKey() {
    try {
      val decorView = mContext!!.window.decorView
      if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
        decorView.systemUiVisibility = View.VISIBLE
      } else if (Build.VERSION.SDK_INT >= 19) {
        // The layout flags are kept so the content does not shift when the navigation bar returns.
        decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      }
    } catch (e: Throwable) {
      Log.e(e)
    }
  }

  /** Whether the loading dialog can be cancelled | 加载框是否可取消 */
  protected open fun cancelable(): Boolean {
    return true
  }

  /** Whether to reuse the host Activity's loading dialog | 是否复用Activity的加载框 */
  protected open fun dialogMatcherActivity(): Boolean {
    return true
  }

  /**
   * 初始化布局名称ID
   *
   * @return The root ID | 返回当前布局的根名称ID
   */
  open val layoutId: Int
    get() = -1

  /**
   * 初始化将要的数据 | 用作初始化即将要的数据参数值
   */
  open fun initialData() {

  }

  /**
   * [CCallback.inspect]
   */
  override fun inspect(): Boolean {
    return false
  }

  /**
   * [CCallback.inspectState]
   */
  override fun inspectState(): Boolean {
    return true
  }

  /**
   * 初始化布局控件宽高 | 操作控件View内部初始化
   */
  open fun initialView() {

  }
}
