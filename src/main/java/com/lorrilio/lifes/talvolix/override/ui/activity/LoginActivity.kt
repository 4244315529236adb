/*
 * Drives a phone-number login screen that collects a phone number and an SMS verification code.
 * For new users it also collects an activation code and a store name, posts them to the server,
 * and opens either the main screen or a store list. Text watchers on four inputs fill
 * mPhoneNumber, mVerifyCode and mActiveCode as the user types. They trigger queryNumber, whose
 * answer sets mState and so whether the new-user rows show, and queryStore, which gets a location
 * and then a store. Every server answer passes through updateToPage, which branches on the bean
 * type it receives. A hidden debug panel, opened by a key sequence, a long press and a password,
 * switches the API environment. The companion functions let other screens send a store-login
 * request and store the returned user in the application.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.baidu.location.BDLocation
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talvolix.baselib.constant.AppConfig
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.PhoneHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.helper.SystemHelper
import com.talvolix.commonlib.helper.ToastHandler
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.OkGoHelper
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.base.LocationActivity
import com.lorrilio.lifes.talvolix.override.api.ApiService
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginSelectBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginStoreBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserCodeRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserInfoRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserNumberRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserSelectRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserStoreRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserInfoDataBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserNumberDataBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserSelectDataBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserStoreDataBean
import com.lorrilio.lifes.talvolix.override.api.controller.Environment
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager
import com.lorrilio.lifes.talvolix.override.handler.MapHandler
import com.lorrilio.lifes.talvolix.override.handler.StoreHandler
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.push.helper.PushResponseInterceptor
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.override.widget.TextClickableSpan
import com.lorrilio.lifes.talvolix.override.widget.basedialog.AskDialog
import com.lorrilio.lifes.talvolix.override.widget.basedialog.BaseFragDialog
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity
import com.lorrilio.lifes.talvolix.ui.ip.Agrement2Activity
import com.lorrilio.lifes.talvolix.ui.ip.AgrementActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil

/**
 * Builds on LocationActivity, which supplies mLongitude, mLatitude, updateLocationConfig and
 * checkPermAndLocation, and handles its own click events through onClick.
 */
class LoginActivity : LocationActivity(), View.OnClickListener {
    /**
     * Holds the three environment buttons. It is assigned only in initDebug, and only when
     * ApiService.matchServer() returns a server. configEnvironment reads it, and its try block
     * logs anything that goes wrong there.
     */
    private lateinit var mConfigs: MutableList<AppCompatTextView>
    /**
     * Returns the opposite of whatever the base class reports for hasCancel.
     */
    override fun hasCancel() = !super.hasCancel()

    override fun initSetting() {
        try {
            // Sets a fully transparent status bar before the base setup runs. Any throw from
            // either call is logged, so init can still run afterwards.
            setStatusColor("#00FFFFFF")
            super.initSetting()
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Runs initDebug first so the environment buttons and the password field are wired before the
     * rest of the screen. It then sets up the visuals, the privacy consent, the click and
     * long-press handlers, and one text watcher per input field.
     */
    override fun init() {
        initDebug()
        // The title is ten tab characters, so the bar shows only blank space at 17sp in white.
        findViewById<MultipleTitleBar>(R.id.mtb_title).setTitle(
            StringHandler.fill("\t", 10), ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE
        )
        // Pads the middle block by three quarters of the status bar height. For example, a 40 px
        // status bar gives int(30.0) = 30 px.
        ViewHelper.setPadding(findViewById<LinearLayout>(R.id.middle_container), (ViewHelper.getStatusHeight() * 0.75f).toInt())
        // Loads the header as a GIF, shows a placeholder drawable until it arrives, and turns off
        // Glide's default animation.
        Glide.with(mContext).load("https://assets.example/card/header.gif")
            .asGif().placeholder(R.drawable.line_shape).dontAnimate().into(findViewById<AppCompatImageView>(R.id.iv_scene))
        // The consent dialog opens on every start until the "agree" preference has been stored as
        // true.
        if (!SharedPrefsHelper.getValue("agree", false))
            showDialogPrivacy()
        // If the checkbox is unticked at this point, the stored consent is cleared. The dialog
        // therefore returns on the next start unless the box gets ticked, and the listener at the
        // end of init writes the flag back.
        if (!findViewById<CheckBox>(R.id.checkbox).isChecked)
            SharedPrefsHelper.putValue("agree", false)
        // Makes all three debug layers transparent, so nothing of them shows until they become
        // visible.
        arrayOf<ViewGroup>(
            findViewById<FrameLayout>(R.id.debug_container),
            findViewById<RelativeLayout>(R.id.debug_one_container),
            findViewById<LinearLayout>(R.id.debug_two_container)
        ).forEach { container -> container.setBackgroundColor(0x00000000) }
        // Every one of these views sends its clicks to onClick, which dispatches on the view id.
        arrayOf<AppCompatTextView>(
            findViewById<AppCompatTextView>(R.id.tv_value_two),
            findViewById<AppCompatTextView>(R.id.tv_two),
            findViewById<AppCompatTextView>(R.id.tv_three),
            findViewById<AppCompatTextView>(R.id.tv_submit_login),
            findViewById<AppCompatTextView>(R.id.tv_debug),
            findViewById<AppCompatTextView>(R.id.tv_alpha),
            findViewById<AppCompatTextView>(R.id.tv_release),
            findViewById<AppCompatTextView>(R.id.tv_submit)
        ).forEach { view -> view.setOnClickListener(this) }
        // The long press opens the debug layer only after volume up and then volume down have
        // raised mDebugFlag to 3. It returns true, so the press is always consumed.
        findViewById<TextView>(R.id.title_middle_name).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                try {
                    if (2 < mDebugFlag) {
                        findViewById<FrameLayout>(R.id.debug_container).visibility = View.VISIBLE
                    } else {
                        Log.e("$view")
                    }
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
                return true
            }
        })
        // The array is nullable and each entry goes through ?.let, so a view missing from the
        // layout is skipped instead of crashing.
        arrayOf<AppCompatEditText?>(
            findViewById<AppCompatEditText>(R.id.et_type_one),
            findViewById<AppCompatEditText>(R.id.et_type_two),
            findViewById<AppCompatEditText>(R.id.et_type_three),
            findViewById<AppCompatEditText>(R.id.et_type_four)
        ).forEach { view: AppCompatEditText? ->
            view?.let {
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(editable: Editable?) {}
                    // The same watcher code serves all four fields and tells them apart by it.id.
                    // Each branch is wrapped in a try, so an error in one keystroke is only
                    // logged.
                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                        try {
                            // Strips every space before storing. For example, a formatted "138
                            // 0013 8000" becomes "13800138000", which is 11 characters.
                            val text = replace(sequence)
                            when (it.id) {
                                R.id.et_type_one -> {
                                    // The phone number is stored before PhoneHelper.format touches
                                    // the field, so mPhoneNumber always holds the text without
                                    // spaces.
                                    mPhoneNumber = text
                                    PhoneHelper.format(it)
                                    // A number counts as valid from 11 characters upward, so the
                                    // label above the field is highlighted from then on.
                                    val valid = hasPhoneNumber()
                                    findViewById<AppCompatTextView>(R.id.tv_type_one).isSelected = valid
                                    // When the number stops being valid, the code, activation and
                                    // store fields are cleared. An empty UserNumberDataBean then
                                    // resets mState and hides the new-user rows.
                                    if (!valid) {
                                        arrayOf<AppCompatEditText>(
                                            findViewById<AppCompatEditText>(R.id.et_type_two),
                                            findViewById<AppCompatEditText>(R.id.et_type_three),
                                            findViewById<AppCompatEditText>(R.id.et_type_four)
                                        ).forEach { item -> item.setText("") }
                                        updateToPage(UserNumberDataBean())
                                    } else {
                                        // Each change while the number is valid sends a fresh
                                        // LoginPhone request, which updates mState.
                                        queryNumber()
                                    }
                                }
                                R.id.et_type_two -> {
                                    // The filter runs after text was captured, so mVerifyCode is
                                    // taken from the text before filtering.
                                    PhoneHelper.filter(it)
                                    mVerifyCode = text
                                    val valid = hasVerifyCode()
                                    findViewById<AppCompatTextView>(R.id.tv_type_two).isSelected = valid
                                    // A store lookup needs a new user, an activation code of 8 or
                                    // more characters, and a verification code of 5 or more.
                                    if (hasNewUser() && hasActiveCode() && valid) queryStore()
                                }
                                R.id.et_type_three -> {
                                    mActiveCode = text
                                    PhoneHelper.filter(it)
                                    val valid = hasActiveCode()
                                    findViewById<AppCompatTextView>(R.id.tv_type_three).isSelected = valid
                                    // Shortening the activation code below 8 characters clears the
                                    // store name. A valid one starts queryStore even if no
                                    // verification code has been typed yet.
                                    if (!valid) findViewById<AppCompatEditText>(R.id.et_type_four)?.setText("")
                                    else queryStore()
                                }
                                R.id.et_type_four -> {
                                    // The store row is highlighted as soon as its field contains
                                    // any text.
                                    findViewById<AppCompatTextView>(R.id.tv_type_four).isSelected = 0 < text.length
                                }
                                else -> Log.e("$sequence $it")
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                    }
                })
            }
        }
        // Each toggle writes the consent flag that init and showDialogPrivacy read.
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SharedPrefsHelper.putValue("agree",true)
            } else {
                SharedPrefsHelper.putValue("agree",false)
            }
        }
    }



    /**
     * Dispatches clicks by view id. Any throw from a handler is logged, so a failed click never
     * crashes the screen.
     */
    override fun onClick(view: View?) {
        try {
            when (view?.id) {
                // Opens the first agreement page with request code 1. The tv_three branch below
                // uses request code 2.
                R.id.tv_two->{
                    val intent = Intent()
                    intent.setClass(mContext, AgrementActivity::class.java)
                    this.startActivityForResult(intent, 1)
                }
                R.id.tv_three->{
                    val intent = Intent()
                    intent.setClass(mContext, Agrement2Activity::class.java)
                    this.startActivityForResult(intent, 2)
                }
                R.id.tv_submit_login -> {
                    // Called with no arguments, this disables the submit button. Every rejection
                    // path below re-enables it with resetSubmit(true).
                    resetSubmit()
                    // Accepts phone numbers of 11 to 13 characters inclusive. hasPhoneNumber only
                    // requires more than 10, so 14 or more characters pass the watcher but fail
                    // here.
                    if (11 > mPhoneNumber.length || 13 < mPhoneNumber.length) {
                        showToast("请输入正确手机号")
                        resetSubmit(true)
                    } else {
                        // Accepts verification codes of 5 to 8 characters.
                        if (5 > mVerifyCode.length || 8 < mVerifyCode.length) {
                            showToast("请输入正确验证码")
                            resetSubmit(true)
                        } else {
                            // Existing users skip the activation and location checks and post
                            // straight away.
                            if (!hasNewUser()) postData()
                            else {
                                // Accepts activation codes of 8 to 10 characters. Shorter or
                                // longer codes re-enable the button with a toast.
                                if (8 > mActiveCode.length || 10 < mActiveCode.length) {
                                    showToast("请输入正确激活码")
                                    resetSubmit(true)
                                } else verifyRange {
                                    try {
                                        if (!mActiveState) {
                                            showToast(mActiveTips)
                                            resetSubmit(true)
                                        } else postData()
                                    } catch (throwable: Throwable) {
                                        Log.e(throwable)
                                    }
                                }
                            }
                        }
                    }
                }
                // Clears any old code before asking for a new one, and uses the same 11 to 13
                // length rule as submit.
                R.id.tv_value_two -> {
                    findViewById<AppCompatEditText>(R.id.et_type_two)?.setText("")
                    if (11 > mPhoneNumber.length || 13 < mPhoneNumber.length) showToast("请输入正确手机号")
                    else queryVerifyCode()
                }
                // The environment buttons below only take effect while the debug layer is visible,
                // because configEnvironment checks that.
                R.id.tv_submit -> submitDebug()
                R.id.tv_debug -> configEnvironment(Environment.DEVELOP)
                R.id.tv_alpha -> configEnvironment(Environment.TESTING)
                R.id.tv_release -> configEnvironment(Environment.PRODUCT)
                else -> Log.e("$view")
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always falls
     * outside the 2000 ms window.
     */
    private var mExitTime:  Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            // Back never finishes the activity directly. A second press within 2000 ms of the
            // first sends the "com.andly.bro" broadcast. Otherwise the press time is stored and a
            // hint is shown.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (2000 >= System.currentTimeMillis() - mExitTime) sendBroadcast(Intent().apply { action = "com.andly.bro" })
                else {
                    mExitTime = System.currentTimeMillis()
                    showToast("再按一次退出应用")
                }
                return true
            }
            // Volume-up is the first step of the debug unlock. It moves mDebugFlag from 0 to
            // 1 and restarts the mDelayMillis reset timer. Volume keys are always consumed here,
            // so they never change the system volume on this screen.
            if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
                if (0 == mDebugFlag) {
                    mDebugFlag++
                    findViewById<FrameLayout>(R.id.debug_container).removeCallbacks(mDebugTask)
                    findViewById<FrameLayout>(R.id.debug_container).postDelayed(mDebugTask, mDelayMillis)
                }
                return true
            }
            // Volume-down only counts right after volume-up. It moves the flag from 1 to 3,
            // and the long press on the title then needs the flag above 2. So the sequence is up,
            // down, long press, all within 10 s of the last key, before mDebugTask sets the flag
            // back to 0.
            if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
                if (1 == mDebugFlag) {
                    mDebugFlag += 2
                    findViewById<FrameLayout>(R.id.debug_container).removeCallbacks(mDebugTask)
                    findViewById<FrameLayout>(R.id.debug_container).postDelayed(mDebugTask, mDelayMillis)
                }
                return true
            }
            // Any other key is logged and passed to the base class.
            Log.e("$keyCode -> $event")
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns the opposite of the base class result, as hasCancel does.
     */
    override fun inspect() = !super.inspect()
    /**
     * Re-runs the phone lookup, and the store lookup when all inputs are already complete, before
     * returning the base class result. Here the store lookup requires hasVerifyCode, as the
     * watcher for the code field does.
     */
    override fun <T> onValidState(state: T): Int {
        try {
            if (hasPhoneNumber()) queryNumber()
            val valid = hasActiveCode()
            if (hasNewUser() && hasVerifyCode() && valid) queryStore()
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return super.onValidState(state)
    }

    /**
     * Sent as the "type" parameter of the SMS request; nothing in this class changes it from 0.
     */
    private var mType = 0
    /**
     * Debug unlock stage: 0 when idle, 1 after volume up, 3 after volume down.
     */
    private var mDebugFlag = 0
    /**
     * Posted on the debug container after each counted key, so the stage falls back to 0 once
     * mDelayMillis passes without progress.
     */
    private val mDebugTask = Runnable { mDebugFlag = 0 }
    /**
     * Shortcut for a delay of 0.
     */
    private fun resetSubmit(vararg array: Boolean?) {
        resetSubmit(0, *array)
    }

    /**
     * A delay of 0 posts with 0 ms, and any other value waits a fixed 1200 ms. For example,
     * resetSubmit(5, true) still waits 1200 ms. Even at 0 ms the change is queued behind the
     * current message.
     */
    private fun resetSubmit(delay: Int, vararg array: Boolean?) {
        try {
            findViewById<AppCompatTextView>(R.id.tv_submit_login)?.let { item ->
                item.postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            // With no argument the button is disabled. With a null first argument
                            // it is enabled, and otherwise it takes that Boolean.
                            item.isEnabled = if (array.isEmpty()) false else array[0] ?: true
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                    }
                }, if (0 == delay) 0L else 1200L)
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * When a server is currently matched, each environment button is tagged with the server for
     * its index, 0 to 2, and the button for the active server is disabled. The password field
     * shows its cursor only while focused, and the debug submit button is enabled only while the
     * field has text.
     */
    private fun initDebug() {
        try {
            val server = ApiService.matchServer()
            if (null != server) {
                mConfigs = arrayListOf<AppCompatTextView>(
                    findViewById<AppCompatTextView>(R.id.tv_debug),
                    findViewById<AppCompatTextView>(R.id.tv_alpha),
                    findViewById<AppCompatTextView>(R.id.tv_release)
                )
                for ((index, item) in mConfigs.withIndex()) {
                    GlobalApiManager.matchServer(ApiService::class.java, index, true)?.let {
                        // Disables a button only when the server for its index equals the current
                        // one, so exactly the active environment cannot be picked again.
                        item.isEnabled = server != it
                        item.setTag(R.id.tag_key, it)
                    }
                }
            }
            findViewById<AppCompatEditText>(R.id.et_password)?.let { item ->
                item.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> item.isCursorVisible = hasFocus }
                item.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        findViewById<AppCompatTextView>(R.id.tv_submit).isEnabled =  0 < editable.length
                    }

                    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                        item.isSelected = 0 < sequence.length
                    }
                })
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Does nothing unless the debug layer is visible. It clears the user id, name and token,
     * switches the server, reloads the application configuration and wipes SPUtil. It then records
     * the new server and base URL, refreshes which buttons are enabled, stops the SMS countdown
     * and empties all four inputs.
     */
    private fun configEnvironment(environment: Environment) {
        try {
            if (View.VISIBLE == findViewById<FrameLayout>(R.id.debug_container).visibility) {
                HuiApplication.getInstance().apply {
                    setzUserId(null)
                    setzUserName(null)
                    setTocken(null)
                }
                GlobalApiManager.switchServer(ApiService::class.java, environment)
                HuiApplication.getInstance().configuration(false)
                // The clear must come before the put, or the "isFirst" flag of false would be
                // erased along with everything else.
                SPUtil.clear()
                SPUtil.put("isFirst", false)
                ApiService.matchServer()?.let { server ->
                    SharedPrefsHelper.putValue("match_server", server)
                    // For example, server S gives a base URL of S/TalvoLix_Api/.
                    AppConfig.BASE_URL = StringHandler.format("%s/TalvoLix_Api/", server)
                    Log.e("Configuration Server -> $server")
                    // Compares each button's tag, turned into a string, with the new server, so
                    // only the matching button ends up disabled.
                    mConfigs.forEach { config -> config.isEnabled = "${config.getTag(R.id.tag_key)}" != server }
                }
                clearTimer()
                arrayOf<AppCompatEditText>(
                    findViewById<AppCompatEditText>(R.id.et_type_one),
                    findViewById<AppCompatEditText>(R.id.et_type_two),
                    findViewById<AppCompatEditText>(R.id.et_type_three),
                    findViewById<AppCompatEditText>(R.id.et_type_four)
                ).forEach { item -> item.setText("") }
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Hashes the typed text with md5To16 and checks whether the stored debug password value
     * contains that hash. On a match it hides the first debug layer and shows the environment
     * layer; otherwise it shows a toast.
     */
    private fun submitDebug() {
        try {
            findViewById<AppCompatEditText>(R.id.et_password)?.let { item ->
                val password = StringHandler.md5To16(item.text)
                if (SharedPrefsHelper.getNValue("debug", "debug_password").contains(password)) {
                    item.setText("")
                    SystemHelper.hideSoftKeyboard(findViewById<LinearLayout>(R.id.debug_two_container))
                    findViewById<RelativeLayout>(R.id.debug_one_container).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.debug_two_container).visibility = View.VISIBLE
                } else {
                    showToast("操作码错误，请重新输入！")
                }
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Seconds left on the SMS resend countdown.
     */
    private var mTime = 0
    /**
     * Decrements before drawing. For example, startTimer(60) shows 59 at once and then ticks once
     * per second; when mTime reaches 0, clearTimer restores the button instead of drawing 0.
     */
    private val mTask = object : Runnable {
        override fun run() {
            try {
                mTime--
                findViewById<AppCompatTextView>(R.id.tv_value_two)?.let { item ->
                    if (0 >= mTime) clearTimer()
                    else {
                        item.text = String.format("%s秒后重发", mTime)
                        item.postDelayed(this, 1000)
                    }
                }
            } catch (throwable: Throwable) {
                Log.e(throwable)
            }
        }
    }

    /**
     * Disables the resend button and cancels any running tick. Without an argument the button
     * stays disabled and no countdown starts.
     */
    private fun startTimer(vararg time: Int) {
        try {
            findViewById<AppCompatTextView>(R.id.tv_value_two)?.let { item ->
                item.isEnabled = false
                item.removeCallbacks(mTask)
                if (time.isNotEmpty()) {
                    mTime = time[0]
                    mTask.run()
                }
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Stops the countdown, puts the original label back and re-enables the button. Every failure
     * path of queryVerifyCode calls it.
     */
    private fun clearTimer() {
        try {
            findViewById<AppCompatTextView>(R.id.tv_value_two)?.let { item ->
                item.removeCallbacks(mTask)
                item.text = "获取验证码"
                item.isEnabled = true
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Ten seconds allowed between the steps of the debug unlock.
     */
    private var mDelayMillis : Long = 10000
    private var mPhoneNumber = ""
    /**
     * Set from the phone lookup answer. A value of 1 marks a new user, and -1 or below marks a
     * rejected number.
     */
    private var mState = 0
    /**
     * Result of the last store lookup. verifyRange reads its store to check the device position
     * against it.
     */
    private val mData = UserStoreDataBean()
    private var mVerifyCode = ""
    private var mActiveCode = ""
    /**
     * The message to show, and whether the activation passed, from the last store lookup.
     * queryStores sets the state back to true before each request.
     */
    private var mActiveTips = ""
    private var mActiveState = true
    /**
     * Turns null into an empty string before removing spaces. For example, " 12 34" becomes
     * "1234".
     */
    private fun <T> replace(value: T) = "${value ?: ""}".replace(" ", "")
    private fun hasPhoneNumber() = 10 < mPhoneNumber.length
    private fun hasVerifyCode() = 5 <= mVerifyCode.length
    private fun hasActiveCode() = 8 <= mActiveCode.length
    private fun hasNewUser() = 1 == mState
    /**
     * Without a store in mData, the caller runs at once. Otherwise a location request decides: a
     * failure runs the caller, and a position out of range, checked with a 0.000 margin, runs the
     * caller too. An in-range position posts directly. A throw re-enables the submit button.
     */
    private fun <T> verifyRange(caller: () -> T) {
        try {
            mData.store?.let { store ->
                MapHandler.requestLocation(mContext, object : BDLocationHelper.BDLocationCallback {
                    override fun failure() { caller() }
                    override fun successful(bean: BDLocation?) {
                        try {
                            val state = MapHandler.hasRange(0.000, bean?.longitude, bean?.latitude, store)
                            Log.e("Location verify range -> $state")
                            if (!state) caller() else postData()
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                    }
                })
            }?: caller()
        } catch (throwable: Throwable) {
            resetSubmit(true)
            Log.e(throwable)
        }
    }

    /**
     * Branches on the runtime type of the server data. It returns 1 only when a store-login
     * request has started and still owns the loading dialog, and 0 otherwise; postData uses this
     * to decide whether to dismiss the dialog.
     */
    private fun <T> updateToPage(value: T): Int {
        try {
            if (value is UserNumberDataBean) {
                mState = value.state
                // Warns when the server marks the number as invalid, but still applies the row
                // visibility below.
                if (-1 >= mState) showToast("号码错误，请先重新输入")
                var hasNewUser = hasNewUser()
                // The divider and row for the activation code and the store show only for a new
                // user, mState == 1.
                arrayOf<View>(
                    findViewById<View>(R.id.view_three),
                    findViewById<LinearLayout>(R.id.type_three_container),
                    findViewById<View>(R.id.view_four),
                    findViewById<LinearLayout>(R.id.type_four_container)
                ).forEach { item -> ViewHelper.setVisibility(item, hasNewUser) }
            } else if (value is UserStoreDataBean) {
                // Fills the store field with the store name, or empties it when the answer has no
                // store or name.
                findViewById<AppCompatEditText>(R.id.et_type_four).setText(value.store?.name?: "")
            } else if (value is UserInfoDataBean) {
                when (value.items) {
                    is MutableList<*> -> {
                        val items = value.items as MutableList<*>
                        when {
                            // An empty store list is reported as a network problem. More than one
                            // store opens the store list screen with the items as JSON. Exactly
                            // one store continues below.
                            0 == items.size -> showToast(StringUtils.getNetString())
                            1 != items.size -> {
                                val intent = Intent()
                                intent.setClass(mContext, MyAllHuicardShopActivity::class.java)
                                intent.putExtra("json", Gson().toJson(items))
                                startActivity(intent)
                            }
                            else -> {
                                items[0].let { item ->
                                    if (item !is LoginStoreBean) showToast(StringUtils.getNetString())
                                    else {
                                        // Stores the city and card id of the single store before
                                        // deciding how to finish the login.
                                        SPUtil.put("isCity", true)
                                        SPUtil.put("newCity", item.city)
                                        SPUtil.put("huicardid", item.cid)
                                        // If the answer already carries the user, it is saved and
                                        // the main screen opens with the store name. The name
                                        // falls back to the typed store field through defVal, and
                                        // type is "1". Without a user, a store-login request
                                        // starts and 1 tells postData to keep the dialog open.
                                        if (value.user is LoginSelectBean) {
                                            writer(value.user)
                                            val intent = Intent()
                                            intent.setClass(mContext, OldMainActivity::class.java)
                                            intent.putExtra(
                                                "store_name", StringHandler.defVal(
                                                    item.name,
                                                    findViewById<AppCompatEditText>(R.id.et_type_four)?.text
                                                )
                                            )
                                            intent.putExtra("type", "1")
                                            startActivity(intent)
                                            finish()
                                        } else {
                                            queryLoginSelect(item)
                                            return 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> showToast(StringUtils.getNetString())
                }
            } else if (value is UserSelectDataBean) {
                // A store-login answer saves its user and opens the main screen without extras,
                // closing this one.
                writer(value.user)
                val intent = Intent()
                intent.setClass(mContext, OldMainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                Log.e(value)
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return 0
    }

    /**
     * Without a connection it only logs. When the status handler returns false, the number data
     * goes to updateToPage; a failed request is only logged, so the user sees nothing.
     */
    fun queryNumber() {
        try {
            if (!AppHelper.hasConnected()) Log.e("Connect error.")
            else RequestHelper.execute(
                OkGo.post<PostRequest<*>>(
                    ServerMatcher.buildServer(
                        "/TalvoLix_Api/ClientSide/NoAuth/LoginPhone.php"
                    )
                ).tag(mContext).params("mobile", mPhoneNumber),
                object : Callback<UserNumberRespBean, Throwable> {
                    override fun onSuccessful(value: UserNumberRespBean?) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, value)) {
                                updateToPage(value?.data)
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e(throwable)
                    }
                }
            )
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Shows the loading dialog and asks the server to send an SMS code. Every outcome dismisses
     * the dialog, and each failure path also resets the countdown button.
     */
    private fun queryVerifyCode() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
                clearTimer()
            } else {
                showDialog()
                RequestHelper.execute(
                    OkGo.post<PostRequest<*>>(
                        ServerMatcher.buildServer(
                            "/TalvoLix_Api/ClientSide/NoAuth/LoginSms.php"
                        )
                    ).tag(mContext)
                        .params("mobile", mPhoneNumber)
                        .params("type", mType),
                    object : Callback<UserCodeRespBean, Throwable> {
                        override fun onSuccessful(value: UserCodeRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    // The countdown uses the server's time, or 60 seconds when the
                                    // answer has none.
                                    startTimer(value?.data?.time ?: 60)
                                    showToast(value?.msg)
                                    try {
                                        // When not a release build, the returned code is written
                                        // straight into the code field, and its watcher then
                                        // handles it like typed input.
                                        value?.data?.code?.let { code ->
                                            if (!HuiApplication.RELEASE) findViewById<androidx.appcompat.widget.AppCompatEditText>(
                                                R.id.et_type_two
                                            )?.setText(
                                                code
                                            )
                                        }
                                    } catch (throwable: Throwable) {
                                        Log.e(throwable)
                                    }
                                } else {
                                    clearTimer()
                                }
                            } catch (throwable: Throwable) {
                                clearTimer()
                                Log.e(throwable)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            showToast(StringUtils.getNetString())
                            Log.e(throwable)
                            dismissDialog()
                            clearTimer()
                        }
                    }
                )
            }
        } catch (throwable: Throwable) {
            showToast(StringUtils.getNetString())
            dismissDialog()
            clearTimer()
            Log.e(throwable)
        }
    }

    /**
     * Calls mData.update with no argument before fetching a location. A successful fix updates the
     * stored coordinates first. If both coordinates are still exactly 0.0, the user gets a toast
     * and no lookup is sent. A throw before the callback skips the location and looks up stores
     * right away.
     */
    fun queryStore() {
        try {
            mData.update()
            MapHandler.requestLocation(mContext, object : BDLocationHelper.BDLocationCallback {
                private fun verifyInvokeLocal() {
                    try {
                        if (0.000 == mLongitude && 0.000 == mLatitude) {
                            Log.e("The location failure.")
                            showToast("请检查定位后重试")
                        } else queryStores()
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                }

                override fun failure() {
                    verifyInvokeLocal()
                }

                override fun successful(bean: BDLocation?) {
                    updateLocationConfig(bean)
                    verifyInvokeLocal()
                }
            })
        } catch (throwable: Throwable) {
            Log.e(throwable)
            queryStores()
        }
    }

    /**
     * Sends the code, number, coordinates, a type built from the coordinates by
     * StoreHandler.buildCode, and the activation code. mActiveState is reset to true first, so a
     * lost connection leaves submission allowed.
     */
    private fun queryStores() {
        try {
            mActiveState = true
            if (!AppHelper.hasConnected()) Log.e("Connect error.")
            else RequestHelper.execute(
                OkGo.post<PostRequest<*>>(
                    ServerMatcher.buildServer(
                        "/TalvoLix_Api/ClientSide/NoAuth/LoginCardInfo.php"
                    )
                ).tag(mContext).params("verify", mVerifyCode)
                    .params("mobile", mPhoneNumber)
                    .params("latitude", mLatitude)
                    .params("longitude", mLongitude)
                    .params("type", StoreHandler.buildCode(mLongitude, mLatitude))
                    .params("code", mActiveCode),
                object : Callback<UserStoreRespBean, Throwable> {
                    override fun onSuccessful(value: UserStoreRespBean?) {
                        try {
                            // Uses plain .let on value?.data, so a null data object still reaches
                            // StoreHandler and mData.update. The state and tips are stored even
                            // when the status check below rejects the answer.
                            value?.data.let { item ->
                                mActiveState = StoreHandler.state(item)
                                mActiveTips = StoreHandler.tips(item)
                                mData.update(item)
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, value)) {
                                updateToPage(value?.data)
                            }
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        Log.e(throwable)
                    }
                }
            )
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Checks the connection, then the consent checkbox, before showing the dialog and posting the
     * number, both codes and nothing else. Every outcome re-enables the submit button after 1200
     * ms.
     */
    fun postData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                resetSubmit(1200, true)
                dismissDialog()
            } else {
                var isChecked = findViewById<CheckBox>(R.id.checkbox).isChecked
                if (!isChecked){
                    showToast("请阅读并同意用户协议与隐私政策")
                    resetSubmit(1200, true)
                    return
                }
                showDialog()
                RequestHelper.execute(
                    OkGo.post<PostRequest<*>>(
                        ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10000001.php")
                    ).tag(mContext).params("mobile", mPhoneNumber)
                        .params("verify", mVerifyCode)
                        .params("code", mActiveCode),
                    object : Callback<UserInfoRespBean, Throwable> {
                        override fun onSuccessful(value: UserInfoRespBean?) {
                            // Stays 0 unless updateToPage ran and started a store-login request.
                            var state = 0
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                    state = updateToPage(value?.data)
                                }
                            } catch (throwable: Throwable) {
                                Log.e(throwable)
                            }
                            try {
                                resetSubmit(1200, true)
                                // 1 means a store selection request is still running and owns the dialog
                                if (1 != state) {
                                    dismissDialog()
                                }
                            } catch (throwable: Throwable) {
                                Log.e(throwable)
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            showToast(StringUtils.getNetString())
                            resetSubmit(1200, true)
                            Log.e(throwable)
                            dismissDialog()
                        }
                    }
                )
            }
        } catch (throwable: Throwable) {
            showToast(StringUtils.getNetString())
            resetSubmit(1200, true)
            dismissDialog()
            Log.e(throwable)
        }
    }

    /**
     * Runs the shared store-login request with a callback that sends the answer to updateToPage.
     * That callback always dismisses the dialog postData left open.
     */
    private fun queryLoginSelect(item: LoginStoreBean) {
        try {
            queryLoginSelect(mContext, item, object : Callback<UserSelectRespBean, Throwable> {
                override fun onSuccessful(value: UserSelectRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            updateToPage(value?.data)
                        }
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    showToast(StringUtils.getNetString())
                    Log.e(throwable)
                    dismissDialog()
                }
            })
        } catch (throwable: Throwable) {
            showToast(StringUtils.getNetString())
            dismissDialog()
            Log.e(throwable)
        }
    }
    //协议
    private fun showDialogPrivacy() {
        // The whole policy title is one clickable span that opens the second agreement page with
        // request code 2, the same as the tv_three button.
        val agreeString = SpannableString("《优HUI生活隐私政策》")
        agreeString.setSpan(object : TextClickableSpan("优HUI生活重视用户隐私并遵守隐私相法律法规，在使用优HUI生活前，请确保同意", this, ) {
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.setClass(mContext, Agrement2Activity::class.java)
                this@LoginActivity.startActivityForResult(intent, 2)
            }
        }, 0, agreeString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        try {
            // The dialog cannot be cancelled. Confirming ticks the checkbox, starts the permission
            // and location check, adds the push response interceptor and stores consent. Refusing
            // dismisses the dialog and opens it again, so the screen cannot be used without
            // agreeing.
            AskDialog.DateBuilder().setCancelable(false)
                .setGravity(Gravity.CENTER)
                .build()
                .setTitle("用户协议与隐私政策")
                .setLinkSpan(agreeString)
                .setMessage("优HUI生活重视用户隐私并遵守隐私相法律法规，在使用优HUI生活前，请确保同意")
                .setListener(R.id.tv_dialog_confirm) { dialog, v ->
                    showToast("您已同意。")
                    findViewById<CheckBox>(R.id.checkbox).isChecked = true
                    checkPermAndLocation();
                    OkGoHelper.addInterceptor(PushResponseInterceptor());
                    SharedPrefsHelper.putValue("agree", true);
                    dialog.dismiss()
                }
                .setListener(R.id.tv_dialog_cancel) { dialog, v->
                    showToast("您需要同意《优HUI生活隐私政策》方可使用本软件")
                    dialog.dismiss()
                    showDialogPrivacy()
                }
                .setText(R.id.tv_dialog_cancel,"不同意")
                .setText(R.id.tv_dialog_confirm,"同意")
                .show(supportFragmentManager)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Layout inflated by the base activity.
     */
    override fun getContentViewId() = R.layout.activity_login_one

    companion object {
        /**
         * Shared so that any screen can request a store login. A BaseActivity context gets the
         * loading dialog and toasts, while any other context gets toasts through ToastHandler and
         * no dialog. The store's uid, uuid and cid are sent, and the response goes to the given
         * callback.
         */
        fun <T, I> queryLoginSelect(context: Context, value: LoginStoreBean?, callback: Callback<T, I>) {
            try {
                if (!AppHelper.hasConnected()) {
                    when (context) {
                        !is BaseActivity ->  ToastHandler.builder.display(StringUtils.getNetString())
                        else -> {
                            context.showToast(StringUtils.getNetString())
                            context.dismissDialog()
                        }
                    }
                } else {
                    when (context) {
                        !is BaseActivity -> Log.e("Unknown context -> $context.")
                        else -> context.showDialog()
                    }
                    RequestHelper.execute(
                        OkGo.post<PostRequest<*>>(
                            ServerMatcher.buildServer(
                                "/TalvoLix_Api/PLife/p/10000006.php"
                            )
                        ).tag(context).params("userIdAgent", value?.uid)
                            .params("userId", value?.uuid)
                            .params("cardId", value?.cid),
                        callback
                    )
                }
            } catch (throwable: Throwable) {
                when (context) {
                    !is BaseActivity -> ToastHandler.builder.display(StringUtils.getNetString())
                    else -> {
                        context.showToast(StringUtils.getNetString())
                        context.dismissDialog()
                    }
                }
                Log.e(throwable)
            }
        }

        /**
         * Copies a LoginSelectBean's name, ids, token and style into the application and marks the
         * login in SPUtil. Any other type is only logged.
         */
        fun <T> writer(user: T) {
            try {
                if (user is LoginSelectBean) {
                    HuiApplication.getInstance()?.let { application ->
                        application.setUserName(user.name)
                        application.setUserId(user.uid)
                        application.setzUserName(user.username)
                        application.setzUserId(user.uuid)
                        application.setTocken(user.token)
                        application.setStyleUrl(user.url)
                        application.setStyle(user.style)
                        SPUtil.put("isLogin", true)
                        SPUtil.put("style", user.style)
                        SPUtil.put("styleUrl", user.url)
                        SPUtil.put("isFirst4ReLogin", false)
                    }
                } else {
                    Log.e("Call -> $user")
                }
            } catch (throwable: Throwable) {
                Log.e(throwable)
            }
        }

        /**
         * Sets each stored user value again from its own getter. The user id is read through
         * getUserId_2, and each failure is logged without stopping the caller.
         */
        fun reader() {
            try {
                HuiApplication.getInstance()?.let { application ->
                    try {
                        application.setzUserName(application.getzUserName())
                        application.setzUserId(application.getzUserId())
                        application.setUserName(application.getUserName())
                        application.setUserId(application.getUserId_2())
                        application.setTocken(application.getTocken())
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                }
            } catch (throwable: Throwable) {
                Log.e(throwable)
            }
        }
    }
}
