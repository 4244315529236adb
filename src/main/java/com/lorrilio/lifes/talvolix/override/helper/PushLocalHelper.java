package com.lorrilio.lifes.talvolix.override.helper;

import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;

/**
 * Remembers the hash of the push labels last subscribed, so a response's "pushvc" tells whether
 * the server's labels changed.
 */
public final class PushLocalHelper {

    private static final String KEY = "push_label_vc";

    private PushLocalHelper() {
    }

    public static void updateLabel(String vc) {
        SharedPrefsHelper.putValue(KEY, StringHandler.defVal(vc));
    }

    /** True when pushvc is given and differs from the stored hash. */
    public static boolean hasUpdateLabel(String pushvc) {
        return !StringHandler.isEmpty(pushvc) && !StringHandler.equals(pushvc, SharedPrefsHelper.getValue(KEY));
    }
}
