package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

import java.util.Map;

/**
 * Server-driven navigation: opens the activity whose canonical name is the bean's androidAdress,
 * with androidParam as extras.
 */
public final class DispatchPage {

    private DispatchPage() {
    }

    /**
     * @param from the screen the jump starts from; the first one is passed on as extra "from"
     *             unless androidParam names its own.
     * @return false when the bean names no activity of this app, so the caller can fall back.
     */
    public static boolean dispatchPage(Context context, ParameterBean bean, String... from) {
        try {
            Intent intent = buildIntent(context, bean);
            if (intent == null) return false;
            if (from != null && from.length > 0 && !intent.hasExtra("from")) intent.putExtra("from", from[0]);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /** The intent for bean's page, or null when it names no activity. */
    public static Intent buildIntent(Context context, ParameterBean bean) {
        if (context == null || bean == null || StringHandler.isEmpty(bean.androidAdress)) return null;
        try {
            Class<?> clazz = Class.forName(bean.androidAdress.trim());
            if (!Activity.class.isAssignableFrom(clazz)) return null;
            Intent intent = new Intent(context, clazz);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bean.androidParam != null) {
                for (Map.Entry<String, Object> entry : bean.androidParam.entrySet()) {
                    Object value = entry.getValue();
                    if (value == null) continue;
                    if (value instanceof Double && (Double) value == Math.rint((Double) value))
                        // Gson reads every JSON number as a double: 3.0 goes on as "3"
                        intent.putExtra(entry.getKey(), String.valueOf(((Double) value).longValue()));
                    else if (value instanceof String || value instanceof Number || value instanceof Boolean)
                        intent.putExtra(entry.getKey(), String.valueOf(value));
                    else intent.putExtra(entry.getKey(), new Gson().toJson(value));
                }
            }
            return intent;
        } catch (ClassNotFoundException e) {
            Log.e(StringHandler.format("No page %s", bean.androidAdress));
        }
        return null;
    }
}
