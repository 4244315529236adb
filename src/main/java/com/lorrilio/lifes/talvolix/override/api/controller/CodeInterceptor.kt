/*
 * Checks each HTTP response passing through an OkHttp client for a session-expiry code and, when
 * one appears, resets the stored login. intercept hands off to filter. filter proceeds with the
 * request, reads a copy of the buffered body as text, parses it as a BaseRespBean and asks matcher
 * whether its code is one of the two watched values. On a match it posts a re-login dialog to
 * RequestHandler.WORKER, but only for requests tagged with an Android component, and it clears the
 * token and login flags. The response is returned unchanged; any failure closes it and ends in an
 * IOException.
 */
package com.lorrilio.lifes.talvolix.override.api.controller

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver

import androidx.fragment.app.Fragment

import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.talvolix.network.bean.BaseRespBean
import com.talvolix.network.helper.JsonHelper
import com.talvolix.network.helper.TipsTokenHelper
import com.lorrilio.lifes.talvolix.override.api.offer.RequestHandler

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Util

import rx.Scheduler

class CodeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response? {
        return filter(chain)
    }

    /**
     * 匹配特定code码
     */
    fun <T> matcher(value: T?): Boolean {
        // True only for a BaseRespBean whose code is 201 or 2001. For example, code 200, a value
        // of any other type, or null all give false.
        var result = false
        if (value is BaseRespBean) {
            val code = value.code
            result = code == 201 || code == 2001
        }
        return result
    }

    /**
     * 主动请求过滤器
     */
    @Throws(IOException::class)
    private fun filter(chain: Interceptor.Chain?): Response? {
        if (chain != null) {
            var originResponse: Response? = null
            try {
                // 获取请求
                val request: Request = chain.request()
                // 获取响应
                originResponse = chain.proceed(request)
                // 获取结果
                val body = originResponse.body()
                if (body != null) {
                    // Loading the whole body into the source's buffer and then reading a clone
                    // leaves the original bytes unconsumed, so the caller still gets the complete
                    // body from the returned response.
                    val source = body.source()
                    // 请求全部的数据(关键)
                    source!!.request(java.lang.Long.MAX_VALUE)
                    val buffer = source.buffer()
                    val copy = buffer?.clone()
                    val content: String? = if (copy != null) {
                        // The text is decoded with the response's declared charset, or with UTF-8
                        // when charset() falls back.
                        copy.readString(charset(body.contentType()))
                    } else {
                        null
                    }
                    // 按基础格式解析
                    val respBean = JsonHelper.parse(content, BaseRespBean::class.java)
                    // When parsing gives null, no code check runs, nothing is cleared, and the
                    // response passes through as it is.
                    if (respBean != null) {
                        if (matcher(respBean)) {
                            try {
                                // 在UI中提示用户需要重新登录
                                val worker: Scheduler.Worker? = RequestHandler.WORKER
                                if (worker != null) {
                                    // The dialog runs later on the worker's thread and uses only
                                    // the request captured here. If WORKER is null, no dialog is
                                    // shown, but the finally block still clears the session.
                                    worker.schedule {
                                        try {
                                            val tag = request.tag()
                                            // Requests whose tag is none of these component types,
                                            // untagged ones included, get no dialog.
                                            if (tag is Activity
                                                || tag is Fragment
                                                || tag is Service
                                                || tag is BroadcastReceiver
                                            ) {
                                                TipsTokenHelper.showDialog()
                                            }
                                        } catch (e: Throwable) {
                                            Log.e(e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            } finally {
                                // This runs whether scheduling succeeded or threw, so a matched
                                // code always logs the user out locally: token and location_status
                                // are removed, and isLogin in share_data becomes false.
                                SharedPrefsHelper.remove("token")
                                SharedPrefsHelper.remove("location_status")
                                SharedPrefsHelper.putValue("share_data", "isLogin", false)
                            }
                        }
                    }
                }
                // 返回结果
                return originResponse
            } catch (e: Throwable) {
                Log.e(e)
                // The response is closed because it will not be returned; control then falls
                // through to the throw below.
                originResponse?.close()
            }
        }
        // Reached for a null chain or any exception above,
        // including one from proceed.
        throw IOException("Code interceptor error.")
    }

    private fun charset(type: MediaType?): Charset {
        return try {
            // A null type, or a type with no charset, yields UTF-8. A charset name that cannot be
            // resolved throws; the error is logged and UTF-8 is used instead.
            type?.charset(Util.UTF_8) ?: Util.UTF_8
        } catch (e: Throwable) {
            Log.e(e)
            Util.UTF_8
        }
    }
}
