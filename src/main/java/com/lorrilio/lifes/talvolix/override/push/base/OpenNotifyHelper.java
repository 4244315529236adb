/*
 * Prompts the user to enable notifications and sends push message data to the server.
 * openNotification confirms at once if notifications are already enabled. Otherwise it shows a
 * dialog on the top activity of the application's stack. Depending on the chosen option, it then
 * opens the device's notification or app settings, or reports cancel through the StatusCallback.
 * pushTJ sends a channel, a unique id and a message id with an MD5 signature, and only logs the
 * result.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationManagerCompat;

import com.coloros.mcssdk.PushManager;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.callback.view.StatusCallback;
import com.talvolix.commonlib.helper.DeviceHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushTJRespBean;

import java.util.List;

import rx.Observer;

public final class OpenNotifyHelper {

    public static final String BRAND_OPPO = "OPPO";

    private OpenNotifyHelper() {
    }

    /**
     * OpenNotification
     * <br/><br/>取消/前往开启
     */
    public static void openNotification(final StatusCallback callback) {
        final HuiApplication app = HuiApplication.getInstance();

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(app);
        boolean areEnabled = managerCompat.areNotificationsEnabled();

        // 如果已授权则回调授权函数
        if (areEnabled) {
            if (callback != null) {
                callback.confirm();
            }
            return;
        }
        //调转Setting
        List<Activity> pages = app.getActivityStack();
        // With no tracked activity there is nowhere to show the dialog, so the callback is
        // cancelled.
        if (pages == null || pages.isEmpty()) {
            if (callback != null) {
                callback.cancel();
            }
            return;
        }
        // The last entry of the stack is taken as the top page. A page that is finishing cannot
        // host a dialog.
        Activity page = pages.get(pages.size() - 1);
        if (page == null || page.isFinishing()) {
            if (callback != null) {
                callback.cancel();
            }
            return;
        }
        TipsHelper.showDialog(page, "温馨提示", Html.fromHtml("请开启《<font color='red'><strong>通知</strong></font>》提醒服务"), "取消", "开启", new DialogCallback() {
            @Override
            public void onClick(int which, Object... args) {
                // Any Dialog passed in args is dismissed first, whichever option was chosen.
                for (Object arg : args) {
                    if (arg instanceof Dialog) {
                        try {
                            ((Dialog) arg).dismiss();
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
                // Any which value other than 1 counts as cancel.
                if (which != 1) {
                    if (callback != null) {
                        callback.cancel();
                    }
                } else {
                    try {
                        // On devices matched by DeviceHelper.has for OPPO, the ColorOS push SDK
                        // opens its own notification settings. Other devices get the app details
                        // settings screen.
                        if (DeviceHelper.has(BRAND_OPPO)) {
                            PushManager.getInstance().openNotificationSettings();
                        } else {
                            Intent intent = new Intent();
                            Context context = HuiApplication.getInstance();
                            // Needed because the intent is started from the application context
                            // rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The two branches cover every SDK level. Level 9 and above use the
                            // standard details action with a package URI, while older levels
                            // target the settings app's InstalledAppDetails class directly.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                            }
                            context.startActivity(intent);
                        }
                    } catch (Throwable e) {
                        // confirm is called only when opening settings throws. On success no
                        // callback is made.
                        if (callback != null) {
                            callback.confirm();
                        }
                        Log.e(e.toString());
                    }
                }
            }
        });
    }

    /**
     * PushTJ
     * Sends the channel, ids and an MD5 signature to the server
     */
    public static void pushTJ(final int channel, String unique, String msgId) {
        // Both ids are required, and if either is empty nothing is sent.
        if (StringHandler.isEmpty(unique) || StringHandler.isEmpty(msgId)) {
            return;
        }
        Observer<PushTJRespBean> observer = new Observer<PushTJRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
            }

            @Override
            public void onNext(PushTJRespBean respBean) {
                Log.e(respBean);
            }
        };
        // The signature is the MD5 of the string formatted from channel and unique. msgId is sent
        // but is not part of the signature.
        ApiService.pushTJ(observer, channel, unique, msgId, StringHandler.md5(StringHandler.format("YOUR_SIGN_SALT%s%s", channel, unique)));
    }
}
