package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvolix.commonlib.helper.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Fills an activity's {@link IntentAnnotation} fields from its intent's extras (the annotation
 * value is the key, else the field name) and wires its {@link OnClickAnnotation} methods to the
 * clicks of the views with those ids. Call it once the content view is set.
 */
public final class IntentInjectHelper {

    private IntentInjectHelper() {
    }

    public static void init(Activity activity) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                IntentAnnotation key = field.getAnnotation(IntentAnnotation.class);
                if (key == null || extras == null) continue;
                String name = TextUtils.isEmpty(key.value()) ? field.getName() : key.value();
                Object value = extras.get(name);
                if (value == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(activity, field.getType() == String.class ? String.valueOf(value) : value);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClickAnnotation click = method.getAnnotation(OnClickAnnotation.class);
                if (click == null) continue;
                method.setAccessible(true);
                for (int id : click.value()) {
                    View view = activity.findViewById(id);
                    if (view != null) view.setOnClickListener(v -> {
                        try {
                            method.invoke(activity, v);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
            }
        }
    }
}
