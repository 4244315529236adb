// Stand-in for the Pangle/Bytedance ad SDK's TTAdNative (the ad loader). There is no ad server
// here: every load answers the listener's onError with NO_AD on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Error code of a load that found no ad. */
    public static final int NO_AD = 20001;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative() {
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (listener != null) noAd(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (listener != null) noAd(() -> listener.onError(NO_AD, "no ad"));
    }

    private static void noAd(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
