/*
 * Base for client API services: subclasses turn an environment number into a server address. All
 * of them share the manager's collector map and request manager, which are read once when this
 * class loads.
 */
package com.lorrilio.lifes.talvolix.override.api.controller;

import com.talvolix.network.bean.BaseBean;

import java.util.Map;

import retrofit2.Call;

import rx.Subscription;

/**
 * AbstractApiService
 * Client API服务接口的基类
 */
public abstract class AbstractApiService {

    protected static final Map<Call<? extends BaseBean>, Subscription> mCollectors;
    protected static final RetrofitManager mRetrofitManager;

    static {
        mCollectors = GlobalApiManager.getCollectors();
        mRetrofitManager = GlobalApiManager.getRetrofitManager();
    }

    /**
     * 切换服务器，子类需要重写以实现对应的服务器切换功能
     *
     * @param environment
     * @return
     */
    public abstract String buildServer(int environment);

}
