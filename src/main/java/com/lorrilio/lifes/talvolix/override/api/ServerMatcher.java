/*
 * Builds request URLs by prefixing a route with the matched server base, from the main ApiService
 * or from the jd package's ApiService.
 */
package com.lorrilio.lifes.talvolix.override.api;

import com.talvolix.commonlib.helper.StringHandler;

/**
 * Describe - 服务器匹配器
 */
public final class ServerMatcher {

    private ServerMatcher() {
    }

    /**
     * 构建请求接口
     *
     * @param router 接口
     * @return 请求接口
     */
    public static String buildServer(String router) {
        // No separator is inserted; base and router are joined as they are.
        return StringHandler.format("%s%s", ApiService.matchServer(), router);
    }

    public static String buildJdServer(String router) {
        return StringHandler.format("%s%s", com.lorrilio.lifes.talvolix.override.jd.api.ApiService.matchServer(), router);
    }

}
