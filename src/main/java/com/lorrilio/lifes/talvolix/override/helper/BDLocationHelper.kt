/*
 * Wraps the Baidu location client to fetch one location and cache it for the whole app. The
 * callback and lambda overloads of requestLocation wrap their callers in a BDLocationListener and
 * delegate to the listener overload. That overload creates a new LocationClient for each call,
 * configures it, and registers a listener that stops the client and unregisters itself on the
 * first result. A fix is written to SharedPrefsHelper and HuiApplication before the caller's
 * listener is notified, and a setup failure reaches the listener as null. The helper keeps no
 * per-instance state, and getInstance returns one shared instance.
 */
package com.lorrilio.lifes.talvolix.override.helper


import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.talvolix.commonlib.helper.AppHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ObjectHelper
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.lorrilio.lifes.talvolix.HuiApplication

/**
 * 百度定位助手
 */
class BDLocationHelper private constructor() {
    companion object {
        private var mInstance: BDLocationHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BDLocationHelper {
            // The instance is created lazily; because getInstance is synchronized, concurrent
            // first calls all get the same object.
            if (mInstance == null) {
                mInstance = BDLocationHelper()
            }
            return mInstance!!
        }

        /** Whether the location is a fix (satellite, network or offline), not a failed request. */
        @JvmStatic
        fun isFix(location: BDLocation): Boolean = location.locType == BDLocation.TypeGpsLocation ||
                location.locType == BDLocation.TypeNetWorkLocation ||
                location.locType == BDLocation.TypeOffLineLocation
    }

    /**
     * 百度定位结果回调
     */
    interface BDLocationListener {
        fun onReceiveLocation(location: BDLocation?)
    }

    /**
     * 百度定位结果回调
     */
    interface BDLocationCallback {
        /**
         * successful receives any non-null location, including one whose locType is not a fix, so
         * checking isFix is left to the implementer. failure is called only for a null location.
         */
        fun successful(location: BDLocation?)
        fun failure()
    }

    /**
     * 请求定位
     */
    fun requestLocation(callback: BDLocationCallback?) {
        // A null callback means no location is requested at all; the same holds for the other two
        // overloads.
        if (null != callback) {
            try {
                requestLocation(object : BDLocationListener {
                    override fun onReceiveLocation(location: BDLocation?) {
                        try {
                            if (null == location) {
                                callback.failure()
                            } else {
                                callback.successful(location)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
            } catch (e: Throwable) {
                // A failed start already reaches failure through a null location above; exceptions
                // from the callback itself are only logged.
                callback.failure()
                Log.e(e)
            }
        }
    }

    /**
     * 请求定位
     */
    fun <T> requestLocation(callback: ((value: BDLocation?) -> T)?) {
        if (null != callback) {
            try {
                requestLocation(object : BDLocationListener {
                    override fun onReceiveLocation(location: BDLocation?) {
                        try {
                            // The lambda gets the raw location, null included, and its result of
                            // type T is discarded. Anything it throws is only logged.
                            callback.invoke(location)
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

    /**
     * 请求定位
     */
    fun requestLocation(callback: BDLocationListener?) {
        if (null != callback) {
            try {
                // Each call gets its own client, bound to the application context, so overlapping
                // requests each have their own client and listener.
                val client = LocationClient(AppHelper.getApplication())
                val option = LocationClientOption()
                // A scan span of 10000 ms asks for periodic updates, but the listener below stops
                // the client after the first result, so each call delivers one location.
                option.run {
                    // 打开gps进行辅助定位
                    setOpenGps(true)
                    // 可选，设置坐标类型，默认gcj02，
                    // gcj02：国测局坐标；
                    // bd09ll：百度经纬度坐标；
                    // bd09：百度墨卡托坐标；
                    // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
                    setCoorType("bd09ll")
                    // 可选，设置发起定位请求的间隔，int类型，单位ms
                    // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
                    // 如果设置非0，需设置1000ms以上才有效
                    setScanSpan(10000)
                    // 可选，设置是否需要地址信息，默认不需要
                    setIsNeedAddress(true)
                    // 可选，默认false，定位SDK内部是一个service，并放到了独立进程。
                    // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
                    setIgnoreKillProcess(false)
                }
                client.run {
                    // 设置定位参数
                    locOption = option
                    // 注册监听函数
                    registerLocationListener(object : BDAbstractLocationListener() {
                        override fun onReceiveLocation(location: BDLocation?) {
                            try {
                                try {
                                    // Stopping inside the callback makes the request one-shot.
                                    // Unregistering in finally removes this listener from the
                                    // client even if stop throws.
                                    stop()
                                } catch (e: Throwable) {
                                    Log.e(e)
                                } finally {
                                    unRegisterLocationListener(this)
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            } finally {
                                // Caching runs in finally, so it happens even if stopping the
                                // client throws; a null or failed location skips caching but is
                                // still passed to the callback, which runs after the cache and
                                // HuiApplication are updated.
                                if (null != location && isFix(location)) {
                                    // Only a fix is cached. For example, a network fix with
                                    // longitude 116.404 stores location_city, the filtered JSON,
                                    // and the string "116.404" under location_longitude.
                                    try {
                                        val city = location.city
                                        val latitude = location.latitude
                                        val longitude = location.longitude
                                        SharedPrefsHelper.putValue("location_city", city)
                                        // 缓存位置信息
                                        SharedPrefsHelper.putValue("location_json",
                                                ObjectHelper.filterJson(location))
                                        // HuiApplication's in-memory copy is updated between the
                                        // preference writes. An exception at any step skips the
                                        // writes after it, but the caller's listener is still
                                        // notified.
                                        HuiApplication.getInstance().setCity(city)
                                                .setLongitude(longitude)
                                                .setLatitude(latitude)
                                        SharedPrefsHelper.putValue("location_longitude",
                                                longitude.toString())
                                        SharedPrefsHelper.putValue("location_latitude",
                                                latitude.toString())
                                    } catch (e: Throwable) {
                                        Log.e(e)
                                    }
                                }
                                // 返回结果
                                callback.onReceiveLocation(location)
                            }
                        }
                    })
                    // 启动定位
                    // 调用此方法的地方，需保证manifest文件中已声明android.permission.ACCESS_COARSE_LOCATION权限
                    // 否则会抛出SecurityException
                    start()
                    // 请求定位
                    requestLocation()
                }
            } catch (e: Throwable) {
                // Any error setting up the client is logged and the listener receives null.
                Log.e(e)
                callback.onReceiveLocation(null)
            }
        }
    }
}
