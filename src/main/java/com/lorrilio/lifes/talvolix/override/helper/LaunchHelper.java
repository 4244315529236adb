package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

/**
 * Starts the main shell, the app itself or an app store.
 */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    public static boolean launchMainPage(Context context) {
        return launchMainPage(context, new Intent(), false);
    }

    public static boolean launchMainPage(Context context, boolean checkLogin) {
        return launchMainPage(context, new Intent(), checkLogin);
    }

    /**
     * Brings OldMainActivity to the front (it reads the intent's "current", "index", "type"...).
     *
     * @param checkLogin when true nothing starts unless the user is logged in.
     * @return whether the main page was started.
     */
    public static boolean launchMainPage(Context context, Intent intent, boolean checkLogin) {
        try {
            if (checkLogin && !SPUtil.get("isLogin", false)) return false;
            Intent main = intent == null ? new Intent() : intent;
            main.setClass(context, OldMainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(main);
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /** Starts the app through its launcher entry. */
    public static void launchApplication(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Opens this app's page in an app store.
     *
     * @param params the store app's package; empty lets the system choose.
     * @return false when no store can show it.
     */
    public static boolean launchAppStoreActivity(Context context, String params) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            if (!StringHandler.isEmpty(params)) intent.setPackage(params);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) return false;
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
