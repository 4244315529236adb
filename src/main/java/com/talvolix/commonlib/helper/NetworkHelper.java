package com.talvolix.commonlib.helper;

public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * True on a mobile or Wi-Fi connection; see AppHelper.hasConnected.
     */
    public static boolean hasConnected() {
        return AppHelper.hasConnected();
    }
}
