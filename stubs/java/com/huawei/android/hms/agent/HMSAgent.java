// Stand-in for the Huawei HMS agent (HMSAgent). There is no HMS service here: connect() and
// Push.getToken() answer 0 (success) on the main thread, and no token or message ever arrives.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class HMSAgent {
    public interface ConnectHandler {
        void onConnect(int rst);
    }

    public interface GetTokenHandler {
        void onResult(int rst);
    }

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        if (handler != null) new Handler(Looper.getMainLooper()).post(() -> handler.onConnect(0));
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) new Handler(Looper.getMainLooper()).post(() -> handler.onResult(0));
        }
    }
}
