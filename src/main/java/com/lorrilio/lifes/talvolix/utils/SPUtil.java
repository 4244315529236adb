/*
 * Static wrappers over SharedPrefsHelper that keep app values in the "share_data" file. The
 * Context overloads ignore the context and behave like their counterparts. clear calls
 * SharedPrefsHelper.clear(), writes the match_server and unique_token values back afterwards, and
 * then clears the share_data file.
 */
package com.lorrilio.lifes.talvolix.utils;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.api.ApiService;

public class SPUtil {
    public static final String FILE_NAME = "share_data";

    private SPUtil() {

    }

    public static <T> boolean put(String key, T object) {
        return SharedPrefsHelper.putValue(FILE_NAME, key, object);
    }

    public static <T> boolean put(Context context, String key, T object) {
        return SharedPrefsHelper.putValue(FILE_NAME, key, object);
    }

    public static String get(String key) {
        // A missing key reads as the empty string.
        return get(key, "");
    }

    public static <T> T get(Context context, String key, T defaultObject) {
        return SharedPrefsHelper.getValue(FILE_NAME, key, defaultObject);
    }

    public static <T> T get(String key, T defaultObject) {
        return SharedPrefsHelper.getValue(FILE_NAME, key, defaultObject);
    }

    public static boolean remove(String key) {
        return SharedPrefsHelper.remove(FILE_NAME, key);
    }

    public static boolean remove(Context context, String key) {
        return SharedPrefsHelper.remove(FILE_NAME, key);
    }

    public static void clear(Boolean... server) {
        try {
            String uri = ApiService.matchServer();
            // Both values are read before the clear so they can be written back after it;
            // match_server is read with the current matchServer result as the second argument.
            String preferences = SharedPrefsHelper.getValue("match_server", uri);
            String token = SharedPrefsHelper.getValue("unique_token");
            SharedPrefsHelper.clear();
            if (!StringHandler.isEmpty(preferences)) {
                // StringHandler.find(false, server) chooses whether the current
                // ApiService.matchServer() value or the stored one is written back; nothing is
                // written when the stored value was empty.
                SharedPrefsHelper.putValue("match_server", StringHandler.find(false, server) ? uri : preferences);
            }
            // The unique token is restored only when it was non-empty.
            if (!StringHandler.isEmpty(token)) {
                SharedPrefsHelper.putValue("unique_token", token);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // This runs even when the block above throws, so the share_data file is cleared in that
        // case too.
        SharedPrefsHelper.clear(FILE_NAME);
    }

    public static boolean contains(String key) {
        return SharedPrefsHelper.contains(FILE_NAME, key);
    }

}
