/*
 * Resolves a full server URL for the second service in the same way: the stored environment flag
 * selects a base domain, and the given suffix is appended with no separator.
 */
package com.talvolix.network.api;

import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;

public class JDServiceApi {

    public static String buildServer(String suffix) {

        // With no stored value the flag is 2, which the switch sends to its default branch.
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
                domain = "http://test.p1api.service-two.example";
                break;
            }
            case 1: {
                domain = "https://mid.p1api.service-two.example";
                break;
            }
            default: {
                domain = "https://p1api.service-two.example";
                break;
            }
        }
        return domain;
    }
}
