/*
 * Shows the page named by the "url" intent extra in a WebView, with a progress bar and a header
 * title taken from the page. Page scripts can also open native order, transaction and discount
 * screens. init needs the bound view fields already set. It configures the WebView and exposes
 * this activity to scripts as "android". It also installs a chrome client for progress and title,
 * and a view client that decides where each navigation goes. The back key first steps back through
 * WebView history, and tapping the background layout finishes the activity.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Save_MoneyBill_Activity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetailsActivity;

public class MessageHtmlActivity extends WebBaseActivity implements View.OnClickListener {
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public WebView mWebView;
    public ProgressBar mProgress;

    private WebSettings mWebViewSettings;


    /**
     * Kept after init so the view client can compare every later navigation against the first
     * page.
     */
    private String url;

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_web;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        url = StringHandler.defVal(getIntent().getStringExtra("url"));
        Log.e(url);
        mWebView.loadUrl(url);

        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));

        //允许显示网络图像
        mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        // 设置WebView属性，能够执行Javascript脚本
        mWebViewSettings.setJavaScriptEnabled(true);
        //允许WebView使用JS调用后台方法
        mWebView.addJavascriptInterface(this, "android");


        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportZoom(true);
        mWebViewSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        mWebViewSettings.setUseWideViewPort(true);

        mWebViewSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources. The setter exists
            // only from API 21, hence the version check.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides. Any lower value shows it again if hidden and sets its
                // level, so a new load reporting 40 brings the bar back at 40.
                if (100 == newProgress) {
                    mProgress.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgress.getVisibility()) {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                    mProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles and any title containing ".php" leave the header blank.
                mTitleTv.setText(StringHandler.isEmpty(title) || title.contains(".php") ? "" : title);
            }
        });

        mWebView.setWebViewClient(new SimpleWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    // Only the opened page's host keeps the bridge; other sites open outside the app.
                    if (!openedOutside(url, MessageHtmlActivity.this.url)) view.loadUrl(url);
                }
                // Returning true cancels WebView's own handling of every URL, so the page changes
                // only through the explicit loadUrl call.
                return true;
            }
        });
    }

    public void setOnClick(View view) {
        // Only the back image finishes the activity; any other view is ignored.
        if (R.id.tab_image_back == view.getId()) {
            finish();
        }
    }


    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back pops one page of WebView history when there is one. Only with empty history
            // does the default handling close the activity.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @JavascriptInterface
    public void onToast(){
        // Shows a fixed message when page script calls android.onToast().
        showToast("\u6682\u65e0\u6b64\u8ba2\u5355\u8be6\u60c5");
    }

    /* 订单跳转
      @param order_id  订单id
    * @param type  订单类型
    * */
    @JavascriptInterface
    public void getOrder(final String order_id, final String type) {
        Log.e(order_id, type);
        // Types "3" and "4" open two different detail screens with the same order_id extra. Any
        // other type, including null, does nothing.
        if ("3".equals(type)) {
            toActivity(Order_Details_Activity.class, "order_id", order_id);
        } else if ("4".equals(type)) {
            toActivity(OrderDetailActivity.class, "order_id", order_id);
        }
    }

    /*
     * 交易详情
     *  @param type 1 收入，其他为消费
     * */
    @JavascriptInterface
    public void getDettail(final String type) {
        // Only "1" reaches parseInt, so the extra passed is always 1 and parseInt cannot throw
        // here. Null or any other value opens the bill screen with no extras.
        if ("1".equals(type)) {
            toActivity(IncomeDetailsActivity.class, "type", Integer.parseInt(type));
        } else {
            toActivity(Save_MoneyBill_Activity.class);
        }
    }


    @JavascriptInterface
    public void getSkecill(final String skeckID, final String dec) {
        // Both strings go straight to the static starter, unchecked.
        PreferentialDetailActivity.startActivity(skeckID, dec);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Tapping the background layout closes the page; other ids are not handled.
            case R.id.bg_rel:
                finish();
                break;
        }
    }
}
