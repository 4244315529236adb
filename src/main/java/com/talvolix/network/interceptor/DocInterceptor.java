/*
 * Response interceptor that, once enabled with setState(true), passes each response through
 * DocumentHelper.filter with the stored request info; mState starts false, so responses pass
 * through untouched until it is enabled.
 */
package com.talvolix.network.interceptor;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.base.INetworkRequiredInfo;
import com.talvolix.network.helper.DocumentHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 解密拦截器，可加自定义解密方案
 */
public final class DocInterceptor implements Interceptor {
    private INetworkRequiredInfo requiredInfo;//网络请求参数
    private boolean mState;//是否需要解密

    public DocInterceptor(INetworkRequiredInfo requiredInfo) {
        this.requiredInfo = requiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Any Throwable from filtering is logged and the original response is returned in its
        // place.
        try {
            if (mState) {
                return DocumentHelper.filter(response, requiredInfo);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return response;
    }

    /**
     * 设置是否需要解密
     */
    public DocInterceptor setState(boolean state) {
        // Returns this so the call can be chained right after construction.
        mState = state;
        return this;
    }

}
