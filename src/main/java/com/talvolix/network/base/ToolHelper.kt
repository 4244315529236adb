/*
 * Adds the interceptors supplied by an ICallback to an OkHttp client builder and returns that same
 * builder for further chaining. Errors at any step are logged through Log.e instead of stopping
 * the build.
 */
package com.talvolix.network.base

import com.talvolix.commonlib.helper.Log
import okhttp3.OkHttpClient

class ToolHelper {
    companion object {
        /**
         * A null builder skips everything and returns null. Otherwise the builder is changed in
         * place, so the value returned is the instance passed in.
         */
        fun build(clz: Any?, builder: OkHttpClient.Builder?): OkHttpClient.Builder? {
            builder?.let {
                try {
                    if (clz is ICallback) {
                        val collections = clz.getInterceptors()
                        if (null != collections) {
                            for (interceptor in collections) {
                                // Null entries are skipped, and a failure while adding one
                                // interceptor is logged without stopping the rest.
                                interceptor?.let {
                                    try {
                                        builder.addInterceptor(interceptor)
                                    } catch (e: Throwable) {
                                        Log.e(e)
                                    }
                                }
                            }
                        }
                    } else {
                        // An argument that is not an ICallback, including null, leaves the builder
                        // unchanged and is only logged.
                        Log.e(clz)
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
            return builder
        }
    }
}
