/*
 * Hosts a web page in a fragment and bridges it to native screens. initialView reads the url,
 * headers, immersive flag and tips from the arguments and the activity intent. When the url has no
 * token, it appends session query parameters, then loads the page at once or first asks the server
 * for partner status. The page calls native code through the methods exposed as "android". Native
 * code answers by loading javascript: URLs such as payReturn, success, scanQR and addressIdReturn.
 * Payment results arrive as local broadcasts handled by MyBroad, and the tips dialog is shown from
 * onPageFinished and dropped in onResume.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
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
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.lorrilio.lifes.talvolix.override.ui.activity.HuiGoodsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseFragment;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * @Desc:网页
 */
public class WebLoadFragment extends WebBaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Registered in initialView and unregistered and nulled in onDestroy, so payment broadcasts
     * reach this fragment only while it exists.
     */
    MyBroad myBroad;
    MultipleTitleBar mtb_title;
    public SmartRefreshLayout refreshLayout;
    public WebView mWebView;
    private WebSettings mWebViewSettings;
    /**
     * tips 配置
     */
    private Dialog mVipDialog;
    /**
     * Header groups keyed by group name, filled from the intent extra "headers" and from
     * setHeaders. The COMMON group is sent back to the page by setReferer, and showVipDialog
     * matches its values against finished URLs.
     */
    private final Map<String, Map<String, Object>> mHeaders = new HashMap<>();
    private final Map<String, String> mParams = new HashMap<>();
    private final String PARAMS = "params";
    private final String COMMON = "common";
    /**
     * Request code for QRActivity, handled in onActivityResult next to request code 17, which is
     * used for address picking.
     */
    private final int OPEN_QR = 1000;
    /**
     * Starts empty rather than null so the contains checks in initialView are safe when no "url"
     * argument is given.
     */
    private String mUrl = "";
    /**
     * Set only by wxPay, and only when busId is non-empty. onPaySuccess passes it to the page's
     * success function.
     */
    String orderId;
    /**
     * The value of the buid= query parameter of mUrl. While it stays empty, wxPay does not record
     * orderId.
     */
    String busId = "";
    View root_container;
    /**
     * When true, initialView goes on to load even if the url argument is empty.
     */
    private boolean isZxing;
    /**
     * Becomes "5" when the url contains CardBag. The pay callbacks then answer with payReturn
     * instead of success or going back in history.
     */
    private String num = "";
    @Override
    public int getLayoutId() {
        return R.layout.webload_layout_supermarket;
    }

    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Steps run in order: the loading dialog, header extras, receiver registration and WebView
     * setup come before the url is read and changed and loading starts. The refresh listeners are
     * attached last.
     */
    @Override
    public void initialView() {
        super.initialView();
        // The loading dialog opened here is closed by onPageFinished.
        showDialog();
        setStatusColor("#FFFFFF");
        Intent intent = requireActivity().getIntent();
        isZxing = getIntentData("isZxing", false);
        try {
            // mHeaders is passed as the default value. The identity check skips putAll when the
            // extra is absent and the default itself comes back.
            Map<String, Map<String, Object>> value = IntentHelper.getValue(intent, "headers", mHeaders);
            if (mHeaders != value && value != null && !value.isEmpty()) {
                mHeaders.putAll(value);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // These three actions are mapped by MyBroad to onPaySuccess, onPayError and onPayCancel.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_success");
        intentFilter.addAction("wx_pay_fail");
        intentFilter.addAction("wx_pay_reg");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(myBroad = new MyBroad(), intentFilter);
        // Must run before any load, because it sets wv_container and mWebViewSettings and installs
        // the clients that route navigation through loadUrlAndAddHeader.
        initWebSet();
        boolean hasOverrideTips = false;
        Bundle extras = getArguments();
        if (extras != null) {
            mUrl = extras.getString("url", "");
        }
        if(mUrl.contains("CardBag")){
            num = "5";
        }
        // Example: "h?buid=42&x=1" splits on "buid=" into "42&x=1", then on "&" into "42". A url
        // that has "buid" but no value after "buid=" makes split[1] throw; the error is logged and
        // busId stays "".
        if (mUrl.contains("buid")) {
            try {
                String[] split = mUrl.split("buid=");
                String[] s = split[1].split("&");
                busId = s[0];
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
        try {
            // When the extra is absent, String.valueOf gives "null", which has no digits. The
            // first run of digits must be exactly "1", so 1 matches but 10 does not.
            Serializable value = intent.getSerializableExtra("immersive");
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(String.valueOf(value));
            // 沉浸模式下显示标题栏，并按 tips 配置会员弹窗
            if (matcher.find() && StringHandler.equals(String.valueOf(1), matcher.group())) {
                // Pads the container by 75% of the status bar height and shows the title bar.
                // onReceivedTitle later replaces the placeholder title.
                ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75f));
                mtb_title.setLeftImage(R.mipmap.arrow_left)
                        .setTitle("加载中...", Color.BLACK)
                        .setRightThreeInvisibleImage();
                mtb_title.setVisibility(View.VISIBLE);
                // The tips map is turned back into JSON so buildVipDialog can parse it as
                // SecKillTipsBean. Only urls containing SmallOrange set hasOverrideTips, which
                // sends the first load through queryData.
                Map<String, Object> tips = IntentHelper.getValue(intent, "tips", Collections.emptyMap());
                if (tips != null && !tips.isEmpty()) {
                    hasOverrideTips = StringHandler.contains(mUrl, "SmallOrange");
                    mVipDialog = buildVipDialog(new Gson().toJson(tips));
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        if (isZxing || !TextUtils.isEmpty(mUrl)) {
            if (!mUrl.contains("token")) {
                HuiApplication huiApplication = HuiApplication.getInstance();
                // Example: "h/p" becomes
                // "h/p?username=..&zz_userid=..&token=..&Hshapp=1&uid=..&uuid=..". A url that
                // already has "?" gets "&" instead. Name, zz user id and token are Uri-encoded;
                // uid and uuid are passed as returned.
                String params = mUrl.contains("?") ? "&username=%s&zz_userid=%s&token=%s&Hshapp=1&uid=%s&uuid=%s" : "?username=%s&zz_userid=%s&token=%s&Hshapp=1&uid=%s&uuid=%s";
                mUrl = mUrl + StringHandler.format(params,
                        Uri.encode(huiApplication.getUserName()),
                        Uri.encode(huiApplication.getzUserId()),
                        Uri.encode(huiApplication.getTocken()),
                        huiApplication.getUserId_2(),
                        huiApplication.getzUserId());
            }
            if (!hasOverrideTips) {
                loadUrlAndAddHeader(mUrl, mWebView);
            } else {
                queryData();
            }
        }
        // Pull-to-refresh is stopped only by finishRefresh in onPageFinished and the error
        // callbacks of the WebViewClient.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh is handed to the page's onReload function instead of reloading the url natively.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:onReload()");
        }
    }

    /**
     * Both values are put in unquoted, so they reach the script as expressions: skuId "12" and as
     * "3" give getSkuIdNumber(12,3).
     */
    public void reloadLayout(String skuId, String as) {
        mWebView.loadUrl("javascript:getSkuIdNumber(" + skuId + ","
                + as + ")");
    }

    public void reloadCartNumber() {
        mWebView.loadUrl("javascript:getcartNumber()");
    }

    @JavascriptInterface
    public void showBottomView(String isShow) {
        // Bridge calls do not come on the UI thread, so the work is posted to it. Only all-digit
        // strings are parsed, and only when the host is HuiGoodsActivity.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(isShow) && isShow.matches("[0-9]+") && requireActivity() instanceof HuiGoodsActivity) {
                    HuiGoodsActivity huiGoodsActivity = (HuiGoodsActivity) requireActivity();
                    huiGoodsActivity.showBottomView(Integer.parseInt(isShow));
                }
            }
        });
    }

    @JavascriptInterface
    public void setLocalCartNumber(final String number) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same guard as showBottomView. The count goes to badge index 2 of the host
                // activity.
                if (!TextUtils.isEmpty(number) && number.matches("[0-9]+") && requireActivity() instanceof HuiGoodsActivity) {
                    HuiGoodsActivity huiGoodsActivity = (HuiGoodsActivity) requireActivity();
                    huiGoodsActivity.showBadgeView(2, Integer.parseInt(number));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no arguments, dismissVipDialog closes any showing tips dialog without checking VIP
        // status and drops it.
        dismissVipDialog();
        mWebViewSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @JavascriptInterface
    public void chooseAddress(String id) {
        final String[] values = {id};
        final String[] keys = {"id"};
        // Request code 17. onActivityResult returns the chosen id to the page through
        // addressIdReturn.
        toActivityForResult(AddressActivity.class, values, 17, keys);
    }

    @JavascriptInterface
    public void chooseAddress(String id, String buid, String sid) {
        // Same request code as the one-argument overload, with "type" fixed to "0".
        final String[] values = {id, buid, sid, "0"};
        final String[] keys = {"id", "buid", "sid", "type"};
        toActivityForResult(AddressActivity.class, values, 17, keys);
    }

    @JavascriptInterface
    public void toJDPro(String proId) {
        final String[] values = {proId};
        final String[] keys = {"proId"};
        toActivity(JDProDetailActivity.class, values, keys);
    }

    @JavascriptInterface
    public void toMyCard() {
        Log.e("toMyCard");
        Intent intent=new Intent();
        // Extra "current" = 1 goes to the main page launch.
        intent.putExtra("current",1);
        LaunchHelper.launchMainPage(mContext,intent,false);
    }
    @JavascriptInterface
    public void setCard() {
        Log.e("Card");
       // Builds the card page address from ApiService.matchServer with the encoded user name and
       // token, and opens it in HomeWebActivity marked as coming from "web".
       String url=ApiService.matchServer()+"/TalvoLix_Api/CardBag/CardBagNew.php?username="+Uri.encode(HuiApplication.getInstance().getUserName())+"&token="+Uri.encode(HuiApplication.getInstance().getTocken());
        String[] values = {url,"web"};
        final String[] keys = {"url","from"};
        toActivity(HomeWebActivity.class, values, keys);
    }
    @JavascriptInterface
    public void toOrderDetail(String orderId, int type) {
        OrderDetailActivity.startActivity(orderId, type);
    }

    @JavascriptInterface
    public void showTitle(String title) {
    }

    @JavascriptInterface
    public void onTel(String phone_number) {
        // The dial helper is called on the UI thread.
        requireActivity().runOnUiThread(() -> MultipleHelper.show(mContext, phone_number));
    }

    @JavascriptInterface
    public void shared(String url) {
        requireActivity().runOnUiThread(() -> {
            // The image is fetched once to confirm it can be loaded. Only on success does sharePic
            // open the popup; on failure a network toast is shown. The loading dialog is closed
            // either way.
            showDialog();
            Glide.with(mContext)
                    .load(url)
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
        });
    }

    /**
     * Opens a full-screen popup that previews the image. The first two buttons share it as a
     * bitmap, the third saves it to the gallery, and the close icon just dismisses it. Any error
     * while building the popup is logged and nothing is shown.
     */
    private void sharePic(String url) {
        try {
            View popupView = View.inflate(mContext, R.layout.share_img_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, MATCH_PARENT, MATCH_PARENT);
            TextView shareOneTv = (TextView) popupView.findViewById(R.id.share_one_tv);
            TextView shareTwoTv = (TextView) popupView.findViewById(R.id.share_two_tv);
            TextView shareThrTv = (TextView) popupView.findViewById(R.id.share_thr_tv);
            ImageView cancelView = (ImageView) popupView.findViewById(R.id.iv_close);
            ImageView picView = popupView.findViewById(R.id.iv_pic);

            ImageHelper.imageLoader(mContext, picView, url, 6, R.mipmap.default_image);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            showDialog();
                            Glide.with(mContext)
                                    .load(url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            dismissDialog();
                                            // The boolean tells the two share targets apart: true
                                            // for share_one_tv, false for share_two_tv.
                                            SharedHelper.shareWXPic(view.getId() == R.id.share_one_tv, resource);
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
                            //保存图片
                            showDialog();
                            Glide.with(mContext)
                                    .load(url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            if (resource != null) {
                                                // A relative path, DCIM/Camera/, passed with quality
                                                // 100. The toast appears only when saveBitmap
                                                // returns a file.
                                                String path = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                                File absolutePath = FileUtil.saveBitmap(HuiApplication.getContext(), resource, path, 100);
                                                if (absolutePath != null) {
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
            shareOneTv.setOnClickListener(onClickListener);
            shareTwoTv.setOnClickListener(onClickListener);
            shareThrTv.setOnClickListener(onClickListener);
            cancelView.setOnClickListener(onClickListener);
            // While the popup shows, the back key closes it and consumes the event. Otherwise the
            // key passes on.
            popupView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            // A translucent black backdrop, with alpha 0x60, dims the page behind the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            popupWindow.setClippingEnabled(false);
            // When a navigation bar is present, the popup is raised by its height so it sits above
            // the bar.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void onShare(String title, String content, String icon, String link) {
        shareThirdPlatform(title, content, icon, link);
    }

    /**
     * Opens a share popup with two targets. The first button passes platform 1 and the second
     * passes 0 to SharedHelper. Every click, including the cancel area, closes the popup.
     */
    public void shareThirdPlatform(String title, String content, String icon, String link) {
        try {
            View popupView = View.inflate(mContext, R.layout.share_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, MATCH_PARENT, MATCH_PARENT);
            TextView shareOneTv = popupView.findViewById(R.id.share_one_tv);
            TextView shareTwoTv = popupView.findViewById(R.id.share_two_tv);
            RelativeLayout cancleLayout = popupView.findViewById(R.id.cancle_share_layout);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = view.getId();
                    if (i == R.id.share_one_tv || i == R.id.share_two_tv) {
                        SharedHelper.shareThirdPlatform(view.getId() == R.id.share_one_tv ? 1 : 0, title, content, icon, link);
                    }
                    popupWindow.dismiss();
                }
            };
            shareOneTv.setOnClickListener(onClickListener);
            shareTwoTv.setOnClickListener(onClickListener);
            cancleLayout.setOnClickListener(onClickListener);
            popupView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @JavascriptInterface
    public void launchNav(String json) {
        try {
            // fromJson returns an empty map for empty or bad JSON, so such calls only reach the
            // log line below.
            final Map<String, ?> params = fromJson(json);
            if (!params.isEmpty()) {
                Object navValue = params.get(PARAMS);
                if (navValue != null) {
                    // Gson parses a nested object as a map, so the cast holds for an object value.
                    // Any other type throws, and the error is caught by the outer handler.
                    final Map<String, ?> navParams = (Map<String, ?>) navValue;
                    mContext.runOnUiThread(() -> {
                        try {
                            Intent intent = requireActivity().getIntent();
                            HuiApplication huiApplication = HuiApplication.getInstance();
                            String tips = ResourcesHelper.getString(R.string.app_name);
                            String distance = "距离";
                            // Each field falls back in order. toName falls back to the intent's
                            // "toName", then the app name. toAddress falls back to the intent's
                            // "address", then the literal text. Both coordinate pairs default to
                            // the app's current location.
                            String toName = StringHandler.defVal(navParams.get("toName"), IntentHelper.getValue(intent, "toName", tips));
                            String toAddress = StringHandler.defVal(navParams.get("toAddress"), IntentHelper.getValue(intent, "address", distance));
                            String toLng = StringHandler.defVal(navParams.get("toLng"), huiApplication.getLongitude());
                            String toLat = StringHandler.defVal(navParams.get("toLat"), huiApplication.getLatitude());
                            String fromLng = StringHandler.defVal(navParams.get("fromLng"), huiApplication.getLongitude());
                            String fromLat = StringHandler.defVal(navParams.get("fromLat"), huiApplication.getLatitude());
                            double distance_double = MapHelper.getDistance(fromLng, fromLat, toLng, toLat);
                            // The distance is rounded to two decimals, for example 1.2345 becomes
                            // "1.23".
                            DecimalFormat distance_decf = new DecimalFormat("0.00");
                            MapActivity.startActivity(toName,
                                    toAddress,
                                    toLng,
                                    toLat,
                                    distance_decf.format(distance_double),
                                    fromLng,
                                    fromLat);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    });
                }
            }
            Log.e(json);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

    }

    @JavascriptInterface
    public void launchMap(String lng, String lat, String title, String latitude) {
        try {
            HuiApplication huiApplication = HuiApplication.getInstance();
            // lng and lat are parsed as doubles. A null or non-numeric value throws and shows the
            // no-location toast. The fourth argument is passed in the second position of
            // MapActivity.startActivity.
            double distance = MapHelper.getDistance(huiApplication.getLongitude(), huiApplication.getLatitude(), Double.parseDouble(lng), Double.parseDouble(lat));
            DecimalFormat distance_decf = new DecimalFormat("0.00");
            MapActivity.startActivity(title, latitude, lng, lat, distance_decf.format(distance));
        } catch (Throwable throwable) {
            showToast("暂无地理位置");
            Log.e(throwable);
        }
    }

    @JavascriptInterface
    public void kaika(String json) {
        Log.e(json);
        // A null aliparam in the parsed data selects channel 1, which gets the whole JSON after
        // the install check. Otherwise channel 2 gets only the aliparam value.
        if (!"".equals(json)) {
            AlipayData alipayData = new Gson().fromJson(json, AlipayData.class);
            if (alipayData.getData().getAliparam() == null) {
                //微信
                Log.e("WeiXin");
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    PayUtils.getInstance(mContext).pay(1, json);
                }
            } else {
                //支付宝
                PayUtils.getInstance(mContext).pay(2, alipayData.getData().getAliparam());
            }
        }

    }

    @JavascriptInterface
    public void wxPay(String json) {
        Log.e(json);
        // Same branching as kaika. For channel 1 it also records orderId from WxPayData when busId
        // is set, so onPaySuccess can report the order to the page.
        if (!"".equals(json)) {
            Gson gson = new Gson();
            AlipayData alipayData = gson.fromJson(json, AlipayData.class);
            if (alipayData.getData().getAliparam() == null) {
                //微信
                Log.e("WeiXin");
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    if (!"".equals(busId)) {
                        WxPayData wxPayData = gson.fromJson(json, WxPayData.class);
                        orderId = wxPayData.getOrderId();
                        Log.e(orderId);
                    }
                    PayUtils.getInstance(mContext).pay(1, json);
                }
            } else {
                //支付宝
                PayUtils.getInstance(mContext).pay(2, alipayData.getData().getAliparam());
            }
        }

    }

    public void onPaySuccess() {
        showToast("支付成功");
        // On the card page, the page is told payReturn(1) and the "vip" preference is set to 1.
        // verifyVip reads that preference, so later tips dialogs are neither built nor kept. Other
        // pages receive success("<orderId>") only when an order id was recorded.
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(1)");
                }
            });
            try {
                SharedPrefsHelper.putValue("vip", 1);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        } else {
            if (!StringHandler.isEmpty(orderId)) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        String call = "javascript:success(\"" + orderId + "\")";
                        mWebView.loadUrl(call);
                    }
                });
            }
        }
    }

    public void onPayError() {
        showToast("支付失败");
        // On the card page, failure is reported as payReturn(2). Elsewhere the WebView steps back
        // one page when it can.
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(2)");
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
        // Cancel uses the same payReturn(2) code and back step as a failure.
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(2)");
                }
            });
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
    }

    @JavascriptInterface
    public void openQR(int type, String... params) {
        final Intent intent = new Intent(mContext, QRActivity.class);
        intent.putExtra("type", type);
        if (params != null && params.length > 0) {
            intent.putExtra("args", params);
        }
        startActivityForResult(intent, OPEN_QR);
    }

    @JavascriptInterface
    public void setReferer(String json) {
        try {
            // Only the "success" key is read. Example: {"success":"cb"} loads javascript:cb({...})
            // with the COMMON header group as JSON, or cb({}) when that group is absent.
            Map<String, ?> restoreParser = fromJson(json);
            String successfulCallback = findSuccessfulCallback(restoreParser);
            if (!StringHandler.isEmpty(successfulCallback)) {
                mContext.runOnUiThread(() -> {
                    try {
                        Map<String, Object> common_headers = mHeaders.get(COMMON);
                        String params_json = common_headers == null ? "{}" : new Gson().toJson(common_headers);
                        mWebView.loadUrl(StringHandler.format("javascript:%s(%s)", successfulCallback, params_json));
                        Log.e(StringHandler.format("javascript:%s(%s)", successfulCallback, params_json));
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                });
            }

            Log.e(json);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @JavascriptInterface
    public void setHeaders(String json) {
        try {
            // The outer putAll replaces a whole group with the same key instead of merging its
            // inner entries. Bad JSON is logged and leaves mHeaders unchanged.
            Map<String, Map<String, Object>> headers = new Gson().fromJson(json, new TypeToken<Map<String, Map<String, String>>>() {
            }.getType());
            if (headers != null && !headers.isEmpty()) {
                mHeaders.putAll(headers);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void initWebSet() {
        // wv_container is the field that isCanGoBack and onHiddenChanged read. It must point at
        // this WebView before navigation starts.
        wv_container = mWebView;
        mWebViewSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);
        // This fragment's @JavascriptInterface methods are exposed to page scripts under the name
        // "android".
        mWebView.addJavascriptInterface(this, "android");
        mWebViewSettings.setUseWideViewPort(true);
        //关闭缩放
        mWebViewSettings.setSupportZoom(false);
        mWebViewSettings.setBuiltInZoomControls(false);
        //调整到适合webView大小的屏幕
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);
        mWebViewSettings.setDomStorageEnabled(true);
        mWebView.setLongClickable(true);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists from API 21 onward, so it is set only there.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //修正js中的弹窗无效
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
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
                    // The page title replaces the bar title only while the bar is visible, which
                    // is only in immersive mode.
                    if(mtb_title.getVisibility() == View.VISIBLE){
                        mtb_title.setTitle(title);
                    }
                    Log.e(title);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        //不使用系统自带的浏览器打开，直接用当前的webview打开加载
        mWebView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    super.onReceivedSslError(view, handler, error);
                    handler.cancel(); // 证书校验失败时不继续加载
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A false from the base client means this class loads the url itself with headers.
                // Returning true always stops the WebView from loading it on its own.
                boolean use_def_handler = super.shouldOverrideUrlLoading(view, url);
                if (!use_def_handler) {
                    loadUrlAndAddHeader(url, view);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only GoodsList pages show the loading dialog at page start. onPageFinished
                // closes it for every page.
                if (url.contains("GoodsList")){
                    showDialog();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checks whether this url should show the tips dialog, then closes the loading
                // dialog and stops any pull-to-refresh.
                showVipDialog(view, url);
                dismissDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A main-frame error replaces the page with about:blank. Sub-resource errors only
                // stop the refresh.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //stop loading resource
                if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                    view.loadUrl("about:blank");
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * On the preferred/home page, going back is handed to the page's backPage function and
     * reported as handled. Otherwise history goes back one step. false means there was nothing to
     * go back to.
     */
    public boolean isCanGoBack() {
        if (wv_container != null) {
            if (wv_container.getUrl().contains("preferred/home")) {
                mWebView.loadUrl("javascript:backPage()");
                return true;
            }
            if (wv_container.canGoBack()) {
                wv_container.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden on any page other than preferred/home, it keeps calling isCanGoBack while it
        // reports handled, then scrolls to the top.
        if (hidden && mWebView != null && !wv_container.getUrl().contains("preferred/home")) {
            // 隐藏时回退到历史记录起点
            while (isCanGoBack()) {
            }
            mWebView.scrollTo(0, 0);
        }
    }

    /**
     * Applies the same session parameters as initialView, unless the url already contains "token".
     * Empty urls are ignored.
     */
    public void reLoadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("token")) {
                HuiApplication huiApplication = HuiApplication.getInstance();
                String params = url.contains("?") ? "&username=%s&zz_userid=%s&token=%s&Hshapp=1&uid=%s&uuid=%s" : "?username=%s&zz_userid=%s&token=%s&Hshapp=1&uid=%s&uuid=%s";
                url = url + StringHandler.format(params,
                        Uri.encode(huiApplication.getUserName()),
                        Uri.encode(huiApplication.getzUserId()),
                        Uri.encode(huiApplication.getTocken()),
                        huiApplication.getUserId_2(),
                        huiApplication.getzUserId());
            }
            loadUrlAndAddHeader(url, mWebView);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed first so payment broadcasts cannot reach the WebView after it is
        // destroyed.
        if (mLocalBroadcastManager != null) {
            if (myBroad != null) {
                mLocalBroadcastManager.unregisterReceiver(myBroad);
                myBroad = null;
            }
            mLocalBroadcastManager = null;
        }
        if (mWebView != null) {
            // Blanks the content and clears history, then detaches the view from its parent before
            // destroy. mWebView is nulled so the guarded callers skip it. super.onDestroy runs
            // last.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null when the user already counts as VIP, when the tips do not parse, or on any
     * error. The dialog cannot be cancelled by back or outside touch. tv_more opens the page
     * described by the tips, and the close icon dismisses the dialog.
     */
    private Dialog buildVipDialog(final String tips) {
        try {
            if (!verifyVip()) {
                final SecKillTipsBean tipsBean = new Gson().fromJson(tips, SecKillTipsBean.class);
                if (tipsBean != null) {
                    View rootView = View.inflate(mContext, R.layout.layout_open_hui_vip, null);
                    Dialog dialog = new Dialog(mContext, R.style.RedDialog);
                    dialog.setContentView(rootView);
                    TextView tv_title, tv_describe, tv_share, tv_more;
                    ImageView iv_close;
                    tv_title = (TextView) rootView.findViewById(R.id.tv_title);
                    tv_describe = (TextView) rootView.findViewById(R.id.tv_describe);
                    tv_share = (TextView) rootView.findViewById(R.id.tv_share);
                    tv_more = (TextView) rootView.findViewById(R.id.tv_more);
                    iv_close = (ImageView) rootView.findViewById(R.id.iv_close);

                    tv_title.setText(tipsBean.title);
                    tv_describe.setText(tipsBean.describe);
                    tv_share.setText(tipsBean.share);
                    tv_more.setText(tipsBean.more);
                    View.OnClickListener clickListener = view -> {
                        try {
                            switch (view.getId()) {
                                case R.id.tv_more:
                                    DispatchPage.dispatchPage(mContext, tipsBean, WebLoadFragment.class.getSimpleName());
                                    break;
                                default:
                                    // Passing FALSE means the dismissal does not wait for VIP
                                    // status.
                                    dismissVipDialog(Boolean.FALSE);
                                    break;
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    };
                    tv_more.setOnClickListener(clickListener);
                    iv_close.setOnClickListener(clickListener);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    return dialog;
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return null;
    }

    private void showVipDialog(final View webView, final String url) {
        try {
            // Shows the dialog only when it exists, is not showing, and the finished url contains
            // a value of the COMMON header group. The show is delayed 300 ms and the state is
            // checked again at that time.
            if (mVipDialog != null && !mVipDialog.isShowing()) {
                Map<String, Object> common_headers = mHeaders.get(COMMON);
                if (webView != null && (common_headers != null && !common_headers.isEmpty())) {
                    Collection<Object> values = common_headers.values();
                    for (Object value : values) {
                        if (StringHandler.contains(url, value)) {
                            webView.postDelayed(() -> {
                                try {
                                    if (mVipDialog != null && !mVipDialog.isShowing()) {
                                        mVipDialog.show();
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }

                            }, 300);
                            break;
                        }
                    }
                }
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }

    }

    private void dismissVipDialog(Boolean... check) {
        try {
            if (mVipDialog != null && mVipDialog.isShowing()) {
                // Example: with no arguments or FALSE, find(TRUE) is false, so the dialog is
                // dismissed. With TRUE, it is dismissed only when verifyVip holds. Nulling the
                // field stops showVipDialog from showing it again.
                if (!StringHandler.find(Boolean.TRUE, check) || verifyVip()) {
                    mVipDialog.dismiss();
                    mVipDialog = null;
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private boolean verifyVip() {
        // VIP means the stored "vip" int is above 0. onPaySuccess writes 1 on the card page.
        return SharedPrefsHelper.getValue("vip", 0) > 0;
    }

    private Map<String, ?> fromJson(String json) {
        // Starts from an empty map, so blank input or a parse failure gives an empty result rather
        // than an exception.
        Map<String, ?> params = new HashMap<>();
        try {
            if (!StringHandler.isEmpty(json)) {
                params = new Gson().fromJson(json, new TypeToken<Map<String, ?>>() {
                }.getType());
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return params;
    }

    private String find(Map<String, ?> params, int defCount, Object... defVals) {
        // The success callback name is returned when any defVals are given, otherwise the failure
        // one.
        return defVals != null && defVals.length > 0 ? findSuccessfulCallback(params) : findFailureCallback(params);
    }

    private String findFailureCallback(Map<String, ?> params) {
        return StringHandler.defVal(fromMapFindKey(params, "failed"));
    }

    private String findSuccessfulCallback(Map<String, ?> params) {
        return StringHandler.defVal(fromMapFindKey(params, "success"));
    }

    /**
     * Returns null when the map is null or lacks the key. Errors from the map are logged, and null
     * is returned.
     */
    private Object fromMapFindKey(Map<String, ?> params, String key) {
        Object data = null;
        try {
            if (params != null && params.containsKey(key)) {
                data = params.get(key);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return data;
    }

    /**
     * Map arguments are merged as they are, and text arguments are parsed through fromJson first.
     * Later arguments overwrite earlier keys. Any other type is skipped, and a failing element is
     * logged without stopping the rest.
     */
    private <T extends Map> T buildParams(T params, Object... jsons) {
        try {
            if (jsons != null && jsons.length > 0) {
                for (Object json : jsons) {
                    try {
                        if (json instanceof Map) {
                            params.putAll((Map) json);
                        } else if (json instanceof CharSequence) {
                            params.putAll(fromJson(String.valueOf(json)));
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return params;
    }

    private void queryData() {
        try {
            // Every path ends by loading mUrl. Offline shows a toast and loads at once. Otherwise
            // it loads after the UUInfo request succeeds or fails. Any exception also loads it.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                loadUrlAndAddHeader(mUrl, mWebView);
                return;
            }
            showDialog();
            HuiApplication huiApplication = HuiApplication.getInstance();
            // The user id, zz user id and token are posted. The request is tagged with the host
            // activity.
            PostRequest<UUInfoRespBean> request = OkGo.<UUInfoRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                    .tag(mContext)
                    .params("userId", huiApplication.getUserId_2())
                    .params("zzUserID", huiApplication.getzUserId())
                    .params("token", huiApplication.getTocken());
            RequestHelper.execute(request, new Callback<UUInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(UUInfoRespBean bean) {
                    try {
                        // When StatusHandler reports it handled the status, the data is ignored. A
                        // partner value of 1 drops the tips dialog so it never shows.
                        boolean handled = StatusHandler.statusCodeHandler(mContext, bean);
                        if (!handled) {
                            UUInfoDataBean data = bean.data;
                            if (data != null && 1 == data.partner) {
                                mVipDialog = null;
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    try {
                        loadUrlAndAddHeader(mUrl, mWebView);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public void onFailure(Throwable ex) {
                    loadUrlAndAddHeader(mUrl, mWebView);
                    Log.e(ex);
                }
            });
        } catch (Throwable throwable) {
            loadUrlAndAddHeader(mUrl, mWebView);
            Log.e(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OPEN_QR results need RESULT_OK and a non-empty id. The returned type chooses scanQR (0)
        // or closeQR (1), and any other type is ignored. Request 17 passes the address id to
        // addressIdReturn. In both cases the id is wrapped in double quotes as it stands.
        switch (requestCode) {
            case OPEN_QR:
                if (Activity.RESULT_OK == resultCode) {
                    final String id = IntentHelper.getValue(data, "id");
                    if (!StringHandler.isEmpty(id)) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                int action = IntentHelper.getValue(data, "type", -1);
                                switch (action) {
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
                break;
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    final String id = data.getStringExtra("id");
                    Log.e(id);
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            String call = StringHandler.format("javascript:addressIdReturn(\"%s\")", id);
                            mWebView.loadUrl(call);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Turns the three payment broadcast actions registered in initialView into the matching pay
     * callback. Other actions are ignored.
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

        private String getHttpParam(String key, String params) {
            // Example: ("a", "b") gives "&a=b". Neither part is encoded.
            return "&" + key + "=" + params;
        }
    }

}
