/*
 * Extends Push with four operations, each taking an activity and a varargs list of alias strings.
 */
package com.lorrilio.lifes.talvolix.override.push.callback;

import android.app.Activity;

/**
 * 注册反注册。
 */

public interface IPush<T extends Activity> extends Push {
    void bindAlias(T activity, String... alias);

    void unbindAlias(T activity, String... alias);

    void subscribe(T activity, String... alias);

    void unsubscribe(T activity, String... alias);
}
