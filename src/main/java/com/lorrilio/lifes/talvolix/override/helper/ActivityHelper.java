package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.HuiApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes screens of HuiApplication's activity stack.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Finishes every activity but the given one. */
    public static void filterActivity(Activity keep) {
        for (Activity activity : stack())
            if (activity != keep) finish(activity);
    }

    /** Finishes every activity that is not of the given class. */
    public static void filterActivity(Class<?> keep) {
        for (Activity activity : stack())
            if (activity.getClass() != keep) finish(activity);
    }

    /**
     * Finishes the activities above the topmost target, except those of class keep (for example
     * the order list just started on top of it).
     */
    public static void finishTargetTopActivity(Class<?> target, Class<?> keep) {
        List<Activity> stack = stack();
        int index = -1;
        for (int i = 0; i < stack.size(); i++)
            if (stack.get(i).getClass() == target) index = i;
        for (int i = index + 1; i < stack.size(); i++)
            if (stack.get(i).getClass() != keep) finish(stack.get(i));
    }

    private static List<Activity> stack() {
        return new ArrayList<>(HuiApplication.getInstance().getActivityStack());
    }

    private static void finish(Activity activity) {
        try {
            if (!activity.isFinishing()) activity.finish();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
