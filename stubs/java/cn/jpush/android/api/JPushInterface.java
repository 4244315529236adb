// Stand-in for the JPush SDK's JPushInterface. There is no JPush server here: the device never
// gets a registration id and no message ever arrives. The alias and tags set last are kept, as
// the push service would hold them for this device.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class JPushInterface {
    /** The alias and tags this device is registered under. */
    public static volatile String alias;
    public static final Set<String> tags = ConcurrentHashMap.newKeySet();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty: not registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.removeAll(tags);
    }

    public static void getAllTags(Context context, int sequence) {
    }
}
