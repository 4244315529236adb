/*
 * Launch screen that waits about one second and then opens the splash, login or main screen,
 * chosen from flags stored with SPUtil. In init, a pool thread compares the current server with
 * the stored one and wipes the stored session if they differ; init also creates the MyHandler used
 * for delayed work. Every onStart after the first, each permission result and both StatusCallback
 * methods lead to toMainOrLogin, which runs launcher. launcher either schedules a start one second
 * later or, when no card id is stored, sends the system config request, whose reply comes back to
 * toMainOrLogin. toMainOrLogin1 and startMainActivity make the same choice through MyHandler
 * messages.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.StatusCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SysConfigRespBean;
import com.lorrilio.lifes.talvolix.override.push.base.OpenNotifyHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导页
 */
public class FirstActivity extends BaseActivity implements StatusCallback {

    /**
     * ImageView.java writes this field directly, so it cannot be private.
     */
    @BindView(R.id.splash_img) public ImageView mSplashImg;

    /**
     * 是否是第一次使用
     */
    private boolean isFirst;
    /**
     * toMainOrLogin1 is the only method that fills these fields. It copies the SPUtil flags and
     * the parsed login data into them before it picks a target.
     */
    private boolean isLogin;
    private boolean isCity;
    private String userName;
    private String userId;
    private String zzUserId;
    private String zzUserName;
    private String token;
    private boolean isFirst4ReLogin;


    @Override
    public int getContentViewId() {
        try {
            // If FLAG_ACTIVITY_BROUGHT_TO_FRONT is set, or the activity is not the root of its
            // task, it was opened on top of an existing task. finish() is requested, but the
            // layout is still returned, so setup continues for this instance. Any exception here
            // is only logged.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
                    || !isTaskRoot())
                finish();
        } catch (Throwable e) {
            Log.e(e);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_first;
    }

    /**
     * init creates it, and launcher creates it again if it is still null. Delayed starts and
     * config retries are all posted on it.
     */
    private MyHandler handler;

    @Override
    public void init() {
        // This runs on a pool thread. Nothing orders it against the SPUtil reads that launcher
        // makes from onStart, so those reads may happen before or after the wipe below.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                String server = ApiService.matchServer();
                // The current server is also the default value, so when match_server was never
                // stored the two are equal and nothing is cleared.
                String match = SharedPrefsHelper.getValue("match_server", server);
                if (!TextUtils.equals(server, match)) {
                    // After a server change every stored value is removed, and isFirst is written
                    // back as false. launcher then skips the splash; because isLogin and isCity
                    // now read as false, it picks LoginActivity.
                    SPUtil.clear(true);
                    SPUtil.put("isFirst", false);

                    HuiApplication.getInstance()
                            .setzUserId(null)
                            .setzUserName(null)
                            .setTocken(null);
                }
                Log.e(StringHandler.format("Server %s -> %s", server, match));
            } catch (Throwable e) {
                Log.e(e);
            }
        });

        handler = new MyHandler(new WeakReference<Activity>(mContext));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mTips is true only until it is first used. In that case this start hands off to
        // OpenNotifyHelper and launches nothing; cancel and confirm below both lead to
        // toMainOrLogin. Every later onStart calls toMainOrLogin directly and may schedule one
        // more start.
        if (mTips) {
            mTips = false;
            OpenNotifyHelper.openNotification(this);
        } else {
            toMainOrLogin();
        }
    }

    /**
     * Set to false by the first onStart or the first permission denial, whichever comes first, so
     * OpenNotifyHelper is called at most once per activity instance.
     */
    private boolean mTips = true;

    @OnClick(R.id.splash_img)
    public void setOnClick(View view) {
        if (view.getId() == R.id.splash_img) {
            // Tapping the image asks for location, network, storage, phone and camera permissions
            // under AppConfig.PER_REQUEST_CODE. performRequestPermissions is inherited and reports
            // the result through the listener below.
            performRequestPermissions("应用需要获取您的位置信息，请点击确认", new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA
                    }, AppConfig.PER_REQUEST_CODE,
                    new PermissionsResultListener() {

                        @Override
                        public void onPermissionGranted() {
                            toMainOrLogin();
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast("为了不影响您的正常使用，请开启相应权限");
                            // A denial is treated like onStart. If mTips has not been used yet,
                            // this denial goes to OpenNotifyHelper; otherwise the launch
                            // continues.
                            if (mTips) {
                                mTips = false;
                                OpenNotifyHelper.openNotification(FirstActivity.this);
                            } else {
                                toMainOrLogin();
                            }
                        }

                    });
        }
    }

    /**
     * Returns 0 when a start has been scheduled and -1 when a config request was sent instead or
     * something threw. For example, isFirst false, isFirst4ReLogin false, isLogin true and isCity
     * true give the flags [false, false, false]; with huicardid stored, OldMainActivity then
     * starts after 1000 ms.
     */
    private int launcher() {
        try {
            /**
             * 判断若为首次进入应用程序 进入splash页面
             * 否则isFirst4ReLogin == true||isLogin == false||isCity == false进入Login页面
             * 否则 缺少huicardid时先请求系统配置，有则进入OldMainActivity
             */
            Intent intent = new Intent();
            // isFirst defaults to true, so when no value has been stored the app goes to
            // SplashActivity.
            if (SPUtil.get("isFirst", true)) {
                intent.setClass(mContext, SplashActivity.class);
            } else {
                // Any one true entry means LoginActivity. A missing isFirst4ReLogin key reads as
                // true, and a missing isLogin or isCity key reads as false and is then negated to
                // true.
                List<Boolean> flags = Arrays.asList(
                        SPUtil.get("isFirst4ReLogin", true),
                        !SPUtil.get("isLogin", false),
                        !SPUtil.get("isCity", false)
                );
                if (flags.contains(true)) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    LoginActivity.Companion.reader();
                    // The config callback stores huicardid and calls toMainOrLogin(), which
                    // re-enters here. A failed request, or one with no card id, calls it again
                    // after 1000 ms, so this branch repeats until a card id is stored.
                    if (StringHandler.isEmpty(SPUtil.get("huicardid"))) {
                        requestSysConfig();
                        return -1;

                    } else {
                        intent.setClass(mContext, OldMainActivity.class);
                    }
                }
            }
            // Covers a call that arrives before init has created the handler.
            if (handler == null)
                handler = new MyHandler(new WeakReference<Activity>(mContext));
            // Start and finish run 1000 ms later on the handler. Each call that reaches this point
            // posts its own runnable, so two calls close together schedule two starts.
            handler.postDelayed(() -> {
                try {
                    startActivity(intent);
                    finish();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, 1000);
            return 0;
        } catch (Throwable e) {
            Log.e(e);
            return -1;
        }
    }

    private void toMainOrLogin() {
        try {
            // The 0 or -1 result is only logged. Callers cannot tell a scheduled start from a
            // pending config request.
            Log.e(String.format("Launcher -> %s", launcher()));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Makes the same choice through messages. Defaults are isFirst true, isLogin false, isCity
     * false and isFirst4ReLogin true. The checks run in this order: first use, pending re-login,
     * city with or without login, then no city.
     */
    public void toMainOrLogin1() {

        //从本地xml获取key：isFirst的值，若不存在则赋默认值true
        isFirst = SPUtil.get(this, "isFirst", true);
        isLogin = SPUtil.get(this, "isLogin", false);
        isCity = SPUtil.get(this, "isCity", false);
        isFirst4ReLogin = SPUtil.get(this, "isFirst4ReLogin", true);

        if (isFirst) {
            //第一次使用，跳到欢迎界面
            Runnable rb = new Runnable() {
                @Override
                public void run() {
                    // Messages with arg1 set to 3, 2 and 1 are sent at once. MyHandler acts only
                    // on arg1 == 1, so exactly one navigation happens, right after the 1000 ms
                    // delay.
                    for (int i = 3; i > 0; i--) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    }

                }
            };
            handler.postDelayed(rb, 1000);
        } else if (isFirst4ReLogin) {
            //登录界面
            Runnable rb = new Runnable() {
                @Override
                public void run() {
                    for (int i = 3; i > 0; i--) {
                        Message msg = new Message();
                        msg.what = 4;
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    }

                }
            };
            handler.postDelayed(rb, 1000);
        } else if (isCity) {
            //如果没有登录 进入登录界面 如果登陆了则用之前存储的登录信息
            if (isLogin) {
                // loginMsg holds JSON text with a code and a data object. An empty value or the
                // literal text "null" counts as no login.
                String message = SPUtil.get(this, "loginMsg", "");
                if (message == null || message.equals("") || message.equals("null")) {
                    HuiApplication.getInstance().setzUserId(null);
                    HuiApplication.getInstance().setzUserName(null);
                    HuiApplication.getInstance().setTocken(null);
                    HuiApplication.getInstance().setUserName(null);
                    HuiApplication.getInstance().setUserId(null);
                    SPUtil.put(this, "isLogin", false);
                    // With the session and isLogin cleared, launcher sees isLogin as false and
                    // picks LoginActivity.
                    toMainOrLogin();
                } else {
                    try {
                        JSONObject jsonObjects = new JSONObject(message);
                        String code = jsonObjects.optString("code");
                        //登录成功
                        if (code.equals("200")) {
                            JSONObject dataObject = jsonObjects.optJSONObject("data");
                            zzUserId = dataObject.optString("zzUserID");
                            zzUserName = dataObject.optString("zzUserName");
                            token = dataObject.optString("token");
                            userName = dataObject.optString("userName");
                            userId = dataObject.optString("userId");
                            HuiApplication.getInstance().setzUserId(zzUserId);
                            HuiApplication.getInstance().setzUserName(zzUserName);
                            HuiApplication.getInstance().setUserName(userName);
                            HuiApplication.getInstance().setUserId(userId);
                            HuiApplication.getInstance().setTocken(token);

                            //获取会卡id
                            if (TextUtils.isEmpty(SPUtil.get("huicardid"))) {
                                requestSysConfig();
                            } else {
                                startMainActivity();
                            }
                        } else {
                            HuiApplication.getInstance().setzUserId(null);
                            HuiApplication.getInstance().setzUserName(null);
                            HuiApplication.getInstance().setTocken(null);
                            HuiApplication.getInstance().setUserName(null);
                            HuiApplication.getInstance().setUserId(null);
                            SPUtil.put(this, "isLogin", false);
                            toMainOrLogin();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //isLogin==false 直接跳去登陆界面
                userName = SPUtil.get(this, "userName", "");
                userId = SPUtil.get(this, "userId", "");
                HuiApplication.getInstance().setUserName(userName);
                HuiApplication.getInstance().setUserId(userId);
                Runnable rb = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 3; i > 0; i--) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.arg1 = i;
                            handler.sendMessage(msg);
                        }

                    }
                };
                handler.postDelayed(rb, 1000);
            }
        } else {
            // No city stored: LoginActivity opens via what = 4, which MyHandler's final else
            // branch handles.
            Runnable rb = new Runnable() {
                @Override
                public void run() {
                    for (int i = 3; i > 0; i--) {
                        Message msg = new Message();
                        msg.what = 4;
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                    }

                }
            };
            handler.postDelayed(rb, 1000);
        }

    }

    /**
     * Sends what = 3 after 1000 ms; MyHandler then picks the main screen from the style
     * preference.
     */
    private void startMainActivity() {
        Runnable rb = new Runnable() {
            @Override
            public void run() {
                for (int i = 3; i > 0; i--) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }

            }
        };
        handler.postDelayed(rb, 1000);
    }


    /**
     * cancel and confirm are the StatusCallback methods, and both resume the launch the same way.
     */
    @Override
    public void cancel() {
        toMainOrLogin();
    }

    @Override
    public void confirm() {
        toMainOrLogin();
    }

    /**
     * Static, and holding only a WeakReference, so queued messages do not keep the activity
     * strongly reachable. what 1 opens SplashActivity, what 3 opens a main screen, and what 2 or
     * any other value opens LoginActivity. Each acts only on the message with arg1 == 1 and then
     * finishes the activity.
     */
    static class MyHandler extends Handler {

        WeakReference<Activity> activity;

        public MyHandler(WeakReference<Activity> activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.arg1 == 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity.get(), SplashActivity.class);
                    activity.get().startActivity(intent);
                    activity.get().finish();
                }
            } else if (msg.what == 2) {
                if (msg.arg1 == 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity.get(), LoginActivity.class);
                    activity.get().startActivity(intent);
                    activity.get().finish();
                }
            } else if (msg.what == 3) {
                //进入主界面
                if (msg.arg1 == 1) {
                    // style defaults to "0". The value "2" opens HomeWebActivity with the styleUrl
                    // extra (default "0"), "0" opens OldMainActivity, and any other value, such as
                    // "1", opens MainActivity.
                    String style = SPUtil.get(activity.get(), "style", "0");
                    //2为网页主界面，0为旧版主界面，其余为新版主界面
                    if ("2".equals(style)) {
                        String url = SPUtil.get(activity.get(), "styleUrl", "0");
                        Intent intent = new Intent();
                        intent.setClass(activity.get(), HomeWebActivity.class);
                        intent.putExtra("url", url);
                        activity.get().startActivity(intent);
                        activity.get().finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity.get(), TextUtils.equals("0", style) ? OldMainActivity.class : MainActivity.class);
                        activity.get().startActivity(intent);
                        activity.get().finish();
                    }
                }
            } else {
                if (msg.arg1 == 1) {
                    Intent intent = new Intent();
                    intent.setClass(activity.get(), LoginActivity.class);
                    activity.get().startActivity(intent);
                    activity.get().finish();
                }
            }

        }
    }

    /**
     * POSTs to the SysConfig path built by ServerMatcher, with mContext as the request tag.
     */
    private void requestSysConfig() {
        RequestHelper.execute(
                OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UnionCard/SysConfig.php")).tag(mContext),
                new Callback<SysConfigRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(SysConfigRespBean resp) {
                        try {
                            // When StatusHandler returns true, the reply has been handled there
                            // and nothing more happens here, so the retry loop ends.
                            if (StatusHandler.statusCodeHandler(mContext, resp)) return;
                            String cardId = resp.data.cardId;
                            // The card id is stored even when empty. launcher then still sees no
                            // card id and asks again after the delay.
                            SPUtil.put(mContext, "huicardid", cardId);
                            if (StringHandler.isEmpty(cardId)) {
                                toMainOrLoginLater();
                            } else {
                                toMainOrLogin();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        toMainOrLoginLater();
                    }
                }
        );
    }

    /**
     * Asks again after 1000 ms, so a config that fails or brings no card id is not re-sent at
     * once; nothing is asked once the splash is finishing.
     */
    private void toMainOrLoginLater() {
        handler.postDelayed(() -> {
            if (!isFinishing()) toMainOrLogin();
        }, 1000);
    }

}
