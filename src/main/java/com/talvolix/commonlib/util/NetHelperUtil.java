/*
 * Reports the device's network state: getNetWorkType reads the active network from the
 * connectivity service and maps it to a small code, while hasConnected hands the check to
 * AppHelper.
 */
package com.talvolix.commonlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;

public final class NetHelperUtil {

    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;

    private NetHelperUtil() {
    }

    /**
     * 0 with no connection (callers treat 0 as offline), 1 on Wi-Fi, 2 on any other network.
     */
    public static int getNetWorkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service and no active network both fall through to 0.
            NetworkInfo info = null == manager ? null : manager.getActiveNetworkInfo();
            // Connected but not on Wi-Fi, e.g. cellular or Ethernet, counts as 2.
            if (null != info && info.isConnected())
                return ConnectivityManager.TYPE_WIFI == info.getType() ? NETWORK_WIFI : NETWORK_MOBILE;
        } catch (Throwable e) {
            Log.e(e);
        }
        return NETWORK_NONE;
    }

    public static boolean hasConnected(Context context) {
        return AppHelper.hasConnectAvailable(context);
    }
}
