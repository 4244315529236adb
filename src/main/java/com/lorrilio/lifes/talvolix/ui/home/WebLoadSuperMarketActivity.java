/*
 * Hosts a web page in a WebView and exposes this activity to the page's JavaScript as "android",
 * so the page can ask for location, maps, navigation, address picking, QR scans, payment, sharing
 * and closing. init reads intent extras, registers a local pay-result receiver and configures the
 * WebView. It then either asks WebLoadPresenter for a URL or loads the given one with user
 * identity appended. Replies reach the page as "javascript:fn(args)" loads. mHeaders, mParams and
 * the num, orderId and busId fields are shared by bridge methods, pay callbacks and back-key
 * handling.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillTipsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UUInfoRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UUInfoDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.override.helper.MultipleHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebLoadSuperMarketActivity
        extends WebBaseActivity
        implements WebLoadContract.WebViewLoadView {

    View root_container;
    MultipleTitleBar mtb_title;
    public WebView mWebView;
    private WebSettings mWebViewSettings;
    private boolean isZxing;
    private LoadingDialog dialog1;
    String orderId;
    MyBroad myBroad;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Dialog mVipDialog;
    private String url;
    /**
     * Header groups keyed either by COMMON, which applies to every load, or by a text that must
     * appear in the load URL. They are filled from the "headers" intent extra and from setHeaders,
     * and writers from the JavaScript thread lock on this map.
     */
    private final Map<String, Map<String, Object>> mHeaders = new HashMap<>();
    /**
     * Pending location requests, keyed GET_LOCATION or LAUNCH_NAV and holding the page's raw JSON.
     * They wait here until a location result arrives, and invokeLocationHandler then answers them
     * and removes them.
     */
    private final Map<String, String> mParams = new HashMap<>();
    private final String GET_LOCATION = "get_location";
    private final String LAUNCH_NAV = "launch_nav";
    private final String PARAMS = "params";
    private final String COMMON = "common";
    /**
     * Request code for QRActivity. It is kept apart from 17, which is used for the address picker,
     * so onActivityResult can tell the two results apart.
     */
    private final int OPEN_QR = 1000;
    @Override
    public void init() {
        // The loading dialog opens before anything loads. onPageFinished closes it once the first
        // page is done.
        showDialog();
        setStatusColor("#00000000");
        Intent intent = getIntent();
        String zxingTv = getIntentData("zxingTv", "");
        isZxing = getIntentData("isZxing", false);
        String channelId = getIntentData("channel_id", "");
        String dinnerId = getIntentData("dinnerc_id", "");
        String classId = getIntentData("classId", "");
        busId = getIntentData("busId", "");
        boolean isSeckill = false;
        try {
            // When the extra is missing, the default passed in, mHeaders itself, comes back. The
            // identity check keeps the map from being copied into itself.
            Map<String, Map<String, Object>> tempHeaders = IntentHelper.getValue(intent, "headers", mHeaders);
            if (mHeaders != tempHeaders && tempHeaders != null && !tempHeaders.isEmpty()) {
                mHeaders.putAll(tempHeaders);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // This receiver turns the three pay-result actions into onPaySuccess, onPayError or
        // onPayCancel. It is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_success");
        intentFilter.addAction("wx_pay_fail");
        intentFilter.addAction("wx_pay_reg");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(myBroad = new MyBroad(), intentFilter);
        // The WebView must be configured, with the bridge attached and wv_container set, before
        // any URL below is loaded.
        initWebSet();
        url = StringHandler.defVal(getIntentData("url", ""));
        // Card-bag pages set num to "5". The pay callbacks then answer with payReturn(...) instead
        // of success or going back.
        if (url.contains("CardBag")) {
            num = "5";
        }

        if (url.contains("buid")) {
            // For example, "p?buid=42&x=1" splits on "buid=" to "42&x=1" and then on "&" to "42".
            // If "buid" appears without "=", index 1 throws, and busId keeps its intent value.
            try {
                busId = url.split("buid=")[1].split("&")[0];
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        try {
            // The extra is turned into text, and only its first run of digits counts; it must
            // equal "1". For example "{immersive=1}" gives "1" and matches, "10" does not match,
            // and a missing extra becomes "null" with no digits.
            String json = String.valueOf(intent.getSerializableExtra("immersive"));
            final Pattern P = Pattern.compile("\\d+");
            Matcher matcher = P.matcher(json);
            if (matcher.find() && StringHandler.equals(String.valueOf(1), matcher.group())) {
                // Top padding is three quarters of the status bar height, truncated to int. For
                // example, a 25 px bar gives 18 px.
                ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
                mtb_title.setLeftImage(R.mipmap.arrow_left)
                        .setTitle("加载中...", Color.BLACK)
                        .setRightThreeInvisibleImage();
                // The title bar is shown only in immersive mode. onReceivedTitle updates it only
                // while it is visible.
                mtb_title.setVisibility(View.VISIBLE);

                // The VIP tips are only read for immersive pages
                Map tips = IntentHelper.getValue(intent, "tips", Collections.EMPTY_MAP);
                if (tips != null && !tips.isEmpty()) {
                    // The seckill path is chosen only when tips exist and the URL contains
                    // "SmallOrange". queryData then checks the user's partner flag before loading.
                    isSeckill = StringHandler.contains(url, "SmallOrange");
                    mVipDialog = buildVipDialog(new Gson().toJson(tips));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        WebLoadPresenter mPresenter = new WebLoadPresenter(this);
        // With no URL and no scan launch, the presenter fetches one and hands it back through
        // loadUrl. A scan launch with an empty URL takes the else branch and loads only the
        // appended query.
        if (!isZxing && TextUtils.isEmpty(url)) {
            mPresenter.getUrl(dinnerId, busId, classId, channelId);
        } else {
            // Identity is appended only when the URL has no "token" yet. The joiner is "&" if a
            // query exists, else "?". For example "p?a=1" becomes
            // "p?a=1&username=u&zz_userid=z&token=t&Hshapp=1", with each value URI-encoded.
            if (!url.contains("token")) {
                HuiApplication instance = HuiApplication.getInstance();
                url += StringHandler.format(url.contains("?") ? "&username=%s&zz_userid=%s&token=%s&Hshapp=1" : "?username=%s&zz_userid=%s&token=%s&Hshapp=1",
                        Uri.encode(instance.getUserName()), Uri.encode(instance.getzUserId()), Uri.encode(instance.getTocken()));
            }
            if (!isSeckill) {
                loadUrlAndAddHeader(url, mWebView);
            } else {
                queryData();
            }
        }
    }

    @Override
    public void failure(int rOrErCode) {
        // A location failure answers pending page requests with no extra args. find then picks
        // each request's "failed" callback.
        super.failure(rOrErCode);
        invokeLocationHandler(rOrErCode);
    }

    @Override
    public void successful(int code, BDLocation location) {
        // Passing the location as an argument makes find pick each pending request's "success"
        // callback.
        super.successful(code, location);
        invokeLocationHandler(code, location);
    }

    @Override
    public int getContentViewId() {
        return R.layout.webload_layout_supermarket;
    }


    @Override
    public void showInfo(String msg) {
    }

    @JavascriptInterface
    public void setReferer(final String json) {
        try {
            Map<String, ?> params = fromJson(json);
            String callback = findSuccessfulCallback(params);
            if (!StringHandler.isEmpty(callback)) {
                // JavascriptInterface methods are called off the main thread, and WebView.loadUrl
                // must run on the UI thread, so the reply is posted there.
                mContext.runOnUiThread(() -> {
                    try {
                        Map<String, Object> common = mHeaders.get(COMMON);
                        String headers = common == null ? "{}" : new Gson().toJson(common);
                        String url = StringHandler.format("javascript:%s(%s)", callback, headers);
                        mWebView.loadUrl(url);
                        Log.e(url);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
            Log.e(json);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void getLocation(final String json) {
        try {
            final Map<String, ?> locationResp = fromJson(json);
            String callback = findSuccessfulCallback(locationResp);
            if (!StringHandler.isEmpty(callback)) {
                mContext.runOnUiThread(() -> {
                    try {
                        // A longitude of 0 is taken to mean that no fix has been received yet.
                        if (0 != mLongitude) {
                            invokeCallback(callback, locationResp.get(PARAMS));
                        } else {
                            mParams.put(GET_LOCATION, json);
                            checkPermAndLocation();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
            Log.e(json);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void launchMap(String lng, String lat, String name, String address) {
        try {
            HuiApplication instance = HuiApplication.getInstance();
            double distance = MapHelper.getDistance(instance.getLongitude(), instance.getLatitude(), Double.parseDouble(lng), Double.parseDouble(lat));
            MapActivity.startActivity(name, address, lng, lat, new DecimalFormat("0.00").format(distance));
        } catch (Throwable e) {
            showToast("暂无地理位置");
            Log.e(e);
        }
    }

    @Override
    @JavascriptInterface
    public void launchNav(String json) {
        try {
            // An empty or bad JSON string gives an empty map from fromJson, so nothing opens. A
            // "params" object is needed as well.
            Map<String, ?> param = fromJson(json);
            if (!param.isEmpty()) {
                Map params = (Map) param.get(PARAMS);
                if (params != null) {
                    mContext.runOnUiThread(() -> {
                        try {
                            Intent intent = getIntent();
                            HuiApplication instance = HuiApplication.getInstance();
                            // Each value is taken from the page's params, with defaults from the
                            // intent extras, the app name, or the application's stored longitude
                            // and latitude. If the page gives no coordinates, both ends are the
                            // current location.
                            String toName = StringHandler.defVal(params.get("toName"), IntentHelper.getValue(intent, "toName", ResourcesHelper.getString(R.string.app_name)));
                            String toAddress = StringHandler.defVal(params.get("toAddress"), IntentHelper.getValue(intent, "address", "距离"));
                            String toLng = StringHandler.defVal(params.get("toLng"), instance.getLongitude());
                            String toLat = StringHandler.defVal(params.get("toLat"), instance.getLatitude());
                            String fromLng = StringHandler.defVal(params.get("fromLng"), instance.getLongitude());
                            String fromLat = StringHandler.defVal(params.get("fromLat"), instance.getLatitude());
                            double distance = MapHelper.getDistance(fromLng, fromLat, toLng, toLat);
                            MapActivity.startActivity(toName, toAddress, toLng, toLat, new DecimalFormat("0.00").format(distance), fromLng, fromLat);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
            }
            Log.e(json);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void setHeaders(String json) {
        try {
            Gson gson = new Gson();
            Type TYPE = new TypeToken<Map<String, Map<String, String>>>() {
            }.getType();
            Map map = gson.fromJson(json, TYPE);
            if (map != null && !map.isEmpty()) {
                synchronized (mHeaders) {
                    mHeaders.putAll(map);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void additionalHeader(String loadUrl, WebView view, Map<String, String> headers, Object... extras) {
        super.additionalHeader(loadUrl, view, headers, extras);
        try {
            List<String> commons = Arrays.asList(COMMON);
            // The instanceof test is false for a null headers map, so nothing is added then.
            if (headers instanceof Map && !mHeaders.isEmpty()) {
                // The lock keeps setHeaders, which runs on the JavaScript thread, from changing
                // mHeaders during this iteration.
                synchronized (mHeaders) {
                for (Map.Entry<String, Map<String, Object>> entry : mHeaders.entrySet()) {
                    try {
                        String key = entry.getKey();
                        if (!commons.contains(key) && !loadUrl.contains(key)) {
                            continue;
                        }
                        Map<String, Object> value = entry.getValue();
                        if (value != null && !value.isEmpty()) {
                            for (Map.Entry<String, Object> param : value.entrySet()) {
                                headers.put(param.getKey(), String.valueOf(param.getValue()));
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initWebSet() {
        // wv_container is the base class's handle to the WebView. It is set here before
        // supportZoom and the loads that use it.
        wv_container = mWebView;
        mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);
        // The whole activity is exposed to page scripts under the name "android". Only its
        // @JavascriptInterface methods can be called from JavaScript.
        mWebView.addJavascriptInterface(WebLoadSuperMarketActivity.this, "android");
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportZoom(true);    //设置缩放
        mWebViewSettings.setBuiltInZoomControls(true); //设置缩放工具
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);
        mWebViewSettings.setDomStorageEnabled(true);

        supportZoom(wv_container);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content on Lollipop and later.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are shown as a toast and confirmed at once. The page's alert() returns
                // without a native dialog, and returning true tells the WebView the alert was
                // handled.
                showToast(message);
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    if (mtb_title.getVisibility() == View.VISIBLE) {
                        mtb_title.setTitle(title);
                    }
                    Log.e(title);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        mWebView.setWebViewClient(new SimpleWebViewClient() {
            private final String DOMAIN = ".shop.example";
            private final String PATH = "/";
            private final Map<String, String> mCookies = new HashMap<>();

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    // After the base handling, the handler is cancelled, so the load that hit the
                    // certificate error does not go on.
                    super.onReceivedSslError(view, handler, error);
                    handler.cancel();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigations the base client does not take are reloaded through
                // loadUrlAndAddHeader, so the extra headers go with them. True is returned in both
                // cases, so the WebView never follows a link by itself.
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    loadUrlAndAddHeader(url, view);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only GoodsList pages reopen the loading dialog. onPageFinished closes it on
                // every page.
                if (url.contains("GoodsList")) {
                    showDialog();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Cookies are updated first and the VIP dialog check comes next. The loading
                // dialog is closed last, once everything the page needs is in place.
                updateCookie(mCookies, url);
                showVipDialog(view, url);
                dismissDialog();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure blanks the page. A failed image or script leaves the
                // page as it is.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");// 避免出现默认的错误界面
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This is the older error callback and carries only a code. Only host-lookup,
                // connect and timeout errors blank the page.
                if (errorCode == ERROR_HOST_LOOKUP
                        || errorCode == ERROR_CONNECT
                        || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");// 避免出现默认的错误界面
                }
            }
        });
    }

    //设置地址回调
    @JavascriptInterface
    public void chooseAddress(String type) {
        // Request code 17 is matched in onActivityResult. The picked "id" goes back to the page
        // through addressIdReturn.
        toActivityForResult(AddressActivity.class, new String[]{type}, 17, new String[]{"id"});
    }

    //设置地址回调
    @JavascriptInterface
    public void chooseAddress(String id, String buid, String sid) {
        // This variant passes id, buid and sid, and fixes the type extra to "0".
        toActivityForResult(AddressActivity.class, new String[]{id, buid, sid, "0"}, 17, new String[]{"id", "buid", "sid", "type"});

    }
    @JavascriptInterface
    public void toJDPro(String proId){
        toActivity(JDProDetailActivity.class,new String[]{proId},new String[]{"proId"});
    }

    @JavascriptInterface
    public void toMyCard() {
        Log.e("toMyCard");
        Intent intent = new Intent();
        // "current" = 1 is handed to the main page launcher in the intent. The false flag is
        // passed on as given.
        intent.putExtra("current", 1);
        LaunchHelper.launchMainPage(mContext, intent, false);
    }

    @JavascriptInterface
    public void setCard() {
        Log.e("Card");
        // Opens the card bag page in HomeWebActivity, with username and token URI-encoded into the
        // query and "web" as the from extra.
        toActivity(HomeWebActivity.class, new String[]{ApiService.matchServer() + "/TalvoLix_Api/CardBag/CardBagNew.php?username=" +
                Uri.encode(HuiApplication.getInstance().getUserName()) + "&token=" + Uri.encode(HuiApplication.getInstance().getTocken()), "web"}, new String[]{"url", "from"});
    }

    @JavascriptInterface
    public void onFinish() {
        finish();
    }

    /**
     * Set to "5" in init for card-bag URLs. The three pay callbacks check it to choose payReturn
     * replies.
     */
    private String num = "";

    @JavascriptInterface
    public void kaika(String json) {
        Log.e(json);
        if (!"".equals(json)) {
            Gson gson = new Gson();
            AlipayData alipayData = gson.fromJson(json, AlipayData.class);
            if (alipayData.getData().getAliparam() == null) {
                Log.e("WeiXin");
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    PayUtils.getInstance(this).pay(1, json);
                }
            } else {
                PayUtils.getInstance(this).pay(2, alipayData.getData().getAliparam());
            }
        }
    }

    /**
     * Taken from the "busId" extra or from "buid=" in the URL. A non-empty value makes wxPay
     * record orderId and makes the back key ask the page before leaving.
     */
    String busId = "";

    @JavascriptInterface
    public void wxPay(String json) {
        Log.e(json);
        if (!"".equals(json)) {
            Gson gson = new Gson();
            AlipayData alipayData = gson.fromJson(json, AlipayData.class);
            if (alipayData.getData().getAliparam() == null) {
                Log.e("WeiXin");
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    if (!"".equals(busId)) {
                        WxPayData weXin = gson.fromJson(json, WxPayData.class);
                        String orderId = weXin.getOrderId();
                        Log.e(orderId);
                        this.orderId = orderId;
                    }
                    PayUtils.getInstance(this).pay(1, json);
                }
            } else {
                PayUtils.getInstance(this).pay(2, alipayData.getData().getAliparam());
            }
        }
    }

    /**
     * On success, card-bag pages get payReturn(1) and the stored vip flag is set. Otherwise
     * success("orderId") is sent when an order id was recorded, and without one the activity
     * finishes.
     */
    public void onPaySuccess() {
        showToast("支付成功");
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:payReturn(1)";
                    mWebView.loadUrl(url);
                }
            });
            try {
                // A vip value of 1 makes verifyVip true. buildVipDialog then skips the dialog, and
                // dismissVipDialog can close one that is open.
                SharedPrefsHelper.putValue("vip", 1);
            } catch (Throwable e) {
                Log.e(e);
            }
        } else {
            if (!StringHandler.isEmpty(orderId)) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = "javascript:success(\"" + orderId + "\")";
                        mWebView.loadUrl(url);
                    }
                });
            } else {
                finish();
            }
        }
    }

    public void onPayError() {
        showToast("支付失败");
        // Card-bag pages get payReturn(2). Other pages go back one history entry if there is one,
        // and stay otherwise.
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:payReturn(2)";
                    mWebView.loadUrl(url);
                }
            });
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
    }

    public void onPayCancel() {
        showToast("用户取消");
        // A cancel is handled the same way as a failure and also sends payReturn(2). Only the
        // toast is different.
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:payReturn(2)";
                    mWebView.loadUrl(url);
                }
            });
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP dialog gets a chance to close, for example after a payment set the vip flag.
        // JavaScript, turned off in onStop, is turned back on.
        dismissVipDialog();
        mWebViewSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Scripts are paused while the activity is not visible. onResume turns them back on.
        mWebViewSettings.setJavaScriptEnabled(false);
    }

    @JavascriptInterface
    public void onBack() {
        // finish is posted to the UI thread because bridge calls arrive on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void onTel(final String tel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MultipleHelper.show(mContext, tel);
            }
        });
    }

    @JavascriptInterface
    public void shared(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                Glide.with(mContext).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                showToast(StringUtils.getNetString());
                                dismissDialog();
                            }

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                sharePic(url);
                                dismissDialog();
                            }
                        });
            }
        });
    }

    /**
     * A full-screen popup offers three actions for the image. The first two load it as a bitmap
     * and pass it to SharedHelper.shareWXPic, and the third saves it to the camera folder. Any
     * other view, here the close image, just dismisses the popup.
     */
    private void sharePic(String url) {
        try {
            View inflate = View.inflate(mContext, R.layout.share_img_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView oneTv = inflate.findViewById(R.id.share_one_tv);
            TextView twoTv = inflate.findViewById(R.id.share_two_tv);
            TextView thrTv = inflate.findViewById(R.id.share_thr_tv);
            ImageView close = inflate.findViewById(R.id.iv_close);
            ImageView ivPic = inflate.findViewById(R.id.iv_pic);
            ImageHelper.imageLoader(mContext, ivPic, url, 6, R.mipmap.default_image);
            View.OnClickListener share = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    switch (view.getId()) {
                        case R.id.share_one_tv://微信好友
                        case R.id.share_two_tv://微信朋友圈
                            showDialog();
                            Glide.with(mContext).load(url)
                                    .asBitmap()//加载的为静态图
                                    .into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(Bitmap result, GlideAnimation<? super Bitmap> arg1) {
                                            //result是你下载到的bitmap
                                            dismissDialog();
                                            // The flag is true for share_one_tv and false for
                                            // share_two_tv. It is worked out from the clicked view
                                            // id.
                                            SharedHelper.shareWXPic(view.getId() == R.id.share_one_tv, result);
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                            break;
                        case R.id.share_thr_tv:
                            showDialog();
                            Glide.with(mContext).load(url)
                                    .asBitmap()//加载的为静态图
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap result, GlideAnimation<? super Bitmap> arg1) {
                                            if (result != null) {
                                                // The folder name is relative, "DCIM/Camera/", and
                                                // is resolved by FileUtil.saveBitmap. The bitmap is
                                                // saved at quality 100.
                                                String s4 = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                                File imgFilePath = FileUtil.saveBitmap(HuiApplication.getContext(), result, s4, 100);
                                                if (imgFilePath != null) {
                                                    showToast("已保存");
                                                }
                                                dismissDialog();
                                                popupWindow.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
            };
            oneTv.setOnClickListener(share);
            twoTv.setOnClickListener(share);
            thrTv.setOnClickListener(share);
            close.setOnClickListener(share);
            // Back on the popup content dismisses the popup. This works only because the popup is
            // made focusable below.
            inflate.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            popupWindow.setClippingEnabled(false);
            // When a navigation bar is present, the popup is raised by its height so the bottom
            // buttons are not covered.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void onShare(final String title, final String describe, final String logo, final String url) {
        shareThirdPlatform(title, describe, logo, url);
    }

    /**
     * Shows the share popup. share_one_tv maps to target 1 and share_two_tv to 0, both with the
     * page's title, text, logo and link. Every click, cancel included, then dismisses the popup.
     */
    public void shareThirdPlatform(final String title, final String describe, final String logo, final String url) {
        try {
            View inflate = View.inflate(mContext, R.layout.share_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView oneTv = inflate.findViewById(R.id.share_one_tv);
            TextView twoTv = inflate.findViewById(R.id.share_two_tv);
            RelativeLayout cancelTv = inflate.findViewById(R.id.cancle_share_layout);
            View.OnClickListener share = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.share_one_tv || id == R.id.share_two_tv) {
                        SharedHelper.shareThirdPlatform(v.getId() == R.id.share_one_tv ? 1 : 0, title, describe, logo, url);
                    }
                    popupWindow.dismiss();
                }
            };
            oneTv.setOnClickListener(share);
            twoTv.setOnClickListener(share);
            cancelTv.setOnClickListener(share);
            inflate.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void toOrderDetail(String id, int type) {
        OrderDetailActivity.startActivity(id, type);
    }

    /**
     * URL rules given to ViewHelper.goBack by both back paths, the title-bar button and the
     * hardware key.
     */
    private final String[] RULES = new String[]{"pay-complete"};

    /**
     * Called from the generated binder for iv_back. If ViewHelper.goBack handles the back, the
     * activity stays; otherwise it finishes.
     */
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.iv_back) {
                if (ViewHelper.goBack(mWebView, RULES)) {
                    return;
                }
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // When busId is set, the back key is always handled here. With no history the activity
            // finishes; otherwise the page is asked through returnReferer(1), and the system
            // default never runs.
            if (KeyEvent.KEYCODE_BACK == keyCode && !StringHandler.isEmpty(busId)) {
                if (!mWebView.canGoBack()) {
                    finish();
                } else {
                    mWebView.post(() -> {
                        try {
                            String url = "javascript:returnReferer(1)";
                            mWebView.loadUrl(url);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }
                return true;
            } else {
                // Without busId, ViewHelper.goBack decides. If it returns false, the key falls
                // through to the default handling, which closes the activity.
                if (KeyEvent.KEYCODE_BACK == keyCode && ViewHelper.goBack(mWebView, RULES)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the three local pay actions to the pay handlers, with "wx_pay_reg" meaning cancel.
     * Delivery through LocalBroadcastManager happens on the main thread.
     */
    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("wx_pay_success".equals(intent.getAction())) {
                onPaySuccess();
            } else if ("wx_pay_fail".equals(intent.getAction())) {
                onPayError();
            } else if ("wx_pay_reg".equals(intent.getAction())) {
                onPayCancel();
            }
        }

        private String getHttpParam(String key, String value) {
            // Builds a query fragment as given, with no encoding. For example ("a", "b") gives
            // "&a=b".
            return "&" + key + "=" + value;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before teardown so a late pay broadcast cannot reach the
        // WebView after it is destroyed.
        if (mLocalBroadcastManager != null) {
            if (myBroad != null) {
                mLocalBroadcastManager.unregisterReceiver(myBroad);
                myBroad = null;
            }
            mLocalBroadcastManager = null;
        }
        dismiss();
        if (mWebView != null) {
            // The page is blanked and its history cleared. The WebView is then removed from its
            // parent before destroy, and the field is nulled so later calls see null.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public void onSetMain() {
        finish();
    }

    @Override
    public void showProgress() {
        if (dialog1 != null) {
            dialog1.show();
        }
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!url.toLowerCase().contains("hshapp=")) {
            url = StringHandler.format("%s&Hshapp=1", url);
        }

        this.url = url;
        loadUrlAndAddHeader(url, mWebView);
        Log.e(this.url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker is expected to return an "id" extra with RESULT_OK. That id is passed
        // to the page's addressIdReturn.
        if (requestCode == 17) {
            if (resultCode == RESULT_OK) {
                String id = data.getStringExtra("id");
                Log.e(id);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = StringHandler.format("javascript:addressIdReturn(\"%s\")", id);
                        mWebView.loadUrl(url);
                    }
                });
            }
        } else {
            if (requestCode == OPEN_QR) {
                if (RESULT_OK == resultCode) {
                    final String id = IntentHelper.getValue(data, "id");
                    if (!StringHandler.isEmpty(id)) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The returned type chooses the page function: 0 calls scanQR and
                                // 1 calls closeQR. A missing type, read as -1, or any other value
                                // calls nothing.
                                int type = IntentHelper.getValue(data, "type", -1);
                                switch (type) {
                                    case 0:
                                        mWebView.loadUrl(StringHandler.format("javascript:scanQR(\"%s\")", id));
                                        break;
                                    case 1:
                                        mWebView.loadUrl(StringHandler.format("javascript:closeQR(\"%s\")", id));
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    @JavascriptInterface
    public void openQR(int type, String... args) {
        Intent intent = new Intent(mContext, QRActivity.class);
        intent.putExtra("type", type);
        if (args != null && args.length > 0) {
            intent.putExtra("args", args);
        }
        startActivityForResult(intent, OPEN_QR);
    }


    /**
     * Returns null when the user already has the vip flag, when the tips JSON does not parse, or
     * when building fails. showVipDialog then has nothing to show. The dialog cannot be cancelled
     * by touch or back.
     */
    private Dialog buildVipDialog(String vip) {
        Dialog dialog = null;
        try {
            if (!verifyVip()) {
                SecKillTipsBean bean = new Gson().fromJson(vip, SecKillTipsBean.class);
                if (bean != null) {
                    View view = View.inflate(mContext, R.layout.layout_open_hui_vip, null);
                    dialog = new Dialog(mContext, R.style.RedDialog);
                    dialog.setContentView(view);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvDescribe = view.findViewById(R.id.tv_describe);
                    TextView tvShare = view.findViewById(R.id.tv_share);
                    TextView tvMore = view.findViewById(R.id.tv_more);
                    ImageView btnClose = view.findViewById(R.id.btn_close);
                    tvTitle.setText(bean.title);
                    tvDescribe.setText(bean.describe);
                    tvShare.setText(bean.share);
                    tvMore.setText(bean.more);
                    View.OnClickListener listener = v -> {
                        try {
                            int id = v.getId();
                            // The "more" button dispatches to the page described by the bean and
                            // leaves the dialog open. Close forces the dialog shut with false and
                            // finishes the activity.
                            if (id == R.id.tv_more) {
                                DispatchPage.dispatchPage(mContext, bean, WebLoadSuperMarketActivity.class.getSimpleName());
                            } else {
                                dismissVipDialog(false);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    };
                    tvMore.setOnClickListener(listener);
                    btnClose.setOnClickListener(listener);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    /**
     * The VIP dialog is shown only when some COMMON header value appears in the finished page's
     * URL. For example, a value "SmallOrange" matches a URL containing it. It opens 300 ms later
     * after the checks are repeated, since queryData or an earlier post may have changed it
     * meanwhile.
     */
    private void showVipDialog(View view, String url) {
        try {
            if (mVipDialog != null && !mVipDialog.isShowing()) {
                Map<String, Object> headers = mHeaders.get(COMMON);
                if (view != null && headers != null && !headers.isEmpty()) {
                    Collection<Object> values = headers.values();
                    for (Object value : values) {
                        if (StringHandler.contains(url, value)) {
                            view.postDelayed(() -> {
                                try {
                                    if (mVipDialog != null && !mVipDialog.isShowing()) {
                                        mVipDialog.show();
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            }, 300);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * With false as the flag, the dialog is closed no matter what, as the close button does.
     * Otherwise it closes only once verifyVip reports the stored vip flag. A closed dialog is
     * nulled so it is never shown again.
     */
    private void dismissVipDialog(Boolean... extras) {
        try {
            if (mVipDialog != null && mVipDialog.isShowing()) {
                Boolean result = StringHandler.find(true, extras);
                if (!result || verifyVip()) {
                    mVipDialog.dismiss();
                    mVipDialog = null;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private boolean verifyVip() {
        // The user counts as vip when the stored "vip" value is above 0. onPaySuccess writes 1 for
        // card-bag payments.
        return SharedPrefsHelper.getValue("vip", 0) > 0;
    }

    /**
     * Empty or malformed JSON gives a new empty map instead of null, so callers can call isEmpty
     * and get without a null check.
     */
    private Map<String, ?> fromJson(String json) {
        try {
            if (!StringHandler.isEmpty(json)) {
                Gson gson = new Gson();
                Type TYPE = new TypeToken<Map<String, ?>>() {
                }.getType();
                return gson.fromJson(json, TYPE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return new HashMap<>();
    }

    /**
     * Each pending GET_LOCATION or LAUNCH_NAV request is answered with its success or failure
     * callback and its params. Both keys are then removed, so a request is answered only once.
     * Nothing happens when no request is pending.
     */
    private void invokeLocationHandler(int rOrErCode, Object... args) {
        try {
            if (!mParams.isEmpty()) {
                List<String> LOCATION_FUNC = Arrays.asList(GET_LOCATION, LAUNCH_NAV);
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    try {
                        if (LOCATION_FUNC.contains(entry.getKey())) {
                            Map<String, ?> locationResp = fromJson(entry.getValue());
                            String callback = find(locationResp, rOrErCode, args);
                            invokeCallback(callback, locationResp.get(PARAMS));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                for (String key : LOCATION_FUNC) {
                    try {
                        mParams.remove(key);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The code is not used in the choice. Any args, such as the location passed by successful,
     * pick "success", and no args pick "failed".
     */
    private String find(Map<String, ?> locationResp, int rOrErCode, Object... args) {
        if (args != null && args.length > 0) {
            return findSuccessfulCallback(locationResp);
        }
        return findFailureCallback(locationResp);
    }

    private String findFailureCallback(Map<String, ?> locationResp) {
        // The callback name is read from the "failed" key and passed through StringHandler.defVal
        // before it is returned.
        return StringHandler.defVal(fromMapFindKey(locationResp, "failed"));
    }

    private String findSuccessfulCallback(Map<String, ?> locationResp) {
        // Same lookup as the failure case, but under the "success" key.
        return StringHandler.defVal(fromMapFindKey(locationResp, "success"));
    }

    /**
     * Returns the value under key, or null when the map is null or lacks the key.
     */
    private Object fromMapFindKey(Map<String, ?> locationResp, String key) {
        Object callback = null;
        try {
            if (locationResp != null && locationResp.containsKey(key)) {
                callback = locationResp.get(key);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return callback;
    }

    /**
     * Merges the args into one map and then sets lng and lat from the current fields, which
     * overwrite any page values with those names. It loads "javascript:callback(json)" and returns
     * the JSON, or "{}" when there is no WebView.
     */
    private String invokeCallback(String callback, Object... args) {
        String json = "{}";
        try {
            if (mWebView != null) {
                HashMap<String, Object> params = new HashMap<>();
                buildParams(params, args);
                params.put("lng", mLongitude);
                params.put("lat", mLatitude);
                json = new Gson().toJson(params);
                String url = StringHandler.format("javascript:%s(%s)", callback, json);
                mWebView.loadUrl(url);
                Log.e(url);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * Map arguments are merged directly, and text arguments are parsed as JSON objects first.
     * Other types are skipped, and a failing argument does not stop the rest. Later entries
     * overwrite earlier keys.
     */
    private <T extends Map> T buildParams(T params, Object... args) {
        try {
            if (args != null && args.length > 0) {
                for (Object param : args) {
                    try {
                        if (param instanceof Map) {
                            params.putAll((Map) param);
                        } else if (param instanceof CharSequence) {
                            Map<String, ?> ext = fromJson(String.valueOf(param));
                            params.putAll(ext);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return params;
    }

    /**
     * Checks the partner flag before loading a seckill page. Offline, the page loads at once after
     * a network toast. Online, UUInfo is posted with user id, zz user id and token, and every
     * outcome still ends in loadUrlAndAddHeader.
     */
    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                loadUrlAndAddHeader(url, mWebView);
            } else {
                showDialog();
                HuiApplication instance = HuiApplication.getInstance();
                RequestHelper.execute(OkGo.<UUInfoRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                                .tag(mContext)
                                .params("userId", instance.getUserId_2())
                                .params("zzUserID", instance.getzUserId())
                                .params("token", instance.getTocken())
                        , new Callback<UUInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UUInfoRespBean result) {
                                try {
                                    // The partner flag is read only when statusCodeHandler returns
                                    // false. A partner value of 1 drops the VIP dialog, so it is
                                    // never shown for this page.
                                    if (!StatusHandler.statusCodeHandler(mContext, result)) {
                                        UUInfoDataBean data = result.data;
                                        if (data != null && 1 == data.partner) {
                                            mVipDialog = null;
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                } finally {
                                    // The finally block makes the page load even if reading the
                                    // response throws.
                                    try {
                                        loadUrlAndAddHeader(url, mWebView);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                loadUrlAndAddHeader(url, mWebView);
                                Log.e(e);
                            }
                        });
            }
        } catch (Throwable e) {
            loadUrlAndAddHeader(url, mWebView);
            Log.e(e);
        }
    }
}
