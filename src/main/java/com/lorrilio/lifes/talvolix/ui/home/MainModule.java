/*
 * Checks the server for a newer app version and drives the update dialog through an app store
 * launch, an APK download or an install. toUpdate posts the current version, parses the reply into
 * UpdateBean and, when an update applies, shows a dialog. The dialog's button callback opens a
 * store, calls downloadApk (and clearLoginInfo when asked), or installs an already downloaded
 * file. downloadApk feeds progress into the UpdateDialog and, once the file exists, schedules
 * installApk two seconds later. Exceptions in these paths are caught and logged or passed to
 * callBack.onFailed.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.DeviceHelper;
import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.override.api.DownloadHelper;
import com.lorrilio.lifes.talvolix.override.api.base.DCallback;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;
import com.lorrilio.lifes.talvolix.override.helper.TipsHelper4AppModule;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;
import com.lorrilio.lifes.talvolix.override.widget.UpdateDialog;
import com.lorrilio.lifes.talvolix.ui.home.test.AppStoreBean;
import com.lorrilio.lifes.talvolix.ui.home.test.UpdateBean;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 首页模块类
 */

public class MainModule implements MainContract.MainModule {
    /**
     * Sends versionName and the brand info from DeviceHelper as POST parameters. The reply is
     * handled asynchronously in the StringCallback. callBack only ever receives onFailed from this
     * method, and only through the local handler.
     */
    @Override
    public void toUpdate(String versionName, final OnHttpCallBack callBack) {
        final String url = AppConfig.BASE_URL + "ClientSide/Upate.php";
        PostRequest params = OkGo.post(url)
                .tag(this)
                .params("versionName", versionName)
                .params("supplier", DeviceHelper.generateBrandInfo());
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Gson returns null for an empty body, and the null check below covers that
                    // case.
                    UpdateBean bean = new Gson().fromJson(s, UpdateBean.class);
                    if ( null != bean && 200 == bean.Code ) {
                        boolean verifyStoreUpdate = bean.verifyStoreUpdate(102);//验证是否跳转应用商店更新
                        // Either check is enough to show the dialog. verifyStoreUpdate is kept
                        // separately because it later decides whether the store is tried before
                        // downloading.
                        if ( verifyStoreUpdate || bean.verifyUpdate(102) ) {
                            // Only UpdateStatus 2 makes the update mandatory. cancel is then
                            // false, and showDialog receives true as its third argument.
                            boolean cancel = 2 != bean.UpdateStatus;
                            String version_name = bean.VersionName;
                            String modify_content = bean.ModifyContent;
                            TipsHelper4AppModule.showDialog(version_name, modify_content, !cancel, (which, objs) -> {
                                UpdateDialog v_d = null;
                                try {
                                    // The same objs array serves every button. The last
                                    // UpdateDialog found is kept in v_d for the cases below.
                                    for ( Object obj : objs ) {
                                        if ( obj instanceof UpdateDialog ) {
                                            v_d = (UpdateDialog) obj;
                                        }
                                        if (obj instanceof Dialog) {
                                            Dialog dialog = (Dialog) obj;
                                            if (!cancel) {//必须更新时阻止弹窗被关闭
                                                // This runs on every click, before the switch, so it
                                                // applies to all button codes while the update is
                                                // mandatory.
                                                SystemHelper.reflect(dialog, "mShowing", false);
                                            }
                                        }
                                    }

                                    // Button codes: NEGATIVE dismisses, POSITIVE starts the
                                    // update, and 1000 asks to install a file already on disk. Any
                                    // other code does nothing.
                                    switch ( which ) {
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            if ( null != v_d ) {
                                                v_d.dismiss();
                                            }
                                            break;
                                        case DialogInterface.BUTTON_POSITIVE:
                                            AppStoreBean appStore = bean.appStore;
                                            // Short-circuit order matters: appStore.params is only
                                            // read when verifyStoreUpdate is true. If the store
                                            // cannot be launched, the code falls back to
                                            // downloading the APK.
                                            if (!verifyStoreUpdate || !LaunchHelper.launchAppStoreActivity(HuiApplication.getInstance(), appStore.params)) {
                                                String downloadUrl = bean.DownloadUrl;
                                                // MediaHelper.build turns the download URL and
                                                // bean.clear into the local destination path passed
                                                // to downloadApk.
                                                String dest = MediaHelper.build(downloadUrl, bean.clear);
                                                downloadApk(downloadUrl, dest, v_d);
                                                // The login data is cleared right after the download
                                                // is started, not after it completes.
                                                if ( 1 == bean.needLogin ) {
                                                    clearLoginInfo();
                                                }
                                            }
                                            break;
                                        case 1000:
                                            for ( Object obj : objs ) {
                                                if ( obj instanceof View ) {
                                                    View view = (View) obj;
                                                    // The file path is stored in the view's tag under
                                                    // R.id.tag_key. String.valueOf makes a missing tag
                                                    // the path "null".
                                                    File file = new File(String.valueOf(view.getTag(R.id.tag_key)));
                                                    if ( file.exists() ) {
                                                        installApk(view.getContext(), file);
                                                    } else if ( null != v_d ){
                                                        ToastMgr.builder.display("更新文件未找到，请重新下载");
                                                        v_d.hideUpdate();
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } catch ( Throwable c ) {
                                    // Passing the Throwable as the first target makes handler
                                    // report onFailed.
                                    handler(callBack, c);
                                    Log.e(c);
                                }
                            });
                            // Returning here means that showing the dialog never reports to
                            // callBack.
                            return;
                        }
                    }
                    // Reached when the bean is null, Code is not 200, or neither check passes.
                    // handler is called with no targets, so callBack.onFailed fires here too.
                    handler(callBack);
                } catch (Throwable e) {
                    handler(callBack, e);
                    Log.e(e);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network and HTTP errors go to the same onFailed message as parse errors.
                handler(callBack, e);
            }

            // onFailed fires when callBack is non-null and either no targets are given or the
            // first target is a Throwable. A non-Throwable first target suppresses the call.
            // Errors thrown by the callback itself are only logged.
            private <T> void handler(OnHttpCallBack callBack, T...targets) {
                try {
                    if ( null != callBack && ( null == targets || targets.length <= 0 || targets[ 0 ] instanceof Throwable ) ) {
                        callBack.onFailed(StringUtils.getNetString());
                    }
                } catch ( Throwable b ) {
                    Log.e(b);
                }
            }
        });
    }

    /**
     * 清登
     */
    private void clearLoginInfo() {
        // Wipes the stored preferences and the in-memory user id, name and token held by
        // HuiApplication.
        SPUtil.clear();
        // Must come after clear(), otherwise the isFirst flag would be wiped as well.
        SPUtil.put("isFirst", false);
        SharedPrefsHelper.remove("location_status");
        HuiApplication.getInstance().setzUserId(null);
        HuiApplication.getInstance().setzUserName(null);
        HuiApplication.getInstance().setTocken(null);
        // The stored unique_token is pushed through ReportHelper after the session data is
        // dropped.
        ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
    }

    /**
     * 下载APK
     * @param url 下载地址
     * @param target 保存路径
     * @param dialog 更新框
     * @return 是否已经开始
     */
    public static boolean downloadApk(String url, String target, UpdateDialog dialog) {
        boolean rc = false;
        // The download only starts, and true is only returned, when StringHandler.has(url, target)
        // is false. Otherwise nothing is scheduled.
        if ( !StringHandler.has(url, target) ) {
            DownloadHelper.download(url, target, new DCallback() {
                @Override
                public void onStart(String url) {
                    Log.e(StringHandler.format("%s", url));
                }

                @Override
                public int onProgress(String url, long current, long total) {
                    // Both counters are widened to double before they are handed to
                    // NumberHelper.percent.
                    double cn = current;
                    double to = total;
                    try {
                        int target = NumberHelper.percent(cn, to);
                        // Negative percentages are neither shown nor stop the logging.
                        if ( null != dialog && target >= 0 ) {
                            dialog.updateProgress(target);
                        }
                        Log.e(StringHandler.format("%s -> %s -> %s -> %s", target, current, total, url));
                    } catch ( Throwable a ) {
                        Log.e(a);
                    }
                    // The return value is always 0 whatever the progress.
                    return 0;
                }

                @Override
                public void onSuccess(String url, String target) {
                    try {
                        // Without a dialog, a finished download is only logged and never
                        // installed.
                        if ( null != dialog ) {
                            File file = new File(target);
                            // The file is installed only if FileHelper.exists confirms it. A
                            // missing file hides the update view instead.
                            if ( FileHelper.exists(file, true) ) {
                                try {
                                    // Installation is delayed by 2000 ms through the dialog's own
                                    // postDelayed, with target as its third argument.
                                    dialog.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!installApk(dialog.getContext(), file)) {
                                                // If the install intent cannot be started, the path
                                                // is handed to hideUpdate.
                                                dialog.hideUpdate(target);
                                            }
                                        }
                                    }, 2000, target);
                                } catch ( Throwable f ) {
                                    Log.e(f);
                                }
                            } else {
                                dialog.hideUpdate();
                            }
                        }
                        Log.e(StringHandler.format("%s -> %s", target, url));
                    } catch ( Throwable a ) {
                        Log.e(a);
                    }
                }

                @Override
                public void onFailure(String url, Throwable throwable) {
                    try {
                        if ( null != dialog ) {
                            // A failed download only hides the update view. callBack is not
                            // involved here.
                            dialog.hideUpdate();
                        }
                        Log.e(StringHandler.format("%s -> %s", url, throwable));
                    } catch ( Throwable a ) {
                        Log.e(a);
                    }
                }
            });
            rc = true;
        }
        return rc;
    }

    /**
     * 安装Apk
     * @param context 上下文
     * @param file 安装文件
     * @return 安装是否已经起起始
     */
    public static boolean installApk(Context context, File file) {
        boolean rc = false;
        // Returns false for a null context or file, a missing file, or any exception. true only
        // means the installer activity was requested, not that the install finished.
        if ( null != context && null != file ) {
            try {
                if ( file.exists() ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity
                    // context such as the dialog's context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                        data = FileProvider.getUriForFile(context, StringHandler.format("%s.fileProvider", "com.lorrilio.lifes.talvolix"), file);
                    } else {
                        data = Uri.fromFile(file);
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    // addFlags is used here because an earlier setFlags would drop NEW_TASK. The
                    // grants let the installer read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//临时权限
                    context.startActivity(intent);
                    rc = true;
                }
            } catch ( Throwable c ) {
                // ActivityNotFoundException and FileProvider errors end up here and leave rc
                // false.
                Log.e(c);
            }
        }
        return rc;
    }
}
