/*
 * A display-less activity that handles an incoming push or deep link and then closes. onCreate
 * lays the window out full screen, hides the action bar, sets a transparent status color, then
 * brings the app up through launchApplication before verifyIntentData routes the payload, and
 * finishes in the same call. verifyIntentData searches first the URI query parameters and then the
 * intent extras for a key named data, and passes its value to hasHandler. hasHandler parses that
 * JSON into a PushBean and acts on its type: open a page (logged-in users only), resolve a push
 * code over the network, or play a payment sound.
 */
package com.lorrilio.lifes.talvolix.override.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.base.BlankActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PushBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PushLinkRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PushLinkDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.override.helper.NotificationHelper;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.List;

import rx.Observer;

/**
 * 多功能Activity
 */
public class MultipleFunctionActivity extends BlankActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        try {
            final ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        } finally {
            // In finally, so the status color is set even when reading or hiding the action bar
            // throws.
            setStatusColor("#00FFFFFF");
        }
        // The app is launched or brought forward before the payload is routed, so a dispatched
        // page opens on top of the app.
        launchApplication();
        verifyIntentData();
        finish();
    }

    // Swaps the two halves of every 6-char block; a shorter tail is kept as is
    private String decrypt(final String encrypt) {
        String decrypt = encrypt;
        if (!StringHandler.isEmpty(decrypt)) {
            final StringBuilder builder = new StringBuilder();
            // Example: "abcdefgh" gives "defabc" from the first block plus the tail "gh", so the
            // result is "defabcgh"; input StringHandler treats as empty is returned unchanged.
            while (decrypt.length() >= 6) {
                final String substring = decrypt.substring(0, 6);
                builder.append(substring, 3, 6);
                builder.append(substring, 0, 3);
                decrypt = decrypt.substring(6);
            }
            if (decrypt.length() > 0) {
                builder.append(decrypt);
            }
            decrypt = builder.toString();
        }
        return decrypt;
    }

    /**
     * Returns true only when a type 0 payload was dispatched; any failure is logged and leaves the
     * result false.
     */
    private boolean verifyIntentData() {
        final Intent intent = getIntent(); // Got the Intent
        boolean has = false; // DEF Status

        try {
            // Read once from stored preferences, defaulting to not logged in, and used for both
            // the URI and extras passes.
            final boolean isLogin = SPUtil.get(mContext, "isLogin", false); // Is Login ?

            final String scheme = intent.getScheme(); // Got Scheme

            try {
                // Verify Uri
                final Uri uri = intent.getData();
                if (uri != null) {
                    // Host
                    final String host = uri.getHost();
                    // Port
                    final int port = uri.getPort();
                    // Path
                    final String path = uri.getPath();
                    // Traverse Parameter Names
                    for (final String name : uri.getQueryParameterNames()) {
                        // Init Uri Value -> Throwable
                        String value;
                        // Per-parameter try, so one bad parameter is logged and the loop moves on
                        // to the next name.
                        try {
                            // Got Uri Value
                            value = uri.getQueryParameter(name);
                            // RECV Message
                            Log.e(StringHandler.format("Uri %s -> %s -> %s -> %s -> %s -> %s", scheme, host, port, path, name, value));
                            // Verify Uri Name Parameter is data
                            if (TextUtils.equals("data", name)) {
                                // Verify Uri Value Has Handler ?
                                if ((has = hasHandler(isLogin, value))) {
                                    // Break
                                    break;
                                }
                            }
                        } catch (final Throwable e) {
                            // The value is overwritten with the error text only so it can be
                            // logged.
                            value = e.toString();
                            // E -> Log Error
                            Log.e(value);
                        }

                    }
                }
            } catch (final Throwable e) {
                // URI errors are swallowed here so the extras fallback below still runs.
                Log.e(e.toString());
            }

            // Verify Has ?
            if (!has) {
                // Got Intent Extras
                final Bundle extras = intent.getExtras();
                // Verify Bundle Not Null And Not Empty ?
                if (extras != null && !extras.isEmpty()) {
                    // Traverse KeySet
                    for (final String key : extras.keySet()) {
                        // Init Value
                        String value = null;
                        try {
                            // Parse Value -> Throwable
                            value = String.valueOf(extras.get(key));
                            // RECV Message
                            Log.e(StringHandler.format("Scheme %s -> %s -> %s", scheme, key, value));
                            // Verify Intent Bundle Name Parameter is data
                            if (TextUtils.equals("data", key)) {
                                // Verify Intent Bundle Value Has Handler ?
                                if ((has = hasHandler(isLogin, value))) {
                                    // Break
                                    break;
                                }
                            }
                        } catch (final Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }

        return has;
    }

    /**
     * True only when a type 0 page was dispatched; types 1 and 2 leave it false, so after a URI
     * payload of those types the extras are still searched.
     */
    private boolean hasHandler(final boolean isLogin, final String value) {
        // DEF -> UNHANDLED
        boolean has = false;

        try {
            // Parse PushBean -> Throwable
            final PushBean bean = JsonHelper.parse(value, PushBean.class);
            if (bean != null) {
                // Types other than 0, 1 and 2 fall through with nothing done.
                switch (bean.type) {
                    // Page
                    case 0:
                        if (isLogin) {
                            // Requires both a login and a successful dispatch to count as handled.
                            if (DispatchPage.dispatchPage(mContext, bean.data)) has = true;
                        }
                        break;
                    // Link
                    case 1:
                        // The request is asynchronous, so its outcome never changes the value this
                        // method returns.
                        pushLink(isLogin, bean.pushCode);
                        break;
                    // Sound
                    case 2:
                        // Only a sound value of exactly 1 plays the payment sound.
                        if (1 == bean.sound) {
                            NotificationHelper.playPaySound();
                        }
                        break;
                }
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }

        return has;
    }

    private void launchApplication() {
        try {
            // Removes the activity in mContext from the app's stack first, so the emptiness check
            // counts only other activities.
            final List<Activity> activityStack = HuiApplication.getInstance().removeActivity(mContext).getActivityStack();
            // Because of short-circuiting, moving an existing task to the top is tried only when
            // other activities remain; a full launch follows if the stack is empty or that attempt
            // reports false.
            if (activityStack.isEmpty() || !SystemHelper.launchActivityToTop()) {
                LaunchHelper.launchApplication(mContext);
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    private void pushLink(final boolean isLogin, final String pushCode) {
        try {
            ApiService.pushLink(new Observer<PushLinkRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(final Throwable e) {
                    Log.e(e.toString());
                }

                @Override
                public void onNext(final PushLinkRespBean resp) {
                    Log.e(resp);

                    // The login state captured when the intent was read decides dispatch; it is
                    // not read again when the response arrives.
                    if (resp != null && resp.isSuccessful()) {
                        final PushLinkDataBean data = resp.data;
                        if (isLogin && data != null) {
                            DispatchPage.dispatchPage(mContext, data);
                        }
                    }
                }
            }, pushCode);
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

}
