package com.lorrilio.lifes.talvolix.override.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.RequestHeaderHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.handler.WebViewHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the web page activities: loads urls with the app's request headers (plus those the page
 * adds in additionalHeader), locates only when a page asks (checkPermAndLocation) and keeps the
 * coordinates in mLongitude/mLatitude. Subclasses set wv_container to their WebView.
 */
public abstract class WebBaseActivity extends LocationActivity {

    protected WebView wv_container;
    protected double mLongitude, mLatitude;

    /**
     * Loads url into view with the common headers; when view lives in a WebBaseActivity, that
     * activity may add headers first.
     */
    public static void loadUrlAndAddHeader(String url, WebView view) {
        if (view == null) return;
        Map<String, String> headers = new HashMap<>(RequestHeaderHelper.buildHeader(HuiApplication.getInstance()));
        if (view.getContext() instanceof WebBaseActivity)
            ((WebBaseActivity) view.getContext()).additionalHeader(url, view, headers);
        WebViewHandler.loadUrlAndAddHeader(url, view, headers);
    }

    /** Headers to send with loadUrl (none here). */
    public void additionalHeader(String loadUrl, WebView view, Map<String, String> headers, Object... extras) {
    }

    /** Navigation request of the page; pages that support it override this. */
    @JavascriptInterface
    public void launchNav(String json) {
        Log.e(json);
    }

    /** Zoom by gesture only, without the zoom buttons. */
    protected void supportZoom(WebView view) {
        if (view != null) view.getSettings().setDisplayZoomControls(false);
    }

    /**
     * Opens url outside the app when its host is not that of page, the page the screen was opened
     * with, so only that site keeps the screen's bridge. Returns whether it did.
     */
    protected boolean openedOutside(String url, String page) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page).getHost())) return false;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return true;
    }

    /** Reads the cookies the page set for url into cookies and saves them. */
    protected void updateCookie(Map<String, String> cookies, String url) {
        try {
            String cookie = CookieManager.getInstance().getCookie(url);
            if (!StringHandler.isEmpty(cookie)) {
                for (String pair : cookie.split(";")) {
                    int index = pair.indexOf('=');
                    if (index > 0) cookies.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
                }
            }
            CookieManager.getInstance().flush();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void successful(int code, BDLocation location) {
        super.successful(code, location);
        if (location != null) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }
    }

    /** No location on opening: pages ask for it. */
    @Override
    protected boolean hasLocation() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (wv_container != null) {
            try {
                if (wv_container.getParent() instanceof ViewGroup)
                    ((ViewGroup) wv_container.getParent()).removeView(wv_container);
                wv_container.destroy();
            } catch (Throwable e) {
                Log.e(e);
            }
            wv_container = null;
        }
        super.onDestroy();
    }
}
