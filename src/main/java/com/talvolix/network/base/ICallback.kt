/*
 * Contract for objects that supply OkHttp interceptors, or null for none.
 */
package com.talvolix.network.base

import okhttp3.Interceptor

interface ICallback {
    /**
     * 添加拦截器
     */
    fun getInterceptors(): Collection<Interceptor>?
}
