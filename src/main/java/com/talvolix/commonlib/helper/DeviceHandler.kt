/*
 * Resolves a device identifier by trying sources in a fixed order, falling back to a UUID derived
 * from Build fields. getDeviceId first returns a cached preference value unless hasUnreal rejects
 * it. It then tries TelephonyManager imei, deviceId, the reflective device call per slot, and
 * finally ANDROID_ID through the content resolver. Every source passes through one lambda that
 * throws on an empty result, so the catch around each stage records a marker and moves on to the
 * next source. Telephony results are saved back to the preference, and in debug mode the marker
 * trace is written to a file by writer on a background thread.
 */
package com.talvolix.commonlib.helper

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.UUID
import kotlin.concurrent.thread

/**
 * 设备助手
 */
class DeviceHandler {
    /**
     * Holds only stateless functions; the one piece of shared state is the SharedPrefsHelper entry
     * that getDeviceId writes. getDeviceId(context) passes through the two-argument overload into
     * the full one with slot 1 and debug false.
     */
    companion object {
        /**
         * 获取设备ID
         */
        fun getDeviceId(context: Context?): String? = getDeviceId(context, false)
        /**
         * 获取设备ID
         */
        fun getDeviceId(context: Context?, debug: Boolean? = false): String? = getDeviceId(context, 1, debug)
        /**
         * 获取设备ID
         *
         * @param context 上下文
         */
        fun getDeviceId(context: Context?, slot: Int? = 1, debug: Boolean? = true): String? {
            // 占位处理
            val sDeviceId: String? = buildUniqueID()
            try {
                // The third value is passed to getValue and is also one of the values hasUnreal
                // rejects. A cache entry equal to "100", or to the placeholder UUID, therefore
                // counts as absent and a fresh lookup runs.
                val (TAG, SUB, EXTENSION) = arrayOf("device", "id", "100")
                // 优先在sp中获取。
                val cache = SharedPrefsHelper.getValue(TAG, SUB, EXTENSION)
                // 判断sp内的是否非法
                if(!hasUnreal(cache, EXTENSION, sDeviceId)) return cache
                // 此处判空处理的意义在于，不再获取之前，已经使用占位（UUID）符给sDeviceId进行了赋值
                if(null == context) return sDeviceId
                // Gathers failure markers such as "One -> Two -> " from the stages below. In debug
                // mode the answering value is appended after them and the whole trace is written
                // out, so the output shows which stages failed before one succeeded.
                val builder = StringBuilder()
                // 函数处理
                val function: (String?) -> String? = { value ->
                    if(StringHandler.isEmpty(value)) {
                        // Throwing turns an empty result into a stage failure, because every call
                        // to this lambda sits inside a try whose catch appends its marker and
                        // falls through to the next source.
                        throw IllegalArgumentException("Device is error.")
                    }
                    try {
                        if(debug ?: false) {
                            builder.append("${sDeviceId} -> $value")
                            writer(builder)
                        }
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    value
                }
                // If getSystemService gives null, this cast throws and the outer catch returns the
                // placeholder.
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Highest slot index for the reflective stage; the loop below is inclusive, so the
                // default 1 tries indices 0 and 1.
                val num = slot ?: 1
                try {
                    // Stage one runs only on API 26 and above; on older levels the block is
                    // skipped without adding a marker.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val id = function.invoke(manager.imei)
                        // 缓存都保存起来
                        if(null != id) SharedPrefsHelper.putValue(TAG, SUB, id)
                        return id
                    }
                } catch (e: Throwable) {
                    builder.append("One -> ")
                }
                // Each telephony stage that succeeds caches its value, so later calls return from
                // the preference without touching TelephonyManager.
                try {
                    val id = function.invoke(manager.deviceId)
                    // 缓存都保存起来
                    if(null != id) SharedPrefsHelper.putValue(TAG, SUB, id)
                    return id
                } catch (e: Throwable) {
                    builder.append("Two -> ")
                }
                try {
                    // Each index has its own try, so a failing slot appends "Three1 -> ", "Three2
                    // -> " and so on, and the next slot is still tried.
                    for (i in 0..num) {
                        try {
                            val id = function.invoke(device(context, i))
                            // 缓存都保存起来
                            if(null != id) SharedPrefsHelper.putValue(TAG, SUB, id)
                            return id
                        } catch (e: Throwable) {
                            builder.append("Three${i + 1} -> ")
                        }
                    }
                } catch (e: Throwable) {
                    builder.append("Three -> ")
                }
                // Content 中获取
                try {
                    // ANDROID_ID results are returned without being cached, so this stage runs
                    // again on the next call. If the Secure read fails, the System table is read
                    // instead. If that also throws, the outer catch adds "Six -> " and returns the
                    // placeholder. A null contentResolver skips straight to the placeholder.
                    context.contentResolver?.let {
                        try {
                            return function.invoke(Settings.Secure.getString(it, Settings.Secure.ANDROID_ID))
                        } catch (e: Throwable) {
                            builder.append("Five -> ")
                            return function.invoke(Settings.System.getString(it, Settings.Secure.ANDROID_ID))
                        }
                    }
                    return sDeviceId
                } catch (e: Throwable) {
                    builder.append("Six -> ")
                    return sDeviceId
                }
            } catch (e: Throwable) {
                // Anything escaping the stages, such as a failed service cast, is only logged, and
                // the placeholder is returned.
                Log.e(e)
            }
            return sDeviceId
        }

        /**
         * Logs and then throws IllegalArgumentException on any failure. A null index calls the
         * no-argument method, otherwise the int overload. A null result also throws.
         */
        @Throws(Throwable::class)
        fun device(context: Context?, index: Int?, name: String = "getImei"): String {
            try {
                val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A non-null index selects the overload that takes a primitive int, matched
                // through javaPrimitiveType. getDeviceId passes the loop index, so that is the
                // form it reaches.
                val method: Any? = if(index == null) {
                    val cla = TelephonyManager::class.java
                    val method = cla.getDeclaredMethod(name)
                    // isAccessible allows the declared method to be invoked even when it is not
                    // public.
                    method.isAccessible = true
                    method.invoke(telephonyManager)
                } else {
                    val cla = TelephonyManager::class.java
                    val method = cla.getDeclaredMethod(name, Int::class.javaPrimitiveType)
                    method.isAccessible = true
                    method.invoke(telephonyManager, index)
                }
                // 此处方式正确的情况下不可能是空的才对
                return method?.toString() ?: throw IllegalArgumentException()
            } catch (e: Throwable) {
                // The exception for a null result is also caught here, so it is logged like any
                // other failure before the new exception below is thrown.
                Log.e(e)
            }
            throw IllegalArgumentException()
        }

        /**
         * 使用Unique获取ID
         */
        fun buildUniqueID(vararg items: String): String {
            // Builds the input for the first UUID half: the items joined together, or "100" when
            // none are given, followed by one digit per Build field.
            val builder = StringBuilder()
            val serial = run {
                try {
                    if(items.isNullOrEmpty()) {
                        builder.append("100")
                    } else {
                        items.forEach {
                            builder.append(it)
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
                // 取指定短字段的长度（对10取模），然后拼接起来
                try {
                    val keys = arrayOf(Build.ID, Build.BOARD, Build.BRAND, Build.MODEL,
                            Build.PRODUCT, Build.CPU_ABI, Build.DEVICE, Build.MANUFACTURER)
                    // A null field counts as "key" and adds 3; a MODEL of "Pixel 7" adds 7 and a
                    // BRAND of "google" adds 6, so the eight fields add exactly eight digits.
                    for (i in keys.indices) builder.append((keys[i] ?: "key").length % 10)
                    // SERIAL is read reflectively as a static field. If that read throws, "serial"
                    // is used, and the digits already appended stay in builder.
                    val value: Any? = Build::class.java.getField("SERIAL").get(Build::class.java)
                    value.toString()
                } catch (e: Throwable) {
                    Log.e(e)
                    "serial"
                }
            }
            // Both halves are 32-bit String hash codes sign-extended to Long, so the UUID depends
            // only on the items and the Build values. It comes out the same on every call on one
            // device, which lets hasUnreal recognise it in the cache.
            return UUID(builder.toString().hashCode().toLong(), serial.hashCode().toLong()).toString()
        }

        /**
         * ## 是否是非法或虚拟的编号
         *
         * @param value 待判定的值
         * @return 若是则true，否则false
         */
        private fun hasUnreal(value: String?, vararg unrealNs: String?): Boolean {
            // A null or empty value counts as unreal at once; otherwise it is compared with each
            // entry, and a null entry never matches a non-empty value.
            var isUnreal = TextUtils.isEmpty(value)
            if(!isUnreal) {
                try {
                    unrealNs.forEach {
                        if(TextUtils.equals(value, it)) {
                            isUnreal = true
                            // return@forEach ends only this lambda call, so the remaining entries
                            // are still compared, but the result stays true.
                            return@forEach
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
            return isUnreal
        }

        private fun writer(builder: StringBuilder, filename: String = "info.txt", type: String = "Android", name: String = "txt") {
            try {
                // Logging and file output run on a new thread, so getDeviceId does not wait on
                // file I/O. With the defaults, the file is info.txt under the path
                // FileHelper.generatePath builds from "Android" and "txt".
                thread {
                    try {
                        Log.e(builder)
                        val generatePath = FileHelper.generatePath(type, name)
                        val generateUrl = "$generatePath/$filename"
                        Log.e(generateUrl)
                        FileHelper.writer(generateUrl, builder)
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }

}
