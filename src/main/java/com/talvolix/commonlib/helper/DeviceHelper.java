/*
 * Builds a manufacturer, brand and board string from Build and tests it for a brand name, ignoring
 * case.
 */
package com.talvolix.commonlib.helper;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class DeviceHelper {

    private DeviceHelper() {
    }

    /**
     * Returns "manufacturer|brand|board".
     */
    public static String generateBrandInfo() {
        String info = "";
        try {
            info = StringHandler.format("%s|%s|%s", Build.MANUFACTURER, Build.BRAND, Build.BOARD);
        } catch (Throwable e) {
            Log.e(e);
        }
        return info;
    }

    public static boolean has(@NotNull String brand) {
        boolean has = false;
        try {
            // Substring test on the whole joined string, so a brand matches if it appears in any
            // of the three fields; an empty brand always gives false.
            if (!StringHandler.isEmpty(brand)) has = StringHandler.upper(generateBrandInfo()).contains(StringHandler.upper(brand));
        } catch (Throwable e) {
            Log.e(e);
        }
        return has;
    }
}
