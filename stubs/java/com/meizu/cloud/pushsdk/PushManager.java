// Stand-in for the Meizu push SDK's PushManager. There is no Meizu push service here: the device
// has no push id, every call succeeds quietly and no message or status ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static String getPushId(Context context) {
        return null;
    }

    public static void register(Context context, String appId, String appKey) {
    }

    public static void switchPush(Context context, String appId, String appKey, String pushId, boolean on) {
    }

    public static void checkSubScribeAlias(Context context, String appId, String appKey, String pushId) {
    }

    public static void checkSubScribeTags(Context context, String appId, String appKey, String pushId) {
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }

    public static void subScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
    }
}
