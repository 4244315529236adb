/*
 * Shows a server web page for opening the card, lets that page start a payment through a
 * JavaScript bridge, and reacts to payment results that arrive as local broadcasts.
 * onActivityCreated builds the page URL from the user name and token, configures the WebView,
 * exposes this fragment to scripts as android, and registers a receiver for three pay actions;
 * onDestroy unregisters it. The bridge methods return early unless the page that last started
 * loading has the same host as ApiService.matchServer(), which onPageStarted tracks in mPageUrl.
 * kaika hands the page's JSON to PayUtils. onPaySuccess reports back to the page through payReturn
 * and returns to MainActivity. The top-left image opens a popup for dialling telePhone after a
 * permission request.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

public class PackageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tab_text)
    public TextView mTabTv;
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.iv_left_top)
    public ImageView mPhoneImg;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.pro_web)
    public ProgressBar mProgress;
    private String url;
    private LoadingDialog dialog1;
    private WebSettings mWebViewSettings;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Shown in the call popup and dialled once the permission is granted.
     */
    private String telePhone="01000000000";
    private PopupWindow phone_pop;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while the JavaScript bridge
     * methods read it on the WebView's own background thread.
     */
    private volatile String mPageUrl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.pack_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#00000000");
        mTabTv.setText("开通Hui卡");
        mTabTv.setTextColor(Color.parseColor("#ffffff"));
        mBackImg.setVisibility(View.INVISIBLE);
        mPhoneImg.setImageResource(R.mipmap.mine_phone_girl);
        mPhoneImg.setVisibility(View.VISIBLE);
        // Both query values go through Uri.encode, so a name like a&b becomes a%26b and cannot
        // split the query string.
        url = ApiService.matchServer() + "/TalvoLix_Api/CardBag/CardBagNew.php?username=" + Uri.encode(HuiApplication.getInstance().getUserName()) + "&token=" + Uri.encode(HuiApplication.getInstance().getTocken());
        mWebView.loadUrl(url);

        //监听的action
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_success");
        intentFilter.addAction("wx_pay_fail");
        intentFilter.addAction("wx_pay_reg");

        //创建broadcast
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A null or empty action is ignored. Only the three filtered actions are
                // delivered, and each maps to one handler.
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "wx_pay_success":
                            onPaySuccess();
                            break;
                        case "wx_pay_fail":
                            onPayError();
                            break;
                        case "wx_pay_reg":
                            onPayCancel();
                            break;
                        default:

                            break;
                    }
                }
            }
        };
        //注册广播
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

        mBgRel.setBackgroundColor(getResources().getColor(R.color.color_mine));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));

        mWebViewSettings = mWebView.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);
        // Page scripts can call the JavascriptInterface-annotated methods onSetMain and kaika as
        // window.android. Each of them checks isServerPage first.
        mWebView.addJavascriptInterface(this, "android");

        //自适应屏幕
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportZoom(true);
        mWebViewSettings.setBuiltInZoomControls(true);
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, WebView blocks mixed content by default. Compatibility mode lets an
            // https page load some http resources, such as images.
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The message is toasted unless both the WebView tag and the message already
                // contain 重新开卡. The first alert sets that tag (before that, String.valueOf gives
                // "null"), so later alerts with that text are suppressed while other alerts still
                // show.
                if (!String.valueOf(mWebView.getTag(R.id.tag_key)).contains("重新开卡") || !StringHandler.defVal(message).contains("重新开卡")) {
                    mWebView.setTag(R.id.tag_key, "重新开卡");
                    showToast(message);
                }
                // Confirming and returning true closes the script's alert without the default
                // dialog, so the page script continues.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar becomes GONE. The branch below re-shows it only from INVISIBLE,
                // so after the first finished load the bar stays hidden for later pages.
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mProgress.getVisibility())
                        mProgress.setVisibility(View.VISIBLE);
                    mProgress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e(title);
            }
        });

        //重写链接点击事件
        mWebView.setWebViewClient(new SimpleWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set before the superclass call so that isServerPage judges the page now loading,
                // including navigations started by links.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that SimpleWebViewClient does not handle are loaded in this same WebView.
                // Returning true keeps the system from passing the URL to another app.
                boolean b = super.shouldOverrideUrlLoading(view, url);
                if (!b) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * Hosts compare case-insensitively, so Api.Host matches api.host. If no page has started yet
     * (null mPageUrl), or the page URL has no host, the result is false.
     */
    private boolean isServerPage() {
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String serverHost = Uri.parse(ApiService.matchServer()).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(serverHost);
    }

    @android.webkit.JavascriptInterface
    public void onSetMain() {
        if (!isServerPage()) {
            return;
        }
        // Called from page script: closes the hosting activity and opens MainActivity from it.
        getActivity().finish();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
    }


    @android.webkit.JavascriptInterface
    public void kaika(String s) {
        if (!isServerPage()) {
            return;
        }
        Log.e(s);
        // An empty string does nothing. The JSON is parsed into AlipayData. A null aliparam
        // selects pay type 1 with the whole JSON, but only when the app behind getWxapi is
        // installed; otherwise a toast is shown. A non-null aliparam selects pay type 2 with only
        // that value.
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            AlipayData alipayData = gson.fromJson(s, AlipayData.class);
            if (alipayData.getData().getAliparam() == null) {
                Log.e("WeiXin");
                //微信支付
                boolean wxAppInstalled = HuiApplication.getWxapi().isWXAppInstalled();
                if (!wxAppInstalled) {
                    showToast("没有安装微信");
                } else {
                    PayUtils.getInstance(getActivity()).pay(1, s);

                }

            } else {
                //支付宝支付
                PayUtils.getInstance(getActivity()).pay(2, alipayData.getData().getAliparam());
            }
        }
    }

    /**
     * The payReturn(1) script call is posted to the WebView's message queue. Then the vip
     * preference is set to 1, and MainActivity is opened with current 5 while the hosting activity
     * finishes. If the fragment is no longer attached, that navigation is skipped.
     */
    public void onPaySuccess() {
        showToast("支付成功");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:payReturn(1)");
            }
        });
        SharedPrefsHelper.putValue("vip", 1);


        // 从支付界面退出的时候，同时退出此界面
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("current", 5);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public void onPayError() {
        showToast("支付失败");
        // Reports code 2 to the page's payReturn function. A cancel, by contrast, sends nothing to
        // the page.
        mWebView.loadUrl("javascript:payReturn(2)");
    }


    public void onPayCancel() {
        showToast("用户取消");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the transparent status colour each time the hidden state changes, in either
        // direction.
        setStatusColor("#00000000");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the fragment is destroyed before onActivityCreated, the receiver is still null and
        // unregistering is skipped. Nulling both fields afterwards makes a repeated call skip as
        // well.
        if (mBroadcastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            mLocalBroadcastManager = null;
            mBroadcastReceiver = null;
        }

    }
    @Override
    public void onClick(View view) {
        // getPhoneWindowInstance either builds the popup or dismisses the existing one, and the
        // popup is then shown centred over the activity's decor view.
        if (view.getId() == R.id.iv_left_top) {//拨打电话
            getPhoneWindowInstance();
            Activity activity = getActivity();
            if (activity != null)
                phone_pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        }

    }
    private void getPhoneWindowInstance() {
        // The popup is built only once. Later taps dismiss it first, so showAtLocation below
        // always works on a popup that is not currently showing.
        if (phone_pop != null) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }
    private void initPhonePopuptWindow() {
        View contentView = View.inflate(getActivity(), R.layout.vip_phone_layout, null);

        TextView telephonetv = (TextView) contentView.findViewById(R.id.telephonetv);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancle_btn);
        TextView callBtn = (TextView) contentView.findViewById(R.id.call_btn);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone_pop.dismiss();
            }
        });

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call starts only in onPermissionGranted, with the permissions from
                // PhoneWidget.build(). A denial shows a toast and leaves the popup open.
                performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(),
                        AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent phoneIntent = new Intent("android.intent.action.CALL");
                                phoneIntent.setData(Uri.parse("tel:" + telePhone));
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
        telephonetv.setText(telePhone);
        phone_pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black background dims the screen behind the full-screen popup. Disabling
        // clipping lets the window extend past the screen limits, such as over the status bar.
        ColorDrawable dw = new ColorDrawable(0x20000000);

        //设置弹出窗体的背景
        phone_pop.setBackgroundDrawable(dw);
        phone_pop.setClippingEnabled(false);
    }
}
