/*
 * Holds the ad SDK's identifiers and guards its one-time setup. init builds a TTAdConfig and
 * starts TTAdSdk the first time it receives a non-null context. manager returns the SDK's ad
 * manager only after that has happened. The private constructor leaves the companion as the only
 * entry point.
 */
package com.lorrilio.lifes.talvolix.override.helper

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talvolix.commonlib.helper.ResourcesHelper
import com.lorrilio.lifes.talvolix.R

class ADHelper private constructor() {
    companion object {
        /**
         * 应用ID
         */
        @JvmStatic
        val APP_ID = "YOUR_TT_APP_ID"

        /**
         * 视频广告ID
         */
        @JvmStatic
        val VIDEO_CODE_ID = "YOUR_VIDEO_CODE_ID"

        /**
         * Banner广告ID
         */
        @JvmStatic
        val BANNER_CODE_ID = "YOUR_BANNER_CODE_ID"

        /**
         * SDK初始化状态
         */
        private var mState = false

        /**
         * SDK初始化
         */
        fun init(context: Context?) {
            // A null context leaves mState false, so a later call can still initialise the SDK.
            // Once mState is set, further calls do nothing.
            if (null != context && !mState) {
                TTAdSdk.init(context, build(context))
                mState = true
            }
        }

        /**
         * 广告管理器
         */
        @Throws(Throwable::class)
        fun manager(): TTAdManager {
            // Callers must first run init with a non-null context; otherwise this throws a
            // RuntimeException instead of reaching the SDK.
            if (!mState) {
                throw RuntimeException("TTAdSdk is not init, please check.")
            }
            return TTAdSdk.getAdManager()
        }

        /**
         * 配置信息构建
         */
        private fun build(context: Context?): TTAdConfig {
            // The app name comes from the context's own app_name string when that is available,
            // and from ResourcesHelper otherwise. The direct-download network types are passed to
            // the SDK as given.
            return TTAdConfig
                .Builder()
                .appId(APP_ID)
                .useTextureView(true)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                // 允许直接下载的网络类型
                .directDownloadNetworkType(4, 3, 5)
                .appName(context?.resources?.getString(R.string.app_name) ?: ResourcesHelper.getString(R.string.app_name))
                .supportMultiProcess(true)
                .needClearTaskReset()
                .debug(true)
                .build()
        }
    }
}
