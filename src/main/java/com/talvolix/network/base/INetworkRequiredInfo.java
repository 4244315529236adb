package com.talvolix.network.base;

import android.app.Application;

/**
 * appDirName - 应用目录名称
 * appVersionName - 版本名称 - x.y.z
 * appVersionCode - 版本号
 * applicationId - 包名 - com.xxx.yyy.zzz
 * isDebug - 是否是调试模式
 * application - 应用的上下文
 */
public interface INetworkRequiredInfo {
    String getAppDirName();
    String getAppVersionName();
    String getAppVersionCode();
    String getApplicationId();
    boolean isDebug();
    /**
     * Passed to OkGo.init. The header and doc interceptors also receive this whole object.
     */
    Application getApplicationContext();
}
