/*
 * Gets the device location behind a permission check and hands it to a
 * BDLocationHelper.BDLocationCallback, and checks coordinates against a store's range.
 * requestLocationDialog and requestLocation pass a PermissionsResultListener built by create to
 * the fragment's or activity's performRequestPermissions. When permission is granted, either
 * invokeLocal races a Baidu location request against a timer, or the best last known fix is used.
 * Every result goes through packer, which picks successful or failure. wrapper decides which
 * thread runs that call. Contexts that are neither BaseFragment nor BaseActivity skip the
 * permission step and go straight to invokeLocal.
 */
package com.lorrilio.lifes.talvolix.override.handler

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import com.baidu.location.BDLocation
import com.talvolix.baselib.ui.activity.BaseActivity
import com.talvolix.baselib.ui.fragment.BaseFragment
import com.talvolix.commonlib.callback.common.PermissionsResultListener
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.MapHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.helper.ToastHandler
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBean
import com.lorrilio.lifes.talvolix.override.api.offer.RequestHandler
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 *   @description: 地图配置
 */
class MapHandler {

    companion object {
        /**
         * 判断当前经纬度是否和店铺的相匹配
         */
        fun <A, B, C> hasRange(before: Double?, longitude: A?, latitude: B?, value: C?): Boolean {
            // Any exception thrown by the check is logged and turns the answer into false, so a
            // broken store record counts as out of range.
            try {
                Log.e("$before -> $longitude -> $latitude -> $value")
                // A null radius becomes 0.0 before it is passed to MapHelper.hasRange.
                val r = before ?: 0.0
                // Only a StoreBean is checked. Any other value, including null, returns true, so
                // the caller never blocks on it.
                return if (value is StoreBean) {
                    //店铺没有经度时视为在范围内
                    StringHandler.isEmpty(value.longitude) || MapHelper.hasRange(
                        r,
                        value.distance,
                        longitude,
                        latitude,
                        value.longitude,
                        value.latitude
                    )
                } else {
                    Log.e(value)
                    true
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            return false
        }

        /**
         * 获取可用的定位服务
         *
         * @param context 环境的上下文对象
         * @param callback 返回的经纬度对象
         * @param title 用户通知信息
         * @param permissions 请求的权限资源
         * @param code 请求的CODE值
         * @param sCode 注册的通知码
         * @param dCode 去除的通知码
         * @param await 等待定位的时间长度
         * @param notifier 反馈的逻辑处理
         */
        fun <T> requestLocationDialog(
            context: T,
            callback: BDLocationHelper.BDLocationCallback?,
            title: String = "应用需要获取您的位置信息，请点击确认",
            permissions: Array<String>? = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ),//请求的权限资源
            code: Int = 1,
            sCode: Int = 1000,
            dCode: Int = 2000,
            await: Long = 3000L,
            notifier: (T, Int) -> Int = { context, code ->
                try {
                    // The value passed in from onPermissionGranted is always the hosting Activity,
                    // even when requestLocation was called with a fragment. For any other context
                    // the cast fails and the catch returns -1.
                    val activity = context as Activity
                    val cancel = ResourcesHelper.getString(R.string.cancel)
                    val confirm = ResourcesHelper.getString(R.string.confirm)
                    //否则，自行提示
                    AlertDialog.Builder(activity)
                        .setTitle("通知")
                        .setMessage("请开启定位服务")
                        .setPositiveButton(confirm) { dialog: DialogInterface, _: Int ->
                            try {
                                val intent = Intent()
                                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                // The code here is the notifier's second argument, which create
                                // passes as sCode, so with the defaults the location settings
                                // screen opens with request code 1000, not 1.
                                activity.startActivityForResult(
                                    intent,
                                    code
                                )
                                dialog.dismiss()
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                        }
                        .setNegativeButton(cancel) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                    // A return of 1 means the dialog was shown. It is only logged by the caller.
                    1
                } catch (e: Throwable) {
                    Log.e(e)
                    -1
                }
            }
        ) {
            // This is the same flow as requestLocation. The only difference is the default
            // notifier, which asks the user to switch on location services.
            requestLocation(
                context,
                callback,
                title,
                permissions,
                code,
                sCode,
                dCode,
                await,
                notifier
            )
        }

        /**
         * 获取可用的定位服务
         *
         * @param context 环境的上下文对象
         * @param callback 返回的经纬度对象
         * @param title 用户通知信息
         * @param permissions 请求的权限资源
         * @param code 请求的CODE值
         * @param sCode 注册的通知码
         * @param dCode 去除的通知码
         * @param await 等待定位的时间长度
         * @param notifier 反馈的逻辑处理
         */
        fun <T> requestLocation(
            context: T,
            callback: BDLocationHelper.BDLocationCallback?,
            title: String = "应用需要获取您的位置信息，请点击确认",
            permissions: Array<String>? = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ),//请求的权限资源
            code: Int = 1,
            sCode: Int = 1000,
            dCode: Int = 2000,
            await: Long = 3000L,
            notifier: (T, Int) -> Int = { _, _ -> -1 }//反馈的逻辑处理
        ) {
            try {
                // BaseFragment is tested first, and the listener is built around the fragment's
                // hosting activity, because dialogs, settings screens and the location manager all
                // need an Activity.
                if (context is BaseFragment) {
                    context.performRequestPermissions(
                        title,
                        permissions,
                        code,
                        create(
                            context.requireActivity(),
                            await,
                            notifier,
                            sCode,
                            dCode,
                            callback
                        )
                    )
                } else if (context is BaseActivity) {
                    context.performRequestPermissions(
                        title,
                        permissions,
                        code,
                        create(
                            context,
                            await,
                            notifier,
                            sCode,
                            dCode,
                            callback
                        )
                    )
                } else {
                    // Here no permission request is made. The location session starts directly,
                    // and context only decides which thread delivers the result.
                    invokeLocal(context, callback, await)
                    Log.e(context)
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }

        /**
         * Builds the listener that runs once the permission request resolves. Granted leads to a
         * location lookup; denied leads to a dialog that points to app settings.
         */
        private fun <T> create(
            activity: Activity,
            await: Long,
            notifier: (T, Int) -> Int,
            sCode: Int,
            dCode: Int,
            callback: BDLocationHelper.BDLocationCallback?
        ): PermissionsResultListener {
            // The button labels are read once, when the listener is created, and reused by the
            // denial dialog.
            val cancel = ResourcesHelper.getString(R.string.cancel)
            val confirm = ResourcesHelper.getString(R.string.confirm)
            @Suppress("UNCHECKED_CAST")
            return object : PermissionsResultListener {
                override fun onPermissionGranted() {
                    try {
                        val lm = activity.getSystemService(
                            Context.LOCATION_SERVICE
                        ) as LocationManager
                        // With the GPS provider on, the timed session in invokeLocal delivers the
                        // result. The early return means the notifier runs only when GPS is off.
                        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            invokeLocal(activity, callback, await)
                            return
                        } else {
                            // With GPS off, the most accurate cached fix from any enabled provider
                            // is used, and no new fix is requested.
                            val lastKnownLocation = getLastKnownLocation(lm)
                            if (lastKnownLocation == null) {
                                // If no provider has a cached fix, the callback gets failure(),
                                // and the notifier below still runs.
                                failure(callback)
                            } else {
                                runCatching {
                                    val latitude = lastKnownLocation.latitude
                                    val longitude = lastKnownLocation.longitude
                                    //存储经纬度
                                    runCatching {
                                        // The coordinates are saved on the application object
                                        // before the callback is made, so other code can read them
                                        // afterwards. A failure while saving does not stop the
                                        // callback.
                                        HuiApplication.getInstance()?.run {
                                            this.setLongitude(longitude)
                                            this.setLatitude(latitude)
                                        }
                                    }.getOrElse {
                                        Log.e(it)
                                    }
                                    // The BDLocation built here carries only longitude and
                                    // latitude. All its other fields stay at their defaults.
                                    callback?.successful(
                                        BDLocation().apply {
                                            setLongitude(longitude)
                                            setLatitude(latitude)
                                        }
                                    )
                                }.getOrElse {
                                    Log.e(it)
                                }
                            }
                        }
                        // The notifier gets the activity and sCode. With requestLocationDialog
                        // this shows the dialog that asks the user to turn on location services.
                        runCatching {
                            Log.e("The notifier grade -> ${notifier.invoke(activity as T, sCode)}")
                        }.getOrElse {
                            Log.e(it)
                        }
                    } catch (e: Throwable) {
                        // An exception anywhere in the grant path, such as a failed cast to
                        // LocationManager, still reports failure to the caller.
                        failure(callback)
                        Log.e(e)
                    }
                }

                override fun onPermissionDenied() {
                    // The dialog cannot be dismissed by tapping outside it. The user has to choose
                    // between settings and leaving.
                    runCatching {
                        //不再提示时，用dialog形式来提示
                        AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("应用权限被拒绝，为了不影响您的正常使用，请前往设置中心进行开启")
                            .setPositiveButton(confirm) { dialog: DialogInterface, _: Int ->
                                runCatching {
                                    val intent = Intent()
                                    // The package Uri makes the settings screen open on this app's
                                    // details page, where its permissions can be changed.
                                    intent.data = Uri.fromParts(
                                        "package", activity.packageName, null
                                    )
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // dCode (2000 by default) is the request code, so the result
                                    // of this settings screen can be told apart from the location
                                    // settings screen, which uses sCode.
                                    activity.startActivityForResult(
                                        intent,
                                        dCode
                                    )
                                    dialog.dismiss()
                                }.getOrElse {
                                    Log.e(it)
                                }
                            }
                            .setNegativeButton(cancel) { dialog: DialogInterface, _ ->
                                runCatching {
                                    dialog.dismiss()
                                    // Refusing closes the current activity after a toast and a
                                    // broadcast with a fixed action, because the flow cannot go on
                                    // without permission.
                                    ToastHandler.builder.display("只有获取权限才能进行下一步的操作")
                                    val intent = Intent()
                                    intent.action = "com.andly.bro"
                                    activity.sendBroadcast(intent)
                                    activity.finish()
                                }.getOrElse {
                                    Log.e(it)
                                }
                            }
                            .setCancelable(false)
                            .show()
                    }.getOrElse {
                        Log.e(it)
                    }
                }
            }
        }

        /**
         * 获取最表当前级别的位置
         */
        fun getLastKnownLocation(
            manager: LocationManager?,
            only: Boolean = true
        ): Location? {
            // Keeps the fix with the smallest accuracy value, since that value is an error radius
            // in metres. For example, gps at 12 m beats network at 40 m. On a tie the first
            // provider in the list wins.
            var bestLocation: Location? = null
            try {
                // When only is true, only enabled providers are asked. A null manager gives null.
                manager?.getProviders(only)?.forEach {
                    val location = manager.getLastKnownLocation(it)
                    if (location != null) {
                        // If comparing accuracies throws, the exception is logged and the current
                        // best is kept.
                        if (bestLocation == null || runCatching { location.accuracy < bestLocation!!.accuracy }.getOrElse { Log.e(it); false }) {
                            bestLocation = location
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
            // If an exception stops the loop, the best fix found so far is still returned, and it
            // may be null.
            return bestLocation
        }

        /**
         * 根据经纬度获取真实的地址信息
         *
         * @param context  上下文对象
         * @param location 映射的经纬度对象
         * @param maxResults 数量的大小
         */
        @Suppress("MemberVisibilityCanBePrivate")
        fun getAddress(context: Context?, location: Location?, maxResults: Int = 1): List<Address> {
            runCatching {
                if (location != null) {
                    // The Geocoder is asked for at most maxResults addresses for the fix's
                    // coordinates.
                    val resList = Geocoder(context, Locale.getDefault()).getFromLocation(
                        location.latitude,
                        location.longitude,
                        maxResults
                    )
                    if (resList != null) {
                        return resList
                    }
                }
            }.getOrElse {
                Log.e(it)
            }
            // An empty list covers three cases: a null location, a null result from the Geocoder,
            // and any exception during lookup.
            return ArrayList()
        }

        /**
         *   启动定位会话
         */
        fun <T : Any?> invokeLocal(
            context: T?,
            callback: BDLocationHelper.BDLocationCallback?,
            await: Long = 3000L
        ) {
            // The timer gives the session its time limit. If no answer has come after await
            // milliseconds (3000 by default), the timer reports failure.
            val timer = Timer()
            try {
                // The timer task and the SDK callbacks share flag through invoker. The first of
                // them to call it gets true, and every later call gets false.
                var flag = true
                //只允许第一次调用返回true
                val invoker = {
                    synchronized(flag) {
                        flag.apply { flag = false }
                    }
                }
                try {
                    // For example, if the SDK succeeds after 1200 ms, that result is delivered. At
                    // 3000 ms the timer fires anyway, invoker returns false, and the callback is
                    // not called again.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            wrapper(context, callback, invoker = invoker)
                            // The timer thread is released only here, after the task has run.
                            timer.cancel()
                        }
                    }, await)
                } catch (e: Throwable) {
                    Log.e(e)
                }
                // The SDK's own success and failure feed into the same wrapper, so they compete
                // with the timeout for the single delivery.
                BDLocationHelper.getInstance().requestLocation(
                    object : BDLocationHelper.BDLocationCallback {
                        override fun failure() {
                            wrapper(context, callback, invoker = invoker)
                        }

                        override fun successful(location: BDLocation?) {
                            wrapper(context, callback, location, invoker)
                        }
                    }
                )
            } catch (e: Throwable) {
                // If starting the session throws, the timer is stopped and failure is reported
                // directly, without going through invoker.
                timer.cancel()
                failure(callback)
                Log.e(e)
            }
        }

        /**
         * Delivers a result only if this call is the first to get true from invoker. With no
         * location, the caller sees failure().
         */
        private fun <T : Any?> wrapper(
            context: T?,
            callback: BDLocationHelper.BDLocationCallback?,
            location: BDLocation? = null,
            invoker: () -> Boolean
        ) {
            callback?.run {
                try {
                    when (val flag = invoker()) {
                        is Boolean -> {
                            if (flag) {
                                val invoke = packer(this, location)
                                // RequestHandler.WORKER, when set, takes priority over every other
                                // way of running the callback.
                                val worker = RequestHandler.WORKER
                                if (worker == null) {
                                    when (context) {
                                        is Activity -> {
                                            // An Activity context makes the callback run on the
                                            // main thread, so callers can update views directly.
                                            context.runOnUiThread { invoke() }
                                        }
                                        else -> {//运行在子线程
                                            Log.e("Running worker thread.")
                                            // Otherwise the callback runs on whatever thread got
                                            // here, either the timer thread or the thread of the
                                            // SDK callback.
                                            invoke()
                                        }
                                    }
                                } else {
                                    worker.schedule { invoke() }
                                }
                            }
                        }
                        else -> {//此处为非法情况
                            Log.e("$flag -> $invoker")
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        }

        /**
         * Calls the callback's failure() on the current thread and logs the code that packer
         * returns, 0 or -1.
         */
        private fun failure(caller: BDLocationHelper.BDLocationCallback?) {
            runCatching {
                Log.e("Location failure -> ${packer(caller).invoke()}")
            }.getOrElse {
                Log.e(it)
            }
        }

        /**
         * Returns a closure rather than calling at once, so wrapper can choose which thread runs
         * it. Only the first vararg is used.
         */
        private fun packer(
            caller: BDLocationHelper.BDLocationCallback?,
            vararg args: BDLocation?
        ): () -> Int {
            // Result codes: -1 when the callback threw, 0 when failure() was called, and 1 when
            // successful() was called.
            val (failure, fCode, sCode) = arrayOf(-1, 0, 1)
            return {
                runCatching {
                    val flag: Int
                    // Without a location argument, or with a null one, the call goes to failure().
                    // A null caller gives only the return code.
                    val location = if (args.isEmpty()) null else args[0]
                    if (location == null) {
                        caller?.failure()
                        flag = fCode
                    } else {
                        caller?.successful(location)
                        flag = sCode
                    }
                    flag
                }.getOrElse {
                    Log.e(it)
                    failure
                }
            }
        }
    }
}
