package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotificationBean;

import java.lang.ref.WeakReference;

/**
 * The notification of a finished payment, described by the JSON the server returned with it.
 */
public final class NotificationPayHelper {

    private NotificationPayHelper() {
    }

    public static void showNotification(Context context, String json) {
        NotificationHelper.showNotification(context, NotificationBean.json2NotificationBean(json));
    }

    public static void showNotification(WeakReference<Activity> activity, String json) {
        if (activity != null) showNotification(activity.get(), json);
    }
}
