/*
 * Runs the phone top-up screen. It loads packages, payment methods, balance and coupons from the
 * server, lets the user enter a number and pick a package, then opens a bottom pay window that
 * submits an order. initSetting reads the number, package id and ad count from the intent; init
 * wires the views and calls queryData, whose response fills the fields later read by showPay and
 * submitOrder. Packages with state "1" play a full-screen video ad before the order is sent, and a
 * banner area rotates loaded ads. Payment results arrive through the onPay callbacks and open the
 * result screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.google.gson.Gson;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.helper.ToastHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BPayActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PhoneResultBundle;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PrepaidBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PhoneRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.PhoneDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.helper.ADHelper;
import com.lorrilio.lifes.talvolix.override.helper.DialogHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PhoneAdapter;
import com.lorrilio.lifes.talvolix.override.widget.GridDividerItemDecoration;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneBillPayActivity extends BPayActivity implements TextWatcher {

    TextView tvPhoneHint;
    EditText etPhone;
    ImageView ivClear;
    TextView tvBillHint;
    RecyclerView rvPackage;
    View view_line;
    View llPackage;
    TextView tv_tip;
    TextView tv_tips;
    TextView tv_info;
    View root_container;
    ViewGroup ad_container;
    MultipleTitleBar mtb_title;
    /**
     * Digits of the number to top up, with no spaces. It comes from the intent, then from the
     * server's history or the user's own number, and afterTextChanged rewrites it on every edit.
     */
    private String mMobile;
    /**
     * Package id from the intent, kept only when a usable number came with it. updatePage uses it
     * to open that package's pay window automatically.
     */
    private String mID;

    /**
     * Server flag copied in queryData before the page is filled. When it is not 0, only the first
     * package in the grid reacts to clicks; the adapter also receives it.
     */
    public int mCloseOption;
    /**
     * Number of banner ads requested. It stays 10 unless the intent's count parses to another
     * integer.
     */
    private int mCount = 10;
    /**
     * The user's own number from the server. Coupons and the coupon-reduced price apply only when
     * mMobile equals it.
     */
    private String mSelfMobile;
    private String mBalance;
    private TTAdNative mTTAdNative;
    /**
     * Becomes true only once the video is cached. play requires it together with a loaded ad.
     */
    private boolean mIsLoaded;
    private TTFullScreenVideoAd mTTFullVideoAd;
    private final List<PrepaidBean> mOneData = new ArrayList<>();
    private Adapter<?, ?> mOneAdapter;
    private String mPayPriceStr;  //实付款
    /**
     * Coupon amount from the server. showPay turns an empty value into "0" before doing arithmetic
     * with it.
     */
    private String mCanPrice;  //优惠券金额
    private String mDiscountPriceStr;  //折扣价
    private final List<PaymentBean> mPays = new ArrayList<>();
    /**
     * Id of the chosen payment method, sent with the order. showPay resets it to empty each time
     * the pay window opens.
     */
    private String mPaymentId;
    /**
     * JSON of the chosen package, written by the pay button. verify(true) requires it to be
     * non-empty.
     */
    private String mProInfo;
    TextView tv_coupon;
    /**
     * Replaced only when the server returns a non-empty coupon list; otherwise the earlier list is
     * kept.
     */
    private List<CouponBean> mCouponList = new ArrayList<>();
    private PopupWindow mPayWindow;
    /**
     * Built once the server accepts an order. launchActivity does nothing while it is null.
     */
    private PhoneResultBundle mPhoneResultBundle;
    /**
     * HTML title for the coupon dialog. It stays empty until the server reports usable coupons.
     */
    private String mCouponWindowTitle = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_phonebillpay_new;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor("#FFFFFF");
            Intent intent = getIntent();
            mMobile = IntentHelper.getValue(intent, "number");
            // An invalid number is dropped to empty, so updatePage can later fill it from the
            // server.
            if (!StringUtils.isMobileNO(mMobile)) {
                mMobile = "";
            }
            // The package id is kept only together with a number, so no package is remembered when
            // the number is empty.
            mID = StringHandler.isEmpty(mMobile) ? "" : IntentHelper.getValue(intent, "id");
            // Falls back to the current value when count is missing or not an integer.
            mCount = NumberHelper.getInteger(IntentHelper.getValue(intent, "count"), mCount);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // Adds the status bar height to the top padding so the title bar sits below the status
        // bar.
        root_container.setPadding(root_container.getPaddingLeft(), root_container.getPaddingTop() + ViewHelper.getStatusHeight(), root_container.getPaddingRight(), root_container.getPaddingBottom());
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setTitle("话费充值", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.black))
                .setBackgroundColor(ResourcesHelper.getColor(android.R.color.white));
        // The activity itself is the TextWatcher. Spacing of the number happens in onTextChanged,
        // and mMobile is updated in afterTextChanged.
        etPhone.addTextChangedListener(this);
        // Nested scrolling is turned off so the grid does not take nested scroll gestures itself.
        rvPackage.setNestedScrollingEnabled(false);
        final int dp7 = (int) SystemHelper.getDimension(R.dimen.dp_7);
        rvPackage.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPackage.addItemDecoration(new GridDividerItemDecoration(dp7, 0));
        rvPackage.setAdapter(mOneAdapter = new PhoneAdapter(mContext, mOneData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    // Position 0 ignores mCloseOption, while any other position needs it to be 0.
                    // verify(false) checks only the number, not the package or payment method.
                    if (position == 0) {
                        if (verify(false)) {
                            PrepaidBean bean = mOneData.get(position);
                            if (bean != null) {
                                SystemHelper.hideSoftKeyboard(view);
                                showPay(bean);
                            }
                        }
                    } else if (0 == mCloseOption) {
                        if (verify(false)) {
                            PrepaidBean bean = mOneData.get(position);
                            if (bean != null) {
                                SystemHelper.hideSoftKeyboard(view);
                                showPay(bean);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        // queryData shows the loading dialog and fills the packages. initAD runs before
        // loadExpressAd so the ad loader normally exists when the banner is requested.
        queryData();
        initAD();
        loadExpressAd();
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_clear:
                    // Clearing the text lets the watcher set mMobile to empty and update the clear
                    // icon.
                    etPhone.setText("");
                    SystemHelper.showSoftKeyboard(etPhone);
                    break;
                case R.id.tv_coupon:
                    // For the user's own number the server-built title is shown. For any other
                    // number, the dialog says the coupons apply only to the user's own number,
                    // which is shown in color.
                    Spanned html = mMobile.equals(mSelfMobile) ? Html.fromHtml(mCouponWindowTitle) : Html.fromHtml("以下可用券只限本机使用" + "<br>" + "<font color='#FF561B'>" + mSelfMobile + "</font>号码使用");
                    DialogHelper.Companion.showCouponWindow(mContext, html, mCouponList);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Creates the ad loader only when the ad helper returns a manager. Otherwise mTTAdNative stays
     * null, and both loaders call this again before using it.
     */
    private void initAD() {
        try {
            TTAdManager manager = ADHelper.Companion.manager();
            if (manager != null) {
                manager.requestPermissionIfNecessary(mContext);
                mTTAdNative = manager.createAdNative(mContext);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows a loaded video at most once: the ad reference is cleared after showing, so later calls
     * return false until a new ad loads. The result is true only when the video was shown.
     */
    private boolean play() {
        boolean flag = false;
        try {
            if (mTTFullVideoAd != null && mIsLoaded) {
                //step6:在获取到广告后展示
                mTTFullVideoAd.showFullScreenVideoAd(mContext, TTAdConstant.RitScenes.GAME_GIFT_BONUS, "Video");
                mTTFullVideoAd = null;
                flag = true;
            } else {
                Log.e("Play video failure.");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return flag;
    }

    /**
     * 加载全屏视频广告
     *
     * @param next         下一步
     * @param _codeId      广告位ID
     * @param _orientation 方向
     */
    private void loadVideoAd(Runnable next, String _codeId, int _orientation) {
        // If the manager is still unavailable, the load call below throws to the caller. The pay
        // button's catch block then submits the order directly.
        if (mTTAdNative == null) initAD();
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setExpressViewAcceptedSize(500, 500)  //设置期望个性化模板广告view的size,单位dp
                .setOrientation(_orientation)
                .setSupportDeepLink(true)
                .setCodeId(_codeId).build();
        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // When no ad can be loaded, the order step is posted at once, because the delay
                // argument is present.
                Log.e(String.format("onError -> %s -> %s", code, msg));
                invokePay(next, 1);
                mIsLoaded = false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(String.format("onFullScreenVideoAdLoad -> %s", getAdType(ad.getFullVideoAdType())));
                // The ad does not count as loaded yet. onFullScreenVideoCached sets the flag and
                // then plays it.
                mIsLoaded = false;
                mTTFullVideoAd = ad;
                mTTFullVideoAd.setDownloadListener(buildTDLCall(1)); //设置广告下载监听器
                mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Guards the three end callbacks so the order step runs at most once per ad.
                    // For example, a skip followed by a close calls invokePay only for the skip.
                    private boolean mCallState;

                    @Override
                    public void onAdShow() {
                        Log.e("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("onAdClose");
                        // Closing passes the delay argument, so the order step runs at once;
                        // complete and skip wait 1200 ms instead.
                        if (!mCallState) {
                            mCallState = true;
                            invokePay(next, 1);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("onVideoComplete");
                        if (!mCallState) {
                            mCallState = true;
                            invokePay(next);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("onSkippedVideo");
                        if (!mCallState) {
                            mCallState = true;
                            invokePay(next);
                        }
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching is the point where the ad is shown. On the UI thread, the loading dialog
                // opened by the pay button is dismissed and then play is tried. If play fails, the
                // order step runs, or a network message is shown when there is no step.
                Log.e("onFullScreenVideoCached");
                try {
                    mIsLoaded = true;
                    runOnUiThread(() -> {
                        try {
                            dismissDialog();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        try {
                            if (!play()) {
                                if (next == null) {
                                    showToast(StringUtils.getNetString());
                                } else {
                                    next.run();
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        Log.e(String.format("StartRequestVideo -> %s", adSlot));
    }

    private void loadExpressAd() {
        try {
            // Requests mCount banner ads sized to the first value from getDisplayMetrics, with
            // height 0.
            loadExpressAd(ad_container, ADHelper.getBANNER_CODE_ID(), mCount, ViewHelper.getDisplayMetrics()[0], 0f);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 加载广告
     *
     * @param container         广告容器
     * @param codeId            广告位ID
     * @param count             请求广告数量
     * @param expressViewWidth  期望宽度
     * @param expressViewHeight 期望高度
     */
    private View loadExpressAd(ViewGroup container, String codeId, int count, float expressViewWidth, float expressViewHeight) {
        // With no container, nothing is requested and null is returned.
        if (container == null) return container;
        try {
            // 重新初始化
            if (mTTAdNative == null) initAD();
            // The old banner is removed before the new request, so an earlier ad does not stay
            // while loading.
            container.removeAllViews();
            //step4:创建广告请求参数AdSlot,具体参数含义参考文档
            //个性化模板广告需要设置期望个性化模板广告的大小,单位dp
            AdSlot adSlot = new AdSlot.Builder()
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望个性化模板广告view的size,单位dp
                    .setNativeAdType(1) // 设置广告sdk渲染bannerAd的类型
                    .setSupportDeepLink(true)
                    .setAdCount(count)
                    .setCodeId(codeId).build();
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    try {
                        Log.e(String.format("%s -> %s", code, msg));
                        // On error the container is emptied so it shows no stale ad.
                        container.removeAllViews();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    try {
                        Log.e("Show Native Load...");
                        // A non-empty result starts the rotation at the first ad.
                        if (ads != null && !ads.isEmpty()) showADNative(container, ads, 0);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });
            Log.e(String.format("StartRequestNative -> %s", adSlot));
        } catch (Throwable e) {
            Log.e(e);
        }
        return container;
    }

    /**
     * 显示AD
     *
     * @param ads  广告列表
     * @param next 要显示的位置
     */
    private View showADNative(ViewGroup container, List<TTNativeExpressAd> ads, int next) {
        try {
            if (!(container == null || ads == null || ads.isEmpty())) {
                // Wraps the index: with 3 ads, offset 3 becomes 0, so the rotation cycles 0, 1, 2,
                // 0.
                if (next >= ads.size()) next = 0;
                final TTNativeExpressAd ad = ads.get(next);
                // The container's tag holds the ad it currently shows. With a single ad, the next
                // offset wraps to that same ad, and the rotation stops here.
                if (ViewHelper.getTag(container, R.id.tag_key_number) == ad) {
                    Log.e("The same data...");
                    return container;
                }
                ViewHelper.setTag(container, R.id.tag_key_number, ad);
                // 完成渲染
                ad.render();
                // offset is the index tried next. Both the failure path and the timed switch use
                // it.
                final int offset = next + 1;
                long time = System.currentTimeMillis();
                //设置广告互动监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    // Tag key under which the pending 3-second switch is stored on the container,
                    // so a later render failure can cancel it.
                    private final int KEY = R.id.tag_key_listener;

                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.e(String.format("%s -> %s", i, view));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.e(String.format("%s -> %s", i, view));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        try {
                            Log.e(String.format("%s -> %s -> %s", code, msg, calcTime(time)));
                            // The pending switch is cancelled before the next ad is tried, so two
                            // rotations do not run side by side.
                            Runnable cache = (Runnable) ViewHelper.getTag(container, KEY);
                            if (cache != null) container.removeCallbacks(cache);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        try {
                            // 显示下一个
                            showADNative(container, ads, offset);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        try {
                            Log.e(String.format("%s -> %s -> %s -> %s", v, v1, calcTime(time), view));
                            // 3s 展示下一个广告
                            final Runnable next = () -> {
                                try {
                                    Log.e(String.format("Show next offset -> %s", offset));
                                    showADNative(container, ads, offset);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            };
                            // The runnable is stored before it is posted so that onRenderFail can
                            // remove it.
                            container.setTag(KEY, next);
                            container.postDelayed(next, 3000);
                            // object的view
                            container.removeAllViews();
                            container.addView(view);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    private long calcTime(long start) {
                        return System.currentTimeMillis() - start;
                    }
                });
                // Attaches the dislike handling. The download listener, tagged 0 in its logs, is
                // added only to ads whose interaction type is download.
                final TTNativeExpressAd dislikeAD = buildDislike(ads, ad, container, false);
                if (dislikeAD.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(buildTDLCall(0));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return container;
    }

    /**
     * With native$is$custom false, the ad SDK's default dislike dialog is used; the custom branch
     * only logs. The same ad is returned so the caller can read its interaction type.
     */
    private TTNativeExpressAd buildDislike(List<TTNativeExpressAd> ads, TTNativeExpressAd ad, ViewGroup container, boolean native$is$custom) {
        try {
            if (native$is$custom) {
                //自定义样式
                Log.e("Custom Style Implement.");
            } else {
                //使用默认个性化模板中默认dislike弹出样式
                ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String str) {
                        try {
                            // After a dislike, the container is cleared and the ad after the
                            // disliked one is shown. The disliked ad is then removed from the
                            // shared list, so later rotations skip it. For example, disliking
                            // index 1 of 3 shows the former index 2, and the list drops to 2 ads.
                            int index = ads.indexOf(ad);
                            int next = index + 1;
                            Log.e(String.format("%s -> %s -> %s -> %s", i, str, index, next));
                            // 清除当前布局
                            try {
                                if (container != null) container.removeAllViews();
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            // 重新显示
                            showADNative(container, ads, next);
                            // 移除对应的对象
                            ads.remove(index);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onRefuse() {
                        Log.e("onRefuse");
                    }

                    @Override
                    public void onCancel() {
                        Log.e("onCancel");
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return ad;
    }

    private TTAppDownloadListener buildTDLCall(final int _type) {
        // _type appears only in the log lines: 1 for the video ad and 0 for banners. A failed or
        // finished download dismisses the loading dialog.
        return new TTAppDownloadListener() {
            private boolean mShowDownloadActive;

            @Override
            public void onIdle() {
                mShowDownloadActive = false;
            }

            @Override
            public void onDownloadActive(long _totalBytes, long _currBytes, String fileName, String appName) {
                Log.e(String.format("%s -> %s -> %s -> %s -> %s", _type, _totalBytes, _currBytes, fileName, appName));
                if (!mShowDownloadActive) mShowDownloadActive = true;
            }

            @Override
            public void onDownloadPaused(long _totalBytes, long _currBytes, String fileName, String appName) {
                Log.e(String.format("%s -> %s -> %s -> %s -> %s", _type, _totalBytes, _currBytes, fileName, appName));
            }

            @Override
            public void onDownloadFailed(long _totalBytes, long _currBytes, String fileName, String appName) {
                Log.e(String.format("%s -> %s -> %s -> %s -> %s", _type, _totalBytes, _currBytes, fileName, appName));
                dismissDialog();
            }

            @Override
            public void onDownloadFinished(long _totalBytes, String fileName, String appName) {
                Log.e(String.format("%s -> %s -> %s -> %s", _type, _totalBytes, fileName, appName));
                dismissDialog();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e(String.format("%s -> %s -> %s", _type, fileName, appName));
            }
        };
    }

    /**
     * 处理下一步
     *
     * @param run    下一步
     * @param delays 有值时不延迟
     */
    private void invokePay(Runnable run, Integer... delays) {
        try {
            // root_container hosts the delay and holds the pending step under tag_key_listener.
            View v = root_container;
            if (v != null && run != null) {

                // 执行操作
                Runnable invoke = () -> {
                    try {
                        // Before the step runs, if the ad's video screen is still on top, its skip
                        // view is clicked and it is finished. The order flow then continues on
                        // this screen.
                        ViewHelper.clearTag(v, R.id.tag_key_listener);
                        Activity activity = HuiApplication.getTopActivity();
                        if (activity instanceof TTBaseVideoActivity) {
                            try {
                                View view = activity.findViewById(R.id.tt_top_skip);
                                if (view != null) view.callOnClick();
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            activity.finish();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // The step is run in its own try block, so a failure while closing the ad
                    // screen does not stop it.
                    try {
                        run.run();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                // 重置
                try {
                    // Any earlier pending step is cancelled, so only the most recent invokePay
                    // call runs.
                    Object cache = ViewHelper.getTag(v, R.id.tag_key_listener);
                    v.removeCallbacks((Runnable) cache);
                } catch (Throwable e) {
                    Log.e(e);
                }
                ViewHelper.setTag(v, R.id.tag_key_listener, invoke);
                // For example, invokePay(next, 1) posts with 0 ms, while invokePay(next) waits
                // 1200 ms.
                v.postDelayed(invoke, delays != null && delays.length > 0 ? 0 : 1200);
            } else {
                // Without a host view or a step, only the network message is shown.
                showToast(StringUtils.getNetString());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds a log label. For example, 1 gives the Playable full-screen label followed by " -> 1";
     * ids other than 0, 1 and 2 keep the unknown label.
     */
    private String getAdType(int typeId) {
        String name = "未知类型";
        switch (typeId) {
            case 0:
                name = "普通全屏视频";
                break;
            case 2:
                name = "纯Playable";
                break;
            case 1:
                name = "Playable全屏视频";
                break;
        }
        return String.format("%s -> %s", name, typeId);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String text = s.toString();
            if (text.length() == 4) {
                if (text.substring(3).equals(new String(" "))) {
                    String _text = text.substring(0, 3);
                    etPhone.setText(_text);
                    etPhone.setSelection(_text.length());
                } else {
                    String _text = text.substring(0, 3) + " " + text.substring(3);
                    etPhone.setText(_text);
                    etPhone.setSelection(_text.length());
                }
            } else if (text.length() == 9) {
                if (text.substring(8).equals(new String(" "))) {
                    String _text = text.substring(0, 8);
                    etPhone.setText(_text);
                    etPhone.setSelection(_text.length());
                } else {
                    String _text = text.substring(0, 8) + " " + text.substring(8);
                    etPhone.setText(_text);
                    etPhone.setSelection(_text.length());
                }
            }
            // Shows or hides the clear icon according to the current text.
            ViewHelper.setVisibility(ivClear, s);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Stores digits only, for example 138 1234 5678 becomes 13812345678; verify checks the
            // format later.
            mMobile = String.valueOf(s).replaceAll(" ", "");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        // Cancel and error both open the result screen with type "0". Nothing opens if no order
        // has been accepted yet.
        launchActivity(0);
    }

    @Override
    public void onPayError() {
        super.onPayError();
        launchActivity(0);
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Success closes the pay window and then opens the result screen with type "1".
        onPaySuccessful();
    }

    @Override
    public Dialog dismissDialog() {
        try {
            final Runnable dmsDialog = () -> {
                try {
                    // 加载页面
                    finishUpdatePage();
                    super.dismissDialog();
                } catch (Throwable e) {
                    Log.e(e);
                }
            };
            if (Looper.getMainLooper() != Looper.myLooper()){
                runOnUiThread(dmsDialog);
            } else {
                dmsDialog.run();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // When the work was posted to the main thread, the dialog is returned before the dismissal
        // has actually run.
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The pay popup is closed before the activity goes away.
        payWindowDismiss();
        super.onDestroy();
    }

    /**
     * 关闭窗口...
     */
    private void payWindowDismiss() {
        try {
            if (mPayWindow != null && mPayWindow.isShowing()) {
                mPayWindow.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void onPaySuccessful() {
        // 关闭支付窗口
        payWindowDismiss();
        // 跳转结果
        launchActivity(1);

    }

    /**
     * type becomes the text form of t, for example 1 becomes "1".
     */
    private <T> void launchActivity(T t) {
        try {
            if (mPhoneResultBundle != null) {
                mPhoneResultBundle.type = String.valueOf(t);
                PhonePayResultActivity.startActivity(mPhoneResultBundle);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 显示支付..
     */
    private void showPay(PrepaidBean prepaid) {
        try {
            // A new popup is built on each call. Its listeners use this local reference, and
            // mPayWindow is updated only at the end.
            View window = View.inflate(mContext, R.layout.window_phone_pay, null);
            PopupWindow mPayPopWindow = new PopupWindow(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            View first_red_container = window.findViewById(R.id.red_container);
            TextView tv_red = window.findViewById(R.id.tv1_three);
            ImageView iv_close = window.findViewById(R.id.iv_close);
            TextView tv_original_price = window.findViewById(R.id.tv_price);
            TextView tv_discount = window.findViewById(R.id.tv_discount);
            TextView tv_pay_price = window.findViewById(R.id.tv_pay_price);
            TextView tv_coupon = window.findViewById(R.id.tv_coupon);
            TextView tv_three_money = window.findViewById(R.id.tv_three_money);
            List<RelativeLayout> three_relative_layout = Arrays.asList(
                    (RelativeLayout) window.findViewById(R.id.rl_price)
                    , (RelativeLayout) window.findViewById(R.id.rl_discount)
                    , (RelativeLayout) window.findViewById(R.id.rl_coupon)
                    , (RelativeLayout) window.findViewById(R.id.rl_pay_price));
            List<View> mThreeContainerList = Arrays.asList(window.findViewById(R.id.wx_container), window.findViewById(R.id.ali_container), window.findViewById(R.id.three_container));
            // Title labels for the three payment containers, matched by index with
            // mThreeContainerList.
            List<TextView> mThreeRoadRunnerList = Arrays.asList(window.findViewById(2131233514), window.findViewById(R.id.tv2_three), window.findViewById(R.id.tv3_three));
            TextView mToPayTV = window.findViewById(R.id.tv_to_pay);
            // 默认值...
            mPaymentId = "";
            mToPayTV.setTag(R.id.tag_key, "");

            String first_red = prepaid.red;
            // The bonus row is shown or hidden according to the package's red value.
            ViewHelper.setVisibility(first_red_container, first_red);
            tv_red.setText(String.format("+%s元", first_red));

            String shengPrice = StringHandler.reduce(StringHandler.formatPrice(prepaid.shengMoney), ".00");
            tv_discount.setText(StringHandler.format("- ¥ %s", shengPrice));


            //优惠券金额
            tv_coupon.setText(StringHandler.format("- ¥ %s", TextUtils.isEmpty(mCanPrice) ? "0" : mCanPrice));
            // An empty coupon amount becomes "0" so the parseDouble calls below do not fail.
            mCanPrice = TextUtils.isEmpty(mCanPrice) ? "0" : mCanPrice;

            //原价
            String originalPrice = StringHandler.reduce(StringHandler.formatPrice(prepaid.originalPrice), ".00");
            tv_original_price.setText(buildPrice(StringHandler.format("¥%s", originalPrice)));

            String rechargePrice = StringHandler.reduce(StringHandler.formatPrice(prepaid.price), ".00");
            tv_three_money.setText(StringHandler.format("(剩余¥%s)", StringHandler.reduce(StringHandler.formatPrice(mBalance), ".00")));
            ViewHelper.setVisibility(tv_three_money, mBalance);
            //实付款
            mPayPriceStr = String.valueOf(Double.parseDouble(rechargePrice) - Double.parseDouble(mCanPrice));
            if (mMobile.equals(mSelfMobile)) {
                tv_pay_price.setText(StringHandler.format("¥%s", mPayPriceStr));
                mToPayTV.setText(StringHandler.format("立即支付 ¥%s", mPayPriceStr));
            } else {
                tv_pay_price.setText(StringHandler.format("¥%s", rechargePrice));
                mToPayTV.setText(StringHandler.format("立即支付 ¥%s", rechargePrice));
            }
            //折扣价
            mDiscountPriceStr = String.valueOf(Double.parseDouble(mCanPrice) + Double.parseDouble(shengPrice));

            // The coupon row appears only for the user's own number and a coupon amount other than
            // "0".
            if (mMobile.equals(mSelfMobile) && !("0".equals(mCanPrice))) {
                three_relative_layout.get(2).setVisibility(View.VISIBLE);
            } else {
                three_relative_layout.get(2).setVisibility(View.GONE);
            }

            // 支付的处理...
            for (int i = 0; i < mThreeContainerList.size(); i++) {
                try {
                    View _v = mThreeContainerList.get(i);
                    // Containers beyond the available methods are hidden; with two methods, the
                    // third container is hidden and gets no PaymentBean tag. A method with
                    // selected 1 is preselected, and if several have it, the last one sets
                    // mPaymentId.
                    if (mPays.size() <= i) {
                        _v.setVisibility(View.GONE);
                    } else {
                        PaymentBean paymentBean = mPays.get(i);
                        mThreeRoadRunnerList.get(i).setText(paymentBean.title);
                        _v.setVisibility(View.VISIBLE);
                        _v.setTag(R.id.tag_key, paymentBean);
                        if (StringHandler.equals(1, paymentBean.selected)) {  //默认选中
                            _v.setSelected(true);
                            mPaymentId = paymentBean.id;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }


            mToPayTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The package JSON is written before verify(true), so the amount check
                        // passes here. verify then enforces the number and the payment method.
                        Map<String, String> map = new HashMap<>();
                        map.put("pro_id", prepaid.id);
                        map.put("price", prepaid.price);
                        map.put("pro_name", prepaid.name);
                        Gson gson = new Gson();
                        mProInfo = gson.toJson(map);
                        if (!verify(true)) return;

                        final Runnable next = () -> {
                            try {
                                submitOrder(prepaid, mPayPopWindow);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        };
                        // 话费充值提交
                        // 追加是否能开启广告
                        if (StringHandler.equals("1", prepaid.state)) {
                            try {
                                Dialog dialog = showDialog();
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                                // 加载广告
                                loadVideoAd(next, ADHelper.Companion.getVIDEO_CODE_ID(), 1);
                            } catch (Throwable e) {
                                // If starting the ad throws, the finally block still submits the
                                // order.
                                try {
                                    Log.e(e);
                                } finally {
                                    // 如果这方法失败就直接使用现有方法进入不开启广告...
                                    next.run();
                                }
                            }
                        } else {
                            // 直接支付
                            next.run();
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });

            //支付方式选择
            View.OnClickListener three_onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        switch (v.getId()) {
                            case R.id.wx_container:
                            case R.id.ali_container:
                                break;
                            case R.id.three_container:  //余额支付
                                try {
                                    // If the balance is below the price, the method's tip is shown
                                    // and the method returns before the selection changes, so the
                                    // previous choice stays.
                                    if (!hasUseBalance(mBalance, prepaid.price)) {
                                        showToast(StringHandler.defVal(((PaymentBean) v.getTag(R.id.tag_key)).tip));
                                        return;
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                break;
                        }
                        ToastHandler.builder.cancel();
                        // 更新选中状态
                        for (int i = 0; i < mThreeContainerList.size(); i++) {
                            try {
                                View _v = mThreeContainerList.get(i);
                                // Only the clicked container ends up selected, and mPaymentId
                                // follows it. Clicking a container with no PaymentBean at its
                                // index leaves mPaymentId unchanged.
                                _v.setSelected(v == _v);
                                if (_v.isSelected() && i < mPays.size()) {
                                    mPaymentId = mPays.get(i).id;
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            };

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPayPopWindow.dismiss();
                }
            });

            //监听
            for (View three_container : mThreeContainerList) {
                three_container.setOnClickListener(three_onClick);
            }
            // 初始化选择
            if (StringHandler.isEmpty(mPaymentId)) three_onClick.onClick(mThreeContainerList.get(0));

            window.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    try {
                        // The back key closes the popup and is consumed only while the popup is
                        // showing.
                        if (KeyEvent.KEYCODE_BACK == keyCode) {
                            if (mPayPopWindow.isShowing()) {
                                mPayPopWindow.dismiss();
                                return true;
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return false;
                }
            });

            // Being focusable lets the popup receive key events such as back. Its dimmed
            // background covers the screen, and it is raised by the navigation bar height when a
            // navigation bar exists.
            mPayPopWindow.setFocusable(true);
            mPayPopWindow.setClippingEnabled(false);
            mPayPopWindow.setOutsideTouchable(false);
            mPayPopWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            mPayPopWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
            // mPayWindow holds the shown window, which is closed on success or destroy.
            mPayWindow = mPayPopWindow;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns how much balance the order uses. The result is "0" unless mPaymentId matches 0 under
     * StringHandler.equals; otherwise it is the whole price when the integer balance covers it.
     * For example, balance 50 and price 30 give "30", while balance 20 gives "0".
     */
    private String getBalance(String _balance, String _priceStr) {
        if (!StringHandler.equals(0, mPaymentId)) return String.valueOf(0);
        int balance = NumberHelper.getInteger(_balance, 0);
        int price = NumberHelper.getInteger(_priceStr, 0);
        return String.valueOf(balance >= price ? price : 0);
    }

    /**
     * Doubles the size of the amount in a price label. A full-width yen sign becomes ¥, the
     * pattern finds the first amount, and the span runs from one character after the match start
     * to the end. For example, in ¥30 the match starts at 0, so "30" at indices 1 to 3 is
     * enlarged.
     */
    private CharSequence buildPrice(String text) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        try {
            text = StringHandler.replace(text, "￥", "¥");
            result.append(text);
            // 构建span
            Pattern compile = Pattern.compile("\u00A5*?(\\d+.\\d+|\\d+)");
            Matcher matcher = compile.matcher(result);
            if (matcher.find()) {
                int startIndex = matcher.start();
                int stopIndex = text.length();
                // 放大金额数字
                result.setSpan(new RelativeSizeSpan(2f), startIndex + 1, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * 判断余额是否足够
     *
     * @param _balance  总余额
     * @param _priceStr 当前充值的价格
     * @return true/false
     */
    private boolean hasUseBalance(String _balance, String _priceStr) {
        // Compares integer values, for example balance 50 against price 30 gives true, and 20
        // against 30 gives false.
        int _b = NumberHelper.getInteger(_balance, 0);
        int _curP = NumberHelper.getInteger(_priceStr, 0);
        return _b >= _curP;
    }

    /**
     * 充值金额处理
     */
    private String addMoney(String amount1, String amount2) {
        // Adds the integer values, for example "10" and "5" give "15".
        int value1 = NumberHelper.getInteger(amount1, 0);
        int value2 = NumberHelper.getInteger(amount2, 0);
        return String.valueOf(value1 + value2);
    }

    /**
     * The number is always checked. The amount and payment checks run only when StringHandler.find
     * reports true among hasPayment, as for verify(true) from the pay button.
     */
    private boolean verify(Boolean... hasPayment) {
        if (StringHandler.isEmpty(mMobile)) {
            showToast("请输入手机号");
            return false;
        } else if (!StringUtils.isMobileNO(mMobile)) {
            showToast("请输入正确的手机号");
            return false;
        } else if (StringHandler.find(true, hasPayment)) {  // 选择支付时检查...
            if (StringHandler.isEmpty(mProInfo)) {
                showToast("请选择充值金额");
                return false;
            } else if (StringHandler.isEmpty(mPaymentId)) {
                showToast("请选择支付方式");
                return false;
            }
        }
        return true;
    }

    private void finishUpdatePage() {
        try {
            // With no packages, the number input, package area and info texts are hidden and
            // tv_tips is shown instead. Every dismissDialog runs this, so the page follows the
            // latest mOneData.
            int visibility = mOneData.isEmpty() ? View.GONE : View.VISIBLE;
            etPhone.setVisibility(visibility);
            tvPhoneHint.setVisibility(visibility);

            view_line.setVisibility(visibility);
            llPackage.setVisibility(visibility);

            tv_tip.setVisibility(visibility);
            tv_info.setVisibility(visibility);
            tv_tips.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(PhoneDataBean data) {
        if (data == null) return;
        try {
            // The ad area is shown only when adbState is "1".
            ViewHelper.setVisibility(ad_container, StringHandler.equals("1", data.adbState));
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            mBalance = data.balance; //余额
            mSelfMobile = data.mobile; //我的手机号码
            // A number from the intent takes priority over the last recharged number.
            if (StringHandler.isEmpty(mMobile)) mMobile = data.mobileHistory; //上次充值的手机号码
            // Shows the requested or last recharged number, or the user's own number when there is none. The
            // watcher then resets mMobile from this text.
            etPhone.setText(StringHandler.isEmpty(mMobile) ? StringUtils.mobile(mSelfMobile) : StringUtils.mobile(mMobile));
        } catch (Throwable e) {
            Log.e(e);
        }
        // 状态处理
        try {
            // Both lists are cleared before they are refilled, so a response with no payment
            // methods or packages empties them.
            mPays.clear();
            List<PaymentBean> payment = data.payment;
            if (payment != null && !payment.isEmpty()) mPays.addAll(payment); //支付方式
            mOneData.clear();
            // 话费充值...
            List<PrepaidBean> prepaid = data.prepaid;
            if (prepaid != null && !prepaid.isEmpty()) {
                try {
                    // 根据id定位
                    if (!StringHandler.has(mMobile, mID)) {
                        for (PrepaidBean bean : prepaid) {
                            if (StringHandler.equals(mID, bean.id)) {
                                // 显示进行支付
                                etPhone.postDelayed(() -> {
                                    try {
                                        showPay(bean);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }, 300);
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                mOneData.addAll(prepaid);
            }
            // The adapter receives the close option before it redraws, so the grid matches the
            // click rule in init.
            if (mOneAdapter != null) {
                ((PhoneAdapter) mOneAdapter).setCloseOption(mCloseOption);
                mOneAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询信息
     */
    private void queryData() {
        try {
            // When offline, dismissDialog still refreshes the page; with no packages loaded, this
            // hides the inputs and shows tv_tips.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                final HuiApplication application = HuiApplication.getInstance();
                RequestHelper.execute(OkGo.<PhoneRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10005001.php"))
                                .tag(mContext)
                                .params("userId", application.getUserId_2())
                                .params("zzUserID", application.getzUserId())
                                .params("token", application.getTocken())
                        , new Callback<PhoneRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(PhoneRespBean data) {
                                try {
                                    // A false result from statusCodeHandler means the response can
                                    // be used. mCloseOption is set before updatePage so the
                                    // adapter receives the new value.
                                    if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                        mCloseOption = data.data.closeOption;
                                        updatePage(data.data);
                                        List<CouponBean> phoneGain = data.data.phoneGain;
                                        if (phoneGain != null && !phoneGain.isEmpty()) {
                                            mCouponList.clear();
                                            mCouponList.addAll(phoneGain); //优惠券
                                        }
                                        // The coupon line is shown only when coupons exist and
                                        // canUse or nextCanUse is at least 1, with canUse taking
                                        // priority. For example, 3 coupons with canUse 2 give a
                                        // title saying 3 coupons, 2 usable this month.
                                        if ((!(data.data.canUse < 1 && data.data.nextCanUse < 1)) && !mCouponList.isEmpty()) {
                                            if (data.data.canUse > 0) { //本月
                                                mCouponWindowTitle = "共有" + "<font color='#FF561B'>" + mCouponList.size() + "张话费抵扣券" + "</font>，" + "本月可用" + data.data.canUse + "张";
                                            } else { //下月
                                                mCouponWindowTitle = "共有" + "<font color='#FF561B'>" + mCouponList.size() + "张话费抵扣券" + "</font>，" + "下月可用" + data.data.nextCanUse + "张";
                                            }
                                            tv_coupon.setText(Html.fromHtml(mCouponWindowTitle));
                                            tv_coupon.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_coupon.setVisibility(View.GONE);
                                        }
                                        // mCanPrice is set after updatePage but before any pay
                                        // window that updatePage scheduled 300 ms later opens, so
                                        // that window sees the coupon amount.
                                        mCanPrice = data.data.canPrice;
                                        tv_info.setText(Html.fromHtml(data.data.hitInfo));
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // The dialog is dismissed whether or not the response could be
                                // used, which also refreshes page visibility.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                dismissDialog();
                                Log.e(t);
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(final PrepaidBean data, final Object... objects) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                final HuiApplication application = HuiApplication.getInstance();
                // sumMoney and payMoney both carry the package price. useBalance comes from
                // getBalance, which depends on the chosen method.
                RequestHelper.execute(OkGo.<JDGenerateOrderRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10005002.php"))
                                .tag(mContext)
                                .params("uid", application.getUserId_2())
                                .params("uuid", application.getzUserId())
                                .params("token", application.getTocken())
                                .params("type", "18")
                                .params("payment_id", mPaymentId)
                                .params("mobile", mMobile)
                                .params("proInfo", mProInfo)
                                .params("sumMoney", data.price)
                                .params("payMoney", data.price)
                                .params("useBalance", getBalance(mBalance, data.price))
                                .params("sheng", data.shengMoney)
                                .params("isWap", "3")
                        , new Callback<JDGenerateOrderRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(JDGenerateOrderRespBean data1) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, data1)) {
                                        try {
                                            // For the user's own number the bundle shows the
                                            // coupon-reduced price and the combined discount; for
                                            // other numbers it shows the package price and saving.
                                            mPhoneResultBundle = PhoneResultBundle.build(
                                                    String.valueOf(1), StringHandler.format("¥%s元", mMobile.equals(mSelfMobile) ? mPayPriceStr : StringHandler.formatPrice(data.price)), "" + String.format("¥%s元", mMobile.equals(mSelfMobile) ? mDiscountPriceStr : StringHandler.formatPrice(data.shengMoney)), StringHandler.format("为%s充值%s话费，预计30分钟内到账", mMobile, data.name)
                                            ).setRedMoney(
                                                    StringHandler.format(
                                                            "¥%s", StringHandler.formatPrice(data.giveDdljMoney)
                                                    )
                                            ).setRedMoneyDescribe(
                                                    String.format("恭喜您获得%s元消费红包\n已存放到您的钱包中", StringHandler.formatPrice(data.giveDdljMoney))
                                            );
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }

                                        // isFree 1 counts as paid at once. Otherwise, when
                                        // mPaymentId does not match 0, the order JSON goes to
                                        // PayUtils and the outcome arrives through the onPay
                                        // callbacks; a mPaymentId matching 0 is treated as already
                                        // paid.
                                        if (1 == data1.isFree) {
                                            onPaySuccessful();
                                        } else if (!StringHandler.equals(0, mPaymentId)) {
                                            PayUtils.getInstance(mContext).pay(data1.toJson(new Gson()));
                                        } else {
                                            onPaySuccessful();
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // The dialog is dismissed after each outcome, including a response
                                // rejected by statusCodeHandler.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(e);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
