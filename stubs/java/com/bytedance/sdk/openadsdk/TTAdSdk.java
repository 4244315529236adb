// Stand-in for the Pangle/Bytedance ad SDK's TTAdSdk. There is no ad server here: see TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static volatile TTAdManager manager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (manager == null) manager = new TTAdManager();
        return manager;
    }

    /** The manager, or null before init. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
