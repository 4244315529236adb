/*
 * Shows a web page inside a custom ScrollView, optionally registering its root view with a
 * ViewPagerForScrollView at its position. onCreateView inflates and caches the root.
 * onActivityCreated then reads url and pos from the arguments, registers with the pager and
 * configures the WebView. It adds app parameters to the URL through WebViewHandler and loads it
 * with headers via WebBaseActivity.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.WebViewHandler;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

/**
 * 京东商城 - Web 视图 - 片段
 */
public class JDWebviewFragment extends BaseFragment {

    ScrollView scrollView;
    public WebView mWebView; private WebSettings mWebViewSettings;

    private String mUrl; private int mPos;
    private View view;
    /**
     * Set only by the second constructor; with the no-argument constructor it stays null and pager
     * registration is skipped.
     */
    private ViewPagerForScrollView vp;

    public JDWebviewFragment() {
    }

    public JDWebviewFragment(ViewPagerForScrollView vp) {
        this.vp = vp;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and reused on later onCreateView calls.
        if(null == view) {
            view = getMyRootView(inflater, R.layout.fragment_jd_web, container);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(null != getArguments()) {
            mUrl = getArguments().getString("url");
            mPos = getArguments().getInt("pos");
        }
        mUrl = StringHandler.defVal(mUrl);
        // Registers the root under mPos only when both the root and the pager exist.
        if(null != view && null != vp) vp.setObjectForPosition(view, mPos);
        // Settings and the client are applied before the first load, so JavaScript and DOM storage
        // are already on for it.
        initWebSet();
        mUrl = WebViewHandler.verifyAndBuildAppParameter(mUrl);
        WebBaseActivity.loadUrlAndAddHeader(mUrl, mWebView);
    }

    /**
     * Web 视图 - 设置
     */
    private void initWebSet() {
        mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);
        // Page scripts can reach this fragment as the global object "android".
        mWebView.addJavascriptInterface(this, "android");
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportZoom(true);
        mWebViewSettings.setBuiltInZoomControls(false);
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);
        mWebViewSettings.setDomStorageEnabled(true);
        mWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from API 21, hence the version check.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links the base client does not consume are loaded in this same WebView, and
                // returning true keeps the navigation here.
                if(super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    /**
     * 将页面中所有 div 的宽度设为 100%
     */
    private void imgReset() {
        // A javascript: URL runs the script in the currently loaded page instead of navigating
        // away.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('div');" +
                " for(var i=0;i<objs.length;i++) " +
                " {"
                + "var div = objs[i];" +
                "       div.style.width = '100%';" +
                "}" +
                "})()");
    }

}
