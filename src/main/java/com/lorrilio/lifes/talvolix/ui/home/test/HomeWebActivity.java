/*
 * Hosts a page in a WebView whose address comes from the intent, and acts as that page's
 * JavaScript bridge under the name "android" for closing the screen, sharing to WeChat and
 * starting payments. init derives a page mode into num from markers in the URL ("2", "3", "4" or
 * "5"), and that mode then decides how the back button, page alerts and payment results behave.
 * Payment results come back as local broadcasts that MyBroad turns into onPaySuccess, onPayError
 * or onPayCancel, which report to the page by calling its JavaScript functions on the WebView.
 * Share text and link live in SPUtil preferences, refreshed from the server by shared() before
 * shareWechat reads them.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.MD5;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SharedDataRespBean;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observer;

public class HomeWebActivity extends WebBaseActivity {
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.iv_left_top)
    public ImageView mPhoneImg;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.pro_web)
    public ProgressBar mProgress;

    /**
     * Page address; init may append login parameters to it, and it stays the reference passed to
     * openedOutside when links are followed.
     */
    private String url;
    /**
     * Caller tag from the intent; in mode 5 it defaults to "CardBagNew", and onPaySuccess compares
     * it with PreferentialDetailActivity's simple name to choose between returning a result and
     * reopening CardActivity.
     */
    private String from = "";
    private WebSettings mWebViewSettings;
    private LocalBroadcastManager mLocalBroadcastManager;
    private MyBroad myBroad;
    private IWXAPI wxapi;
    /**
     * Page mode; stays null when the URL has none of the markers, which sends every mode check to
     * its default branch.
     */
    private String num;
    private PopupWindow phone_pop;//弹出拨打电话popupwindow
    /**
     * Filled by wxPay only in mode 4 and read back by onPaySuccess; otherwise it stays "".
     */
    String orderId = "";
    //总机号码
    private String telePhone = "01055500123";

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        setStatusColor("#FFFFFF");

        // Used by shareWechat to send requests; the installed checks elsewhere go through
        // HuiApplication.getWxapi() instead.
        wxapi = WXAPIFactory.createWXAPI(this, AppConfig.WEACHAT_ID, true);
        wxapi.registerApp(AppConfig.WEACHAT_ID);

        url = StringHandler.defVal(getIntent().getStringExtra("url"));
        // The first matching marker wins, so a URL such as ".../reward.php?id=1" gives num "2" and
        // the later checks are skipped.
        if (url.contains("signed.php"))
            num = "3";
        else if (url.contains("reward.php"))
            num = "2";
        else if (url.contains("OrderDinnerAp"))
            num = "4";
        else if (url.contains("CardBagNew.php")) {
            num = "5";
            // Login data is appended only when the URL has no token yet, joined with "&" if a
            // query already exists, else "?"; for example ".../CardBagNew.php" becomes
            // ".../CardBagNew.php?username=..&zz_userid=..&token=..&Hshapp=1", each value
            // URI-encoded.
            if (!url.contains("token")) {
                HuiApplication instance = HuiApplication.getInstance();
                url = url + (url.contains("?") ?
                        StringHandler.format("&username=%s&zz_userid=%s&token=%s&Hshapp=1", Uri.encode(instance.getUserName()), Uri.encode(instance.getzUserId()), Uri.encode(instance.getTocken()))
                        : StringHandler.format("?username=%s&zz_userid=%s&token=%s&Hshapp=1", Uri.encode(instance.getUserName()), Uri.encode(instance.getzUserId()), Uri.encode(instance.getTocken())));
            }
            // Only mode 5 shows the phone image, whose click opens the call popup.
            mPhoneImg.setImageResource(R.mipmap.mine_phone_girl);
            mPhoneImg.setVisibility(View.VISIBLE);
        }

        from = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            from = TextUtils.equals("5", num) ? "CardBagNew" : "";
        }

        loadUrlAndAddHeader(url, mWebView);

        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));

        mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page script as window.android;
        // methods without that annotation are not callable from the page.
        mWebView.addJavascriptInterface(this, "android");
        mWebViewSettings.setUseWideViewPort(true);
        // 设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        mWebViewSettings.setSupportZoom(true);
        mWebViewSettings.setBuiltInZoomControls(true);
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources; the guard is needed because this
            // setting only exists from Lollipop on.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // In mode 5 alerts become toasts: a toast is skipped only when the tag already
                // holds the marker text and the message also contains it, so the first such alert
                // shows once while alerts without the marker always show.
                if (TextUtils.equals("5", num)) {
                    if (!String.valueOf(mWebView.getTag(R.id.tag_key)).contains("重新开卡") ||
                            !StringHandler.defVal(message).contains("重新开卡")) {
                        mWebView.setTag(R.id.tag_key, "重新开卡");
                        showToast(message);
                    }
                    // Confirming releases the page script waiting on the alert, and returning true
                    // suppresses the default dialog.
                    result.confirm();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            /**
             * 当加载的网页进度发生变化的时候会回调
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 makes the bar visible again, so a new navigation brings it
                // back after the last one hid it.
                if (newProgress == 100) { //网页加载完成
                    mProgress.setVisibility(View.INVISIBLE);
                } else {   //网页加载中
                    if (View.INVISIBLE == mProgress.getVisibility()) {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                    mProgress.setProgress(newProgress);  //设置加载进度
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e(title);
                // Titles that are empty or contain ".php" leave the header blank rather than
                // showing them.
                if ("".equals(title) || title.contains(".php")) {
                    mTitleTv.setText("");
                } else {
                    mTitleTv.setText(title);
                }
            }
        });

        mWebView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the base client doesn't handle the link, it is either passed to
                // openedOutside or reloaded here with headers; returning true in every case stops
                // the WebView from navigating on its own.
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    // Only the opened page's host keeps the bridge; other sites open outside the app.
                    if (!openedOutside(url, HomeWebActivity.this.url)) loadUrlAndAddHeader(url, view);
                }
                return true;
            }
        });

        // These three actions come from the payment flow; a LocalBroadcastManager only delivers
        // in-process broadcasts, and onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("wx_pay_success");
        filter.addAction("wx_pay_fail");
        filter.addAction("wx_pay_reg");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.registerReceiver(myBroad = new MyBroad(), filter);
    }

////////////////////////////以下为JS方法/////////////////////////

    /**
     * 返回上级界面
     */
    @JavascriptInterface
    public void onFinish() {
        finish();
    }

    /**
     * 返回上级界面
     */
    @JavascriptInterface
    public void onSetMain() {
        finish();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void setQiandao() {
        // A netType() of 0 is treated as no connection.
        if (netType() == 0)
            showToast(StringUtils.getNetString());
        else if (!HuiApplication.getWxapi().isWXAppInstalled())
            showToast("没有安装微信");
        else {
            // Bridge methods run off the UI thread, so the call into the page is posted to the
            // WebView's thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:isWeb()");
                }
            });
        }
    }

    /**
     * 返回上级界面
     */
    @JavascriptInterface
    public void setReQiandao() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The inner post queues the page's oldCloseWindow() one more message later on the same
            // thread.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:oldCloseWindow()");
                        }
                    });
                }
            });
        }
    }

    /**
     * Signs the stored share fields, asks the server for fresh share data with the user ids, token
     * and page mode, and, on any successful reply, ends in shareWechat(type); a non-successful
     * reply goes to StatusHandler, and errors are dropped.
     */
    @JavascriptInterface
    public void shared(final int type) {
        Log.e(type);

        HuiApplication instance = HuiApplication.getInstance();
        String userId = instance.getUserId_2();
        String zUserId = instance.getzUserId();
        String tocken = instance.getTocken();

        String sharetitle = SPUtil.get(this, "sharetitle", "");
        String describe = SPUtil.get(this, "describe", "");
        String shareicon = SPUtil.get(this, "shareicon", "");

        Gson gson = new Gson();
        // 分享内容签名
        Map<String, String> map = new HashMap<>();
        map.put("title", sharetitle);
        map.put("describe", describe);
        map.put("icon", shareicon);
        // The signature is the MD5 of the Gson JSON of the three stored values, which are all ""
        // before any share data has been saved.
        String md5key = gson.toJson(map);
        String sign = MD5.GetMD5Code(md5key);
        Log.e(sign);

        ApiService.querySharedData(new Observer<SharedDataRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable bean) {

            }

            @Override
            public void onNext(SharedDataRespBean bean) {
                Log.e(bean);
                if (null != bean) {
                    if (bean.isSuccessful()) {
                        if (bean.getData() == null) {
                            shareWechat(type);
                        } else {
                            SharedDataRespBean.DataBean dataBean = bean.getData();
                            Log.e(dataBean);
                            if (null != dataBean.getUrl()) {
                                // This local url shadows the activity's page address inside this
                                // block.
                                String url = dataBean.getUrl();
                                String describe = dataBean.getDescribe();
                                String title = dataBean.getTitle();
                                String icon = dataBean.getIcon();
                                String shareUrl = url + "?username=" + Uri.encode(HuiApplication.getInstance().getUserName()) + "&zz_userid=" + Uri.encode(HuiApplication.getInstance().getzUserId());
                                SPUtil.put(HomeWebActivity.this, "shareUrl", shareUrl);
                                SPUtil.put(HomeWebActivity.this, "sharetitle", title);
                                SPUtil.put(HomeWebActivity.this, "describe", describe);
                                SPUtil.put(HomeWebActivity.this, "shareicon", icon);
                                shareWechat(type);
                            } else {
                                shareWechat(type);
                            }
                        }
                    } else {
                        StatusHandler.statusCodeHandler(mContext, bean);
                    }
                    Log.e(bean.isSuccessful());
                }
                Log.e(bean);
            }
        }, userId, zUserId, tocken, num, sign);

    }

    /**
     * Reads what shared() saved; type 1 sends to a chat session with the description, and any
     * other type posts to the timeline without it. Returns false when WeChat is not installed,
     * else the result of sendReq.
     */
    public boolean shareWechat(final int type) {
        String sharetitle = SPUtil.get(this, "sharetitle", "");
        String describe = SPUtil.get(this, "describe", "");
        String shareUrl = SPUtil.get(this, "shareUrl", "");
        Log.e(sharetitle, describe, shareUrl, type);

        if (!HuiApplication.getWxapi().isWXAppInstalled()) {
            showToast("没有安装微信");
            return false;
        } else {
            //初始化WXWebpageObject
            //设置链接
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            //设置标题
            msg.title = sharetitle;
            //设置内容
            if (type == 1) {
                msg.description = describe;
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();

            req.transaction = "webpage";

            req.message = msg;
            //分享到微信好友
            if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {//分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            boolean sendFlag = wxapi.sendReq(req);
            Log.e(sendFlag);
            return sendFlag;
        }
    }

    /////////////////////////手动调用JS方法/////////////////////////////

    @OnClick({R.id.iv_left_top, R.id.tab_image_back})
    public void setOnClick(View view) {
        // The back branch mirrors onKeyDown per mode, but never passes the event on.
        switch (view.getId()) {
            case R.id.tab_image_back:
                // A header containing "开通" forces mode 2, so back then walks the WebView history.
                if (mTitleTv.getText().toString().contains("开通")) {
                    num = "2";
                }
                // Mode 3 hands back to the page's showSignNotice() instead of closing.
                if ("3".equals(num)) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:showSignNotice()");
                        }
                    });
                } else if ("2".equals(num)) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                } else if ("4".equals(num)) {
                    // Mode 4 asks the page to handle returnReferer(1) while history exists, and
                    // closes once there is none.
                    if (mWebView.canGoBack()) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:returnReferer(1)");
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_left_top:
                // 打电话
                if (phone_pop == null) {
                    initPhonePopuptWindow();
                } else {
                    phone_pop.dismiss();
                }
                phone_pop.showAtLocation((View) findViewById(R.id.test_today_pay_layout), Gravity.CENTER, 0, 0);
                break;
        }
    }

    private void initPhonePopuptWindow() {
        View view = View.inflate(this, R.layout.vip_phone_layout, null);
        TextView telephone = view.findViewById(R.id.telephonetv);
        TextView cancelBtn = view.findViewById(R.id.cancle_btn);
        TextView callBtn = view.findViewById(R.id.call_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone_pop.dismiss();
            }
        });
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only after the permissions from PhoneWidget.build() are granted;
                // ACTION_CALL places the call directly, and the popup is then closed.
                performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + telePhone));
                        startActivity(phoneIntent);
                        phone_pop.dismiss();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("已拒绝该权限");
                    }
                });

            }
        });
        telephone.setText(telePhone);
        phone_pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black backdrop over the full-screen popup, with clipping off so it can
        // extend past the screen bounds.
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(dw);
        phone_pop.setClippingEnabled(false);
    }

    /**
     * 支付宝开卡
     */
    @JavascriptInterface
    public void kaika(String payParam) {
        // Parses payParam as AlipayData: a null aliparam means WeChat pay with the whole string as
        // type 1, otherwise type 2 with just aliparam. An empty string does nothing.
        Log.e(payParam);
        if (!"".equals(payParam)) {
            Gson gson = new Gson();
            AlipayData map = gson.fromJson(payParam, AlipayData.class);
            if (map.getData().getAliparam() == null) {
                Log.e("WeiXin");
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    PayUtils.getInstance(this).pay(1, payParam);
                }
            } else {
                PayUtils.getInstance(this).pay(2, map.getData().getAliparam());
            }
        }
    }

    /**
     * Reports success by page mode. Mode 4 calls the page's success with orderId, for example
     * success("A1"). Mode 5 calls payReturn(1), stores vip = 1, then either returns RESULT_OK to a
     * PreferentialDetailActivity caller or reopens CardActivity. Other modes only show a toast.
     */
    public void onPaySuccess() {
        if ("4".equals(num)) {
            showToast("点餐成功");
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:success(\"" + orderId + "\")");
                }
            });
        } else if ("5".equals(num)) {
            showToast("买卡成功");
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(1)");
                }
            });

            if (TextUtils.equals(from, PreferentialDetailActivity.class.getSimpleName())) {
                SharedPrefsHelper.putValue("vip", 1);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                try {
                    SharedPrefsHelper.putValue("vip", 1);
                    // The finally block still opens CardActivity and closes this screen even when
                    // filterActivity throws.
                    ActivityHelper.filterActivity(this);
                } catch (Exception e) {
                    Log.e(e.toString());
                } finally {
                    //关闭本界面 并返回卡包页面
                    Intent intent = new Intent(mContext, CardActivity.class);
                    // CLEAR_TOP reuses an existing CardActivity in the task and removes the
                    // screens above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }

        } else {
            showToast("支付成功");
        }
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wxPay(String payParam) {
        // Same split as kaika, except that in mode 4 the order id is read through WxPayData before
        // paying, so onPaySuccess can pass it to the page.
        Log.e(payParam);
        if (!"".equals(payParam)) {
            Gson gson = new Gson();
            AlipayData map = gson.fromJson(payParam, AlipayData.class);
            if (map.getData().getAliparam() == null) {
                Log.e("WeiXin");
                if (HuiApplication.getWxapi().isWXAppInstalled()) {
                    if ("4".equals(num)) { //点餐
                        WxPayData wxPayData = gson.fromJson(payParam, WxPayData.class);
                        orderId = wxPayData.getOrderId();
                    }
                    PayUtils.getInstance(this).pay(1, payParam);
                } else {
                    showToast("没有安装微信");
                }
            } else {
                PayUtils.getInstance(this).pay(2, map.getData().getAliparam());
            }
        }
    }

    /**
     * Failure and cancel are reported the same way to mode 5 pages, through payReturn(2); other
     * modes only get a toast.
     */
    public void onPayError() {
        showToast("支付失败");
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(2)");
                }
            });
        }
    }

    public void onPayCancel() {
        showToast("用户取消");
        if ("5".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:payReturn(2)");
                }
            });
        }
    }

    private class MyBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so these handlers can touch views
            // directly; any other action is ignored.
            if ("wx_pay_success".equals(intent.getAction()))
                onPaySuccess();
            else if ("wx_pay_fail".equals(intent.getAction()))
                onPayError();
            else if ("wx_pay_reg".equals(intent.getAction()))
                onPayCancel();
        }

        private String getHttpParam(String key, String value) {
            StringBuilder temp = new StringBuilder();
            temp.append("&").append(key).append("=");
            temp.append(value);
            return temp.toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myBroad is set only by init, so the check skips unregistering when nothing was
        // registered, and clearing the fields makes this block run once.
        if (null != myBroad) {
            try {
                mLocalBroadcastManager.unregisterReceiver(myBroad);
                mLocalBroadcastManager = null;
                myBroad = null;
            } catch (Exception e) {
                Log.e(e.toString());
            }
        }
    }

    //按键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back take the default path.
        if (KeyEvent.KEYCODE_BACK != keyCode) {
            return super.onKeyDown(keyCode, event);
        }
        // Modes 3 and 4 (with history) hand the back key to page script, and mode 2 (with history)
        // walks back; each returns true to consume it. The other paths close the screen and then
        // pass the event on.
        if ("3".equals(num)) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:showSignNotice()");
                }
            });
            return true;
        } else if ("2".equals(num)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        } else if ("4".equals(num)) {
            if (mWebView.canGoBack()) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:returnReferer(1)");
                    }
                });
                return true;
            } else {
                finish();
            }
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
