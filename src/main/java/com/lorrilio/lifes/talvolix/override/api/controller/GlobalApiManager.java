/*
 * Picks the server address for an API service class and holds the shared request manager and
 * subscription map. The build-time environment is fixed when the class loads, and switchServer can
 * set a temporary override that later matchServer calls without an explicit environment use. Each
 * matchServer variant narrows down to the int form. That form may persist the environment number,
 * then instantiates the service class and asks it for its address. The recycle methods unsubscribe
 * and cancel requests one at a time.
 */
package com.lorrilio.lifes.talvolix.override.api.controller;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.BuildConfig;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.base.NetworkRequestInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

import rx.Subscription;

/**
 * GlobalApiManager
 * 全局统一管理器，用于同一管理对所有服务器的同意切换
 */
public final class GlobalApiManager {

    /**
     * 临时环境储存，根据不同情境可以临时改变该变量的值
     */
    private static Environment mTempEnvironment;

    /**
     * 环境类型
     */
    private static final Environment mEnvironment;

    static {
        // Maps the build setting: 0 gives DEVELOP, 1 gives TESTING, and any other value, such as
        // 2, gives PRODUCT.
        mEnvironment = 0 == BuildConfig.ENVIRONMENT
                ? Environment.DEVELOP
                : 1 == BuildConfig.ENVIRONMENT ? Environment.TESTING : Environment.PRODUCT;
    }

    /**
     * Built when this class first loads, so the application context must already be available at
     * that point.
     */
    private static final RetrofitManager mRetrofitManager = RetrofitManager.getInstance(new NetworkRequestInfo(HuiApplication.getContext()));
    // 不保存订阅，仅返回传入的值
    private static final Map<Call<? extends BaseBean>, Subscription> mCollectors = new ConcurrentHashMap<Call<? extends BaseBean>, Subscription>() {
        @Override
        public Subscription put(Call<? extends BaseBean> key, Subscription value) {
            return value;
        }
    };

    private GlobalApiManager() {
        //DO NOTHING
    }

    /**
     * 强制切换服务器
     *
     * @param clazz
     * @param environment
     * @param <T>
     * @return
     */
    public static <T extends AbstractApiService> String switchServer(Class<T> clazz, Environment environment) {
        // Stays set for the rest of the process, so later matchServer calls without an environment
        // keep using it.
        mTempEnvironment = environment;
        return matchServer(clazz, environment);
    }

    /**
     * 根据配置表的环境配置的半自动切换
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends AbstractApiService> String matchServer(Class<T> clazz, Boolean... isCurrent) {
        // The override from switchServer wins over the build environment.
        return matchServer(clazz, null == mTempEnvironment ? mEnvironment : mTempEnvironment, isCurrent);
    }

    /**
     * 根据配置表的环境配置匹配对应的服务器地址
     *
     * @param clazz
     * @param environment
     * @param <T>
     * @return
     */
    public static <T extends AbstractApiService> String matchServer(Class<T> clazz, Environment environment, Boolean... isCurrent) {
        if (null == environment) {
            // A null environment falls back to PRODUCT, which is ordinal 2 and reaches the int
            // overload as that number.
            environment = Environment.PRODUCT;
        }
        return matchServer(clazz, environment.ordinal(), isCurrent);
    }

    /**
     * 根据有效值转换成对应的环境配置以匹配服务器地址
     *
     * @param clazz
     * @param environmentType
     * @param isCurrent       是否只读取当前环境
     * @param <T>
     * @return
     */
    public static <T extends AbstractApiService> String matchServer(Class<T> clazz, int environmentType, Boolean... isCurrent) {
        // Persists the number unless the caller passes true as the first flag; with no flags, or
        // with false, it is saved.
        if (0 >= isCurrent.length || !isCurrent[0]) {
            SharedPrefsHelper.putValue("network_environment_type", environmentType);
        }
        String server = "https://api.service.example";
        try {
            if (null != clazz) {
                T key = clazz.newInstance();
                // Needs a public no-argument constructor; a null class or any failure here leaves
                // the default address in place.
                server = key.buildServer(environmentType);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return server;
    }

    /**
     * 获取Retrofit网络请求管理器
     *
     * @return
     */
    public static RetrofitManager getRetrofitManager() {
        return mRetrofitManager;
    }

    /**
     * 获取订阅收集池
     *
     * @return
     */
    public static Map<Call<? extends BaseBean>, Subscription> getCollectors() {
        return mCollectors;
    }

    /**
     * 回收管理请求
     *
     * @param calls
     */
    public static void recycle(List<Call> calls) {
        if (null != calls) {
            for (Call call : calls) {
                recycle(call);
            }
        }
    }

    /**
     * 回收管理请求
     *
     * @param calls
     */
    public static void recycle(Call... calls) {
        if (null != calls) {
            for (Call call : calls) {
                recycle(call);
            }
        }
    }

    /**
     * 回收管理请求
     *
     * @param call
     */
    public static void recycle(Call call) {
        if (null != call) {
            try {
                // Takes the subscription out of the map; when none is held, only the cancel below
                // runs.
                Subscription subscription = mCollectors.remove(call);
                if (null != subscription && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            } catch (Throwable th) {
                Log.e(th);
            }
            try {
                call.cancel();
            } catch (Throwable th) {
                Log.e(th);
            } finally {
                // Requests a collection after every call handled, even when cancel throws.
                Runtime.getRuntime().gc();
            }
        }
    }
}
