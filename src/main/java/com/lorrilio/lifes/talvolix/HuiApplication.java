/*
 * Keeps app-wide state for the process. onCreate stores the instance, loads the saved uuid, and
 * registers lifecycle callbacks that keep mActivityStack ordered by creation and last resume. It
 * then runs configuration(true). Push starts through startPush once the "agree" preference is
 * true, and that check repeats on each created activity and each configuration call. Session
 * values pass through store into SharedPrefsHelper, while the location and style fields live only
 * in memory and start empty in each new process.
 */
package com.lorrilio.lifes.talvolix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.network.base.OkGoHelper;
import com.lorrilio.lifes.talvolix.override.api.base.NetworkRequestInfo;
import com.lorrilio.lifes.talvolix.override.handler.CrashHandler;
import com.lorrilio.lifes.talvolix.override.helper.ADHelper;
import com.lorrilio.lifes.talvolix.override.push.PushHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.PushResponseInterceptor;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: start-up configuration, the login session, the last location and the stack of
 * living activities (last element = top).
 * The session lives in the default preferences under the keys the rest of the code reads
 * ("uid", "uuid", "userName", "zzUserName", "token"), so it survives a restart.
 */
public class HuiApplication extends Application {

    /**
     * Release means a non-debug build; it turns off ARouter log and debug mode and turns on the
     * crash handler.
     */
    public static final boolean RELEASE = !BuildConfig.DEBUG;

    /**
     * Set first thing in onCreate; before that every static accessor here sees null and clear does
     * nothing.
     */
    private static HuiApplication mInstance;
    private static IWXAPI mWxapi;

    private final List<Activity> mActivityStack = new ArrayList<>();
    /**
     * Once true it stays true for the process, so the push set-up in startPush runs at most once.
     */
    private boolean mPushStarted;

    /** Kotlin reads this as a property (getzUserId has no property name there). */
    public String zUserId;
    public double longitude, latitude;
    private String city, district, province, cityCode, style, styleUrl;

    public static HuiApplication getInstance() {
        return mInstance;
    }

    public static Application getContext() {
        return mInstance;
    }

    /**
     * The last element is the most recently created or resumed activity; null before onCreate or
     * when no activity is alive.
     */
    public static Activity getTopActivity() {
        List<Activity> stack = mInstance == null ? null : mInstance.mActivityStack;
        return stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Lazy single instance: the first call creates the API object and registers
     * AppConfig.WEACHAT_ID, and later calls return that same object.
     */
    public static synchronized IWXAPI getWxapi() {
        if (mWxapi == null) {
            mWxapi = WXAPIFactory.createWXAPI(mInstance, AppConfig.WEACHAT_ID, true);
            mWxapi.registerApp(AppConfig.WEACHAT_ID);
        }
        return mWxapi;
    }

    /** Drops the whole session (log out). */
    public static void clear() {
        // Every setter gets null, which store turns into removing the key, so all five session
        // keys are deleted and the zUserId field is cleared as well.
        if (mInstance != null)
            mInstance.setUserId(null).setUserName(null).setzUserId(null).setzUserName(null).setTocken(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the callbacks and configuration run, so code reached from them already
        // sees a non-null instance.
        mInstance = this;
        zUserId = getzUserId();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
                if (startPush()) PushHelper.getInstance().verifyPushTag(activity);
            }

            // Moves only activities already tracked: with [A, B], resuming A gives [B, A], and an
            // untracked activity is not added here.
            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity becomes the top one
                if (mActivityStack.remove(activity)) mActivityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }

            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
        configuration(true);
    }

    /**
     * first: the one-time SDK set-up of the start. Always: push again once the user has agreed
     * (also after a switch of the API environment).
     */
    public void configuration(boolean first) {
        if (first) {
            OkGoHelper.initialize(new NetworkRequestInfo(this));
            SDKInitializer.initialize(this);
            // ARouter failures are logged and swallowed, so the ad, crash and toast set-up below
            // still runs.
            try {
                if (!RELEASE) {
                    ARouter.openLog();
                    ARouter.openDebug();
                }
                ARouter.init(this);
            } catch (Throwable e) {
                Log.e(e);
            }
            ADHelper.Companion.init(this);
            if (RELEASE) CrashHandler.getInstance().init();
            ToastMgr.builder.init(this);
        }
        // startPush is evaluated even when first is true, so consent given earlier starts push at
        // launch; only the activity-less tag check waits for later calls.
        if (startPush() && !first) PushHelper.getInstance().verifyPushTag();
    }

    /** Push starts only after the user agreed to the privacy policy ("agree"). */
    private boolean startPush() {
        if (!mPushStarted && SharedPrefsHelper.getValue("agree", false)) {
            mPushStarted = true;
            // A failure is only logged; mPushStarted is already true, so callers still treat push
            // as started and no retry happens.
            try {
                PushHelper.getInstance().initialize();
                OkGoHelper.addInterceptor(new PushResponseInterceptor());
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mPushStarted;
    }

    public void addActivity(Activity activity) {
        // Ignores null and activities already present, so the stack never holds duplicates.
        if (activity != null && !mActivityStack.contains(activity)) mActivityStack.add(activity);
    }

    /**
     * Removing an activity that is not in the stack changes nothing; returns this for chaining.
     */
    public HuiApplication removeActivity(Activity activity) {
        mActivityStack.remove(activity);
        return this;
    }

    /**
     * Returns the live list, not a copy: changes made by the caller alter the stack that
     * getTopActivity reads.
     */
    public List<Activity> getActivityStack() {
        return mActivityStack;
    }

    /**
     * null deletes the key instead of saving it, which is how clear empties the session; returns
     * this so setters chain.
     */
    private HuiApplication store(String key, String value) {
        if (value == null) SharedPrefsHelper.remove(key);
        else SharedPrefsHelper.putValue(key, value);
        return this;
    }

    public String getTocken() {
        return SharedPrefsHelper.getValue("token");
    }

    public HuiApplication setTocken(String tocken) {
        return store("token", tocken);
    }

    /** The user id sent with the requests. */
    public String getUserId_2() {
        return SharedPrefsHelper.getValue("uid");
    }

    public HuiApplication setUserId(String userId) {
        return store("uid", userId);
    }

    /**
     * Reads the saved uuid and also writes it into the public zUserId field, so a value changed in
     * preferences shows up there after this call.
     */
    public String getzUserId() {
        return zUserId = SharedPrefsHelper.getValue("uuid");
    }

    public HuiApplication setzUserId(String zUserId) {
        this.zUserId = zUserId;
        return store("uuid", zUserId);
    }

    public String getzUserName() {
        return SharedPrefsHelper.getValue("zzUserName");
    }

    public HuiApplication setzUserName(String zUserName) {
        return store("zzUserName", zUserName);
    }

    public String getUserName() {
        return SharedPrefsHelper.getValue("userName");
    }

    public HuiApplication setUserName(String userName) {
        return store("userName", userName);
    }

    public HuiApplication setStyle(String style) {
        this.style = style;
        return this;
    }

    public HuiApplication setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public HuiApplication setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public HuiApplication setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getCity() {
        return city;
    }

    public HuiApplication setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public HuiApplication setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public HuiApplication setProvince(String province) {
        this.province = province;
        return this;
    }

    public HuiApplication setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }
}
