/*
 * Holds the fields of an update-check response and decides whether an update should be offered.
 * verifyUpdate is true only when UpdateStatus is not TYPE_HIDE and VersionCode parses to an int
 * greater than the installed code. verifyStoreUpdate additionally requires appStore to be present.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;

/**
 * 更新实体类
 */
public class UpdateBean extends BaseBean {
    public static final int TYPE_HIDE = 0;//隐藏
    public static final int TYPE_NORMAL = 1;//普通更新
    public static final int TYPE_FORCE = 2;//强制更新

    public String VersionCode;
    public String VersionName;
    public String ModifyContent; // 新版功能介绍
    public int UpdateStatus;//更新状态
    public String DownloadUrl;//新版下载地址
    public String ApkMd5;
    public double ApkSize;

    //主动清理缓存
    public boolean clear;
    //是否需要登录
    public int needLogin;
    public int Code;
    public String Msg;
    public AppStoreBean appStore;

    public boolean verifyStoreUpdate(int versionCode) {
        return appStore != null && verifyUpdate(versionCode);
    }

    public boolean verifyUpdate(int versionCode) {
        boolean result;
        try {
            // With VersionCode "12", UpdateStatus 1 and an installed code of 11 the result is
            // true. A null or non-numeric VersionCode makes parseInt throw, and the error is
            // logged and treated as false.
            result = (UpdateStatus != UpdateBean.TYPE_HIDE && Integer.parseInt(VersionCode) > versionCode);
        } catch (Throwable e) {
            Log.e(e.toString());
            result = false;
        }
        return result;
    }

}
