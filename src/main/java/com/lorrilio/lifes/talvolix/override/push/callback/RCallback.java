/*
 * Callback pair taking an int type, a Context and varargs action strings;
 * CollectionsHelper.verifyRegister drives both.
 */
package com.lorrilio.lifes.talvolix.override.push.callback;

import android.content.Context;

/**
 * 注册/反注册UserTag。
 */

public interface RCallback {
    void register(int type, Context context, String... action);

    void unregister(int type,   Context context, String... action);
}
