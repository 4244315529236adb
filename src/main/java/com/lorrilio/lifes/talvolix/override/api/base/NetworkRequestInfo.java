/*
 * Supplies the network library with the Application context and fixed app details, one object
 * serving as both ICallback and INetworkRequiredInfo. Version name, version code, application id
 * and directory name are constants, debug is always off, and the interceptor set holds a single
 * CodeInterceptor.
 */
package com.lorrilio.lifes.talvolix.override.api.base;

import android.app.Application;

import com.talvolix.network.base.ICallback;
import com.talvolix.network.base.INetworkRequiredInfo;
import com.lorrilio.lifes.talvolix.override.api.controller.CodeInterceptor;

import java.util.Collection;
import java.util.Collections;

import okhttp3.Interceptor;

/**
 * app数据类(信息)
 */
public class NetworkRequestInfo implements ICallback, INetworkRequiredInfo {

    private final Application mApplication;

    public NetworkRequestInfo(Application application) {
        mApplication = application;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }

    @Override
    public Collection<Interceptor> getInterceptors() {
        // Each call creates a new CodeInterceptor inside an immutable one-element list.
        return Collections.singletonList(new CodeInterceptor());
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAppVersionName() {
        return "v2.0.2";
    }

    @Override
    public String getAppVersionCode() {
        // The version code is returned as the string form of 102.
        return String.valueOf(102);
    }

    @Override
    public String getApplicationId() {
        return "com.lorrilio.lifes.talvolix";
    }

    @Override
    public String getAppDirName() {
        return "TalvoLix";
    }

}
