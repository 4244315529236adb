/*
 * Times each request in wall-clock milliseconds from handing it down the OkHttp chain to getting
 * the response back, logs the figure at debug level, and returns the response unchanged.
 */
package com.talvolix.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonResponseInterceptor implements Interceptor {

    private final static String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        long requestTime = System.currentTimeMillis();
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d(TAG, "requestTime=" + (System.currentTimeMillis() - requestTime));
        return response;
    }

}
