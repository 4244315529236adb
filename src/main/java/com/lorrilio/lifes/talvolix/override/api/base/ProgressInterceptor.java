package com.lorrilio.lifes.talvolix.override.api.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so that reading it reports the download progress of uri to callback.
 */
public class ProgressInterceptor implements Interceptor {

    private final String mUri;
    private final DCallback mCallback;

    public ProgressInterceptor(String uri, DCallback callback) {
        mUri = uri;
        mCallback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(mUri, mCallback, response.body())).build();
    }
}
