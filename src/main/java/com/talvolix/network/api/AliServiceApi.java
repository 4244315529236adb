/*
 * Resolves a full server URL: the environment flag stored in shared preferences picks one of three
 * base domains, and an optional path suffix is appended directly after it.
 */
package com.talvolix.network.api;

import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;

public class AliServiceApi {

    public static String buildServer(String... strings) {

        // Only the first vararg counts; null or no arguments leave the suffix empty, which gives
        // the bare domain.
        String suffix = strings != null && strings.length > 0 ? strings[0] : "";

        int environment = SharedPrefsHelper.getValue("network_environment_type", 2);
        String domain = buildServer(environment);

        return StringHandler.format("%s%s", domain, suffix);
    }

    public static String buildServer(int environment) {

        String domain = "";
        /**
         * environment - 环境标志位 0:开发|1:测试|2:生产
         */
        switch (environment) {
            case 0: {
                domain = "http://test.service-one.example";
                break;
            }
            case 1: {
                domain = "https://mid.service-one.example";
                break;
            }
            // Flag 2, the stored default, and any unrecognised value all end here.
            default: {
                domain = "https://p0api.service-one.example";
                break;
            }
        }
        return domain;
    }
}
