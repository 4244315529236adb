/*
 * Static utilities that obtain the process Application by reflection, report the active network
 * type through it, and choose a response charset. getConnectType depends on getApplication, so a
 * failed reflective lookup makes connectivity queries fail softly with -1 instead of throwing.
 */
package com.lorrilio.lifes.talvolix.override.push.helper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvolix.commonlib.helper.Log;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class AppHelper {
    private AppHelper() {
        /**Nothing todo.*/
    }


    public static Application getApplication() {
        Application app = null;
        // Reflection reaches ActivityThread.currentActivityThread() and then its getApplication();
        // any failure is logged and null is returned.
        try {
            @SuppressLint("PrivateApi")
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Method currentApplication = atClass.getMethod("currentActivityThread");
            Object at = currentApplication.invoke(null);

            Method getApplication = atClass.getMethod("getApplication");
            app = (Application) getApplication.invoke(at);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return app;
    }

    public static boolean hasConnected() {
        int connectType = getConnectType();
        // Only Wi-Fi and mobile count, so any other type, or -1 when nothing is connected, gives
        // false.
        return connectType == ConnectivityManager.TYPE_WIFI ||
                connectType == ConnectivityManager.TYPE_MOBILE;
    }

    public static int getConnectType() {
        int connectType = -1;
        // Each break jumps to the return with -1, so a null manager, no active network or a
        // disconnected one all yield -1; a null Application makes the call throw, which is caught
        // and also yields -1.
        do {
            try {
                ConnectivityManager cm = (ConnectivityManager) getApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm == null) {
                    break;
                }

                NetworkInfo wifiNetwork = cm.getActiveNetworkInfo();
                if (wifiNetwork == null) {
                    break;
                }

                if (!wifiNetwork.isConnected()) {
                    break;
                }

                connectType = wifiNetwork.getType();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } while (false);

        return connectType;
    }

    public static Charset charset(MediaType mediaType) {
        // UTF-8 is kept when the media type is null, names no charset, or the lookup throws.
        Charset UTF_8 = Charset.forName("UTF-8");

        if (mediaType != null) {
            try {
                UTF_8 = mediaType.charset(UTF_8);
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return UTF_8;
    }
}
