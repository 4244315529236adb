/*
 * Runs the card activation screen. On start it loads the user's phone number, looks up the shop
 * whenever the code field holds exactly eight characters, and activates the code when confirm is
 * pressed. requestShop stores each lookup result in mData, mActiveState and mActiveTips, which the
 * confirm handler and verifyRange read later, so a lookup has to finish before its result can
 * decide whether activation goes ahead. A successful activation saves card and user data off the
 * main thread and then opens the main page with the store name. When mFrom is "1", the back icon
 * is hidden and both back and tv_go go to OldMainActivity instead of closing the screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.baidu.location.BDLocation
import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.LocationActivity
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CardInfoRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CardRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UUInfoRespBean
import com.lorrilio.lifes.talvolix.override.handler.MapHandler
import com.lorrilio.lifes.talvolix.override.handler.StoreHandler
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper
import com.lorrilio.lifes.talvolix.override.helper.clickWithTrigger
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_card_activate.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardActivateActivity : LocationActivity(), View.OnClickListener {

    /**
     * Read once in init from the "from" extra, with "0" as the default. Only the value "1" changes
     * behaviour.
     */
    private lateinit var mFrom: String
    /**
     * Empty until requestPhone succeeds, and sent as "mobile" by requestShop.
     */
    private var mPhone: String = ""
    /**
     * Holds the latest shop lookup reply. verifyRange checks the location only when this bean's
     * data is non-null.
     */
    private val mData: CardRespBean = CardRespBean()
    /**
     * Set by StoreHandler.state for the last lookup. When it is false, confirming shows
     * mActiveTips instead of activating.
     */
    private var mActiveState: Boolean = true
    private var mActiveTips: String = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_card_activate
    }

    override fun init() {
        setStatusColor("#00000000")
        // Assigned before any listener is registered, so onClick and onBackPressed never read it
        // unset.
        mFrom = IntentHelper.getValue(intent, "from", "0")
        if ("1" == mFrom) {
            iv_back.visibility = View.GONE
        }
        // The phone request and the listener setup do not depend on each other. If a lookup starts
        // before the phone has arrived, it sends an empty mobile.
        requestPhone()
        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_go.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        et_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a length of exactly 8 starts a lookup. Typing a ninth character sends
                // nothing and leaves the earlier result on screen. Clearing the field resets the
                // label to empty grey text.
                if (null != s && 8 == s.length) {
                    requestShop(s.toString())
                } else if (null != s && 0 == s.length) {
                    tv_shop.text = ""
                    tv_shop.setTextColor(Color.parseColor("#656565"))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        /**
         * 点击激活、操作过快
         */
        btn_confirm.clickWithTrigger(2000) {
            val cardCode = et_code.text.toString()
            // Codes shorter than 8 characters stop here with an error toast. Longer codes pass on
            // to verifyRange.
            if (8 > cardCode.length) {
                return@clickWithTrigger showToast("激活码有误")
            }
            // The lambda is the fallback path. It runs when there is no lookup data, when locating
            // fails, or when the location is out of range, and only on this path is mActiveState
            // consulted.
            verifyRange(cardCode) {
                try {
                    if (!mActiveState) {
                        showToast(mActiveTips)
                    } else {
                        requestActivite(cardCode)
                    }
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_go -> {
                // Same routing as onBackPressed.
                if ("1" == mFrom) {
                    toActivity(OldMainActivity::class.java)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if ("1" == mFrom) {
            toActivity(OldMainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * With no lookup data, it runs caller at once. Otherwise it requests a location: a failure or
     * an out-of-range result runs caller, while an in-range result calls requestActivite directly
     * without checking mActiveState. Exceptions thrown while starting the request or inside the
     * success callback are logged and not rethrown.
     */
    private fun <T> verifyRange(cardCode: String, caller: () -> T) {
        try {
            val bean = mData.data ?: run {
                caller()
                return
            }
            MapHandler.requestLocation(mContext, object : BDLocationHelper.BDLocationCallback {
                override fun failure() {
                    caller()
                }

                override fun successful(location: BDLocation?) {
                    try {
                        // location may be null, in which case null coordinates are passed to
                        // hasRange.
                        val state = MapHandler.hasRange(0.0, location?.longitude, location?.latitude, bean)
                        Log.e("Location verify range -> $state")
                        if (!state) {
                            caller()
                        } else {
                            requestActivite(cardCode)
                        }
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                }
            })
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    private fun requestPhone() {
        // When offline, it shows the network toast and returns before the dialog opens, so mPhone
        // stays empty.
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
            return
        }
        showDialog()
        val request: PostRequest<UUInfoRespBean> =
            OkGo.post<UUInfoRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/CardBag/mybag/CardSecretUser.php"))
                .tag(mContext)
        RequestHelper.execute(request, object : Callback<UUInfoRespBean, Throwable> {
            override fun onSuccessful(t: UUInfoRespBean?) {
                // statusCodeHandler returns false for a normal reply. When it returns true, the
                // phone is left unchanged. The dialog is dismissed on both outcomes.
                if (!StatusHandler.statusCodeHandler(mContext, t)) {
                    // A missing phone becomes an empty string.
                    mPhone = t?.data?.phone?.toString() ?: ""
                    tv_phone.text = mPhone
                }
                dismissDialog()
            }

            override fun onFailure(throwable: Throwable?) {
                dismissDialog()
            }
        })
    }

    private fun requestShop(cardCode: String) {
        // Reset before the connectivity check, so a new code is not blocked by the previous
        // result. If the app is offline or the request fails, the value stays true and confirm
        // goes on to activation.
        mActiveState = true
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
            return
        }
        // Called with no argument before each lookup, and with the reply's data once the reply
        // arrives.
        mData.update()
        val instance = HuiApplication.getInstance()
        val request: PostRequest<CardRespBean> =
            OkGo.post<CardRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/CardBag/mybag/CardSecretCheck.php"))
                .tag(mContext)
                .params("code", cardCode)
                .params("mobile", mPhone)
                .params("latitude", mLatitude)
                .params("longitude", mLongitude)
                .params("type", StoreHandler.buildCode(mLongitude, mLatitude))
                .params("userIdAgent", instance.userId)
        RequestHelper.execute(request, object : Callback<CardRespBean, Throwable> {
            override fun onSuccessful(t: CardRespBean?) {
                try {
                    // If StoreHandler throws, the earlier values remain (mActiveState stays true
                    // from the reset), and the label below is still updated.
                    mActiveState = StoreHandler.state(t?.data)
                    mActiveTips = StoreHandler.tips(t?.data)
                    mData.update(t?.data)
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
                tv_shop.text = t?.msg
                // With the toast hidden, a false result is shown as a valid code in grey and a true
                // result as a rejected one in orange.
                if (!StatusHandler.statusCodeHandler(mContext, t, StatusHandler.TYPE_HIDE)) {
                    tv_shop.setTextColor(Color.parseColor("#656565"))
                } else {
                    tv_shop.setTextColor(Color.parseColor("#FC501F"))
                    // The field may have been cleared while the request was in flight. In that
                    // case the label is blanked again so that a stale rejection does not show next
                    // to an empty field.
                    if (et_code.text.isEmpty()) {
                        tv_shop.text = ""
                        tv_shop.setTextColor(Color.parseColor("#656565"))
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                // Sets the error text but leaves the text colour and mActiveState as they were.
                tv_shop.text = "激活码有误"
                Log.e(throwable)
            }
        })
    }

    fun requestActivite(cardCode: String) {
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
            return
        }
        showDialog()
        val instance = HuiApplication.getInstance()
        val request: PostRequest<CardInfoRespBean> =
            OkGo.post<CardInfoRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/CardBag/mybag/CardSecretAction.php"))
                .tag(mContext)
                .params("code", cardCode)
                .params("userIdAgent", instance.userId)
        RequestHelper.execute(request, object : Callback<CardInfoRespBean, Throwable> {
            override fun onSuccessful(t: CardInfoRespBean?) {
                // As in requestPhone, false marks a normal reply, which here means the code was
                // activated.
                val normal = StatusHandler.statusCodeHandler(mContext, t)
                if (!normal) {
                    // saveConfig suspends on the IO dispatcher, so the main page opens only after
                    // every value is written. dismissDialog below runs before that happens,
                    // because launch returns at once.
                    MainScope().launch {
                        t?.data?.let { saveConfig(it) }
                        val intent = Intent()
                        intent.putExtra("type", "1")
                        intent.putExtra("current", 2)
                        intent.putExtra("store_name", t?.data.name())
                        LaunchHelper.launchMainPage(mContext, intent, false)
                    }
                } else {
                    tv_shop.text = t?.msg
                    tv_shop.setTextColor(Color.parseColor("#FC501F"))
                }
                dismissDialog()
            }

            override fun onFailure(throwable: Throwable?) {
                dismissDialog()
                showToast("请稍后重试")
            }

            // Prefers the store name from the reply. Otherwise it takes everything after the first
            // ':' or '：' in the shop label, so "Store:Central" gives "Central" and text without a
            // colon gives "". Any exception also yields "".
            private fun AdvertiseArrBean?.name(): String {
                try {
                    if (null != this && null != this.user && null != this.user.store && null != this.user.store.name) {
                        return this.user.store.name
                    }
                    val s = tv_shop?.text?.toString() ?: return ""
                    // Store name follows the first half- or full-width colon in the shop text
                    val matcher = Pattern.compile("[:：]").matcher(s)
                    return if (!matcher.find()) {
                        ""
                    } else {
                        s.substring(matcher.start() + 1)
                    }
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
                return ""
            }
        })
    }

    /**
     * Writes the card id and URL, stores the user through LoginActivity.writer, and sets isCity to
     * true. It writes newCity only when the user's store has a city, so otherwise any earlier
     * value is kept. It must be called from a coroutine, which resumes on its own dispatcher after
     * the writes.
     */
    suspend fun saveConfig(data: AdvertiseArrBean) {
        withContext(Dispatchers.IO) {
            SPUtil.put("huicardid", data.card_id)
            SPUtil.put("huicardurl", data.android_url)
            data.user?.let { LoginActivity.writer(it) }
            SPUtil.put("isCity", true)
            data.user?.store?.city?.let { SPUtil.put("newCity", it) }
        }
    }
}
