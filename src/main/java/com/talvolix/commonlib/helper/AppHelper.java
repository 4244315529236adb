/*
 * Static helpers that read application, device, network and package facts, each catching its own
 * errors and falling back to a default instead of throwing. getApplication finds the running
 * Application by reflection, and getConnectType and hasConnected build on it. getAppDeviceId only
 * produces an id after the AGREE preference is true. It tries several id sources in turn and
 * caches a derived UUID string in SharedPrefsHelper, so later calls return the same value.
 */
package com.talvolix.commonlib.helper;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.talvolix.commonlib.constant.Constant;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Method;
import java.util.UUID;

public final class AppHelper {

    private AppHelper() {
    }

    @Nullable
    public static Application getApplication() {
        // Stays null if the reflective lookup fails, so callers must handle a null result.
        Application app = null;
        try {
            // Calls ActivityThread.currentActivityThread() statically (invoke on null), then
            // getApplication() on the instance it returns.
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getMethod("currentActivityThread");
            app = (Application) cls.getMethod("getApplication").invoke(method.invoke(null));
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return app;
    }

    public static boolean hasConnectAvailable(@Nullable Context context) {
        if (null == context) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != manager) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Only the active network is consulted, so with no active network the answer is false
            // even if other interfaces exist.
            if (null != networkInfo) return networkInfo.isAvailable();
        }
        return false;
    }

    @NotNull
    public static String getAppLanguage(@NotNull Context context) {
        String lang;
        try {
            lang = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Throwable e) {
            Log.e(e);
            // Fallback used when resources, configuration or locale can't be read, so the result
            // is never null.
            lang = "undefined";
        }
        return lang;
    }

    @NotNull
    public static String getAppDeviceId(@NotNull Context context) {
        // Returned as-is when the AGREE preference is false, so no id is read or stored before
        // consent.
        String deviceID = "";
        if (SharedPrefsHelper.getValue(Constant.AGREE, false)) {
            try {
                String imei = DeviceHandler.Companion.getDeviceId(context);
                // A non-empty id from DeviceHandler is returned directly and is neither hashed nor
                // cached.
                if (!StringHandler.isEmpty(imei)) return imei;
            } catch (Throwable e) {
                Log.e(e);
            }
            // cached id; "8888888888888888" stands for a missing value
            deviceID = SharedPrefsHelper.getValue("9999999999999999", "9999999999999999", "8888888888888888");
            // Only a missing or sentinel cached value triggers the fallback chain, so once an id
            // is stored, later calls return it without touching ANDROID_ID or telephony.
            if (TextUtils.isEmpty(deviceID) || TextUtils.equals(deviceID, "8888888888888888")) {
                deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(deviceID) || TextUtils.equals(deviceID, "8888888888888888")) {
                    try {
                        // Last source, tried only when ANDROID_ID is empty or equals the sentinel;
                        // any failure, such as a missing permission, leaves the previous value and
                        // is logged.
                        deviceID = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                try {
                    // A usable raw id is turned into a name-based UUID from its UTF-8 bytes, so
                    // the same raw id always gives the same UUID. Otherwise a random UUID is used,
                    // which stays stable only because it is cached on the next line.
                    deviceID = String.valueOf(null != deviceID && !TextUtils.isEmpty(deviceID)
                            && !TextUtils.equals(deviceID, "8888888888888888") ?
                            UUID.nameUUIDFromBytes(deviceID.getBytes("UTF8")) : java.util.UUID.randomUUID());
                    SharedPrefsHelper.putValue("9999999999999999", "9999999999999999", deviceID);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }
        return deviceID;
    }

    public static int getAppVersionCode(@NotNull Context context) {
        // Falls back to 1 when the package lookup throws.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode;
        } catch (Throwable e) {
            Log.e(e);
        }
        return versionCode;
    }

    @NotNull
    public static String getAppVersionName(@NotNull Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
        } catch (Throwable e) {
            Log.e(e);
            // Fallback used when the package lookup throws.
            versionName = "1.0";
        }
        return versionName;
    }

    @NotNull
    public static String getApplicationId(@NotNull Context context) {
        String applicationId;
        try {
            applicationId = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).packageName;
        } catch (Throwable e) {
            Log.e(e);
            // An empty string rather than null when the lookup fails.
            applicationId = "";
        }
        return applicationId;
    }

    @NotNull
    public static String getMimeType(@NotNull String path) {
        String mimeType;
        // Kept for an empty path, a path without a file extension or an unknown extension.
        mimeType = "undefined";
        if (!TextUtils.isEmpty(path)) {
            try {
                // The extension is taken from the URL-style path, e.g. "a/b/photo.JPG" gives
                // "JPG", and the MimeTypeMap singleton then maps it.
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                if (!TextUtils.isEmpty(extension)) {
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (null != type) mimeType = type;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mimeType;
    }

    public static boolean hasConnected() {
        int type = getConnectType();
        // True only for mobile or Wi-Fi; other connected types such as Ethernet, and -1 for no
        // connection, give false.
        return ConnectivityManager.TYPE_MOBILE == type || ConnectivityManager.TYPE_WIFI == type;
    }

    public static int getConnectType() {
        // -1 is returned when nothing is connected, when there is no active network, or when
        // getApplication() returned null and the call below fails and is caught.
        int type = -1;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivityManager) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (null != networkInfo && networkInfo.isConnected()) {
                    type = networkInfo.getType();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return type;
    }
}
