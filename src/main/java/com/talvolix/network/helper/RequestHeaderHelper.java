package com.talvolix.network.helper;

import android.content.Context;

import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.base.INetworkRequiredInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Client headers sent with API requests and web pages.
 */
public final class RequestHeaderHelper {

    private RequestHeaderHelper() {
    }

    /**
     * Platform and app version and id.
     */
    public static Map<String, String> buildCommonHeader(Context context) {
        Map<String, String> header = new HashMap<>();
        header.put("platform", "android");
        header.put("version", AppHelper.getAppVersionName(context));
        header.put("versionCode", String.valueOf(AppHelper.getAppVersionCode(context)));
        header.put("applicationId", AppHelper.getApplicationId(context));
        return header;
    }

    /**
     * The common header plus the device id, once the user has agreed to the terms.
     */
    public static Map<String, String> buildHeader(Context context) {
        Map<String, String> header = buildCommonHeader(context);
        String deviceId = AppHelper.getAppDeviceId(context);
        if (!StringHandler.isEmpty(deviceId)) header.put("deviceId", deviceId);
        return header;
    }

    public static Request.Builder addHeader(Request.Builder builder, INetworkRequiredInfo requiredInfo) {
        try {
            // A value the package does not give (versionName of a manifest without one) is left out
            // rather than failing the remaining headers.
            for (Map.Entry<String, String> entry : buildHeader(requiredInfo.getApplicationContext()).entrySet())
                if (entry.getValue() != null) builder.header(entry.getKey(), entry.getValue());
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder;
    }
}
