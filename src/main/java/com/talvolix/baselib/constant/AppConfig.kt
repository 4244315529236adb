/*
 * Holds process-wide mutable settings in one singleton: screen and tab sizes start at -1 until
 * something assigns them, alongside a request code, the base request address and app identifiers.
 */
package com.talvolix.baselib.constant

import com.talvolix.network.api.AliServiceApi

object AppConfig {
    //注意的问题,底部Table的高度和位置需要将控件的宽度统一在这里管理

    @JvmField
    var WINDOWS_WIDTH = -1//屏幕宽度

    @JvmField
    var WINDOWS_HEIGHT = -1//屏幕高度

    @JvmField
    var TAB_HEIGHT = -1//Tab高度

    @JvmField
    var BOTTOM_TAB_HEIGHT = -1//底部Tab高度

    @JvmField
    var STATUS_BAR_HEIGHT = -1 //顶部状态栏高度

    @JvmField
    var PER_REQUEST_CODE = 0x01

    @JvmField
    var BASE_URL = AliServiceApi.buildServer("/TalvoLix_Api/")//所有请求数据的基础地址

    @JvmField
    var WEACHAT_ID = "YOUR_WECHAT_APP_ID" //微信对应的ID

    var SECRET = "YOUR_APP_SECRET"
}
