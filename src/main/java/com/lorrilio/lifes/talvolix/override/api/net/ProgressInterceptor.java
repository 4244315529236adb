package com.lorrilio.lifes.talvolix.override.api.net;

import com.talvolix.commonlib.callback.view.ProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body so that reading it reports the image download progress of url.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressCallback mCallback;
    private final String mUrl;

    public ProgressInterceptor(ProgressCallback callback, String url) {
        mCallback = callback;
        mUrl = url;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), mCallback, mUrl)).build();
    }
}
