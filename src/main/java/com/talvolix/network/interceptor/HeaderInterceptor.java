/*
 * Rebuilds every outgoing request with headers added by RequestHeaderHelper from the stored
 * request info, then sends the rebuilt request down the chain instead of the original.
 */
package com.talvolix.network.interceptor;

import com.talvolix.network.base.INetworkRequiredInfo;
import com.talvolix.network.helper.RequestHeaderHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private INetworkRequiredInfo requiredInfo;

    public HeaderInterceptor(INetworkRequiredInfo requiredInfo){
        this.requiredInfo = requiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder =  request.newBuilder();

        // The builder returned by the helper is the one that gets built, so the headers it adds
        // reach the new request.
        builder = RequestHeaderHelper.addHeader(builder,requiredInfo);
        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
