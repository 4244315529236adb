/*
 * Runs an order-checkout screen. init reads product ids, buy source, order type and origin from
 * the intent, attaches adapters for the order, invalid-item and settlement-detail lists, and posts
 * a request. The response bean fills the address, items, discount row, member card, settlement
 * rows, coupon row and price bar. mVip (from the server) and mSelectedVip (toggled with the card
 * row) decide, wherever money is shown or sent, whether the vip or regular amounts are used.
 * Commit opens a payment-method popup; its pay button posts a second request and passes the
 * response JSON to PayUtils, and the onPay overrides route the user afterwards.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NetworkHelper;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.PriceHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BPayActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.NotificationPayHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.EffectiveBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCardInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDUseModel;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.SkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDConfirmOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDConfirmOrderDataBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDDetailAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDInvalidOrderAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProOrderAdapter;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PhoneBillCouponAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultipleOrderActivity extends BPayActivity {

    /**
     * Compared with mOrderType in launchOrderActivity: only this value takes the ActivityHelper
     * path, and every other type simply finishes the screen.
     */
    public static final String TYPE_BUY = "1";
    public static final String TYPE_CART = "2";

    /**
     * The three lists are the adapters' backing lists; they are cleared and refilled in place so
     * that the adapters keep seeing the same instances.
     */
    private List<EffectiveBean> mShopList = new ArrayList<>();
    private List<JDInvalidBean> mInvalidList = new ArrayList<>();
    private List<JDDetailBean> mDetails = new ArrayList<>();

    /**
     * Stays null until a successful response. Back handling, retries on reconnect and the
     * empty-state view all branch on whether it is set.
     */
    private JDConfirmOrderDataBean mJDConfirmOrderDataBean;

    private JDProOrderAdapter mJDProOrderAdapter;
    private JDInvalidOrderAdapter mJDInvalidOrderAdapter;
    private JDDetailAdapter mDetailAdapter;

    /**
     * Rebuilt on every commit tap; hasDismiss closes it when back is pressed.
     */
    private PopupWindow mPopupWindow;
    private String mAddressId;
    /**
     * Taken from the tag on the selected check image in the payment popup, and sent as payment_id.
     */
    private String mPaymentId;
    private String mPaymentName;
    private String mCardId;
    private String mCardPrice;
    private String mPid;
    private String mBuy;

    private String mNotificationJson;
    private boolean mSelectedVip;
    private boolean mVip;

    private AddressOriginBean mAddressBean;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private ViewTreeObserver mViewTreeObserver;
    /**
     * Concatenation gives "12"; it is only the fallback when the intent has no "type" extra.
     */
    private String mType = TYPE_BUY + String.valueOf(2);
    private String mOrderType;
    //来源0=惠商城 1=首页
    private int from;
    private List<CouponBean> mCouponList = new ArrayList<>();
    /**
     * Written as a side effect in updateUseModelInfo with the vip or regular price, depending on
     * the member state at that moment.
     */
    private String mLijianMoney;//立减金额
    /**
     * Stays "0" unless a response brings a non-empty canPrice other than "0"; a later "0" keeps
     * the earlier value.
     */
    private String mCanPrice = "0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_jd_order;
    }

    @BindView(R.id.scroll_container)
    public View scroll_container;
    @BindView(R.id.bottom_container)
    public View bottom_container;
    @BindView(R.id.bg_rel)
    public View mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    /*----------------------地址为空--------------*/
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location_tip)
    TextView tvLocationTip;
    /*----------------------地址不为空-------------*/
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(com.talvolix.baselib.R.id.view_line)
    View view_line;
    /*---------------订单列表---------------*/
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /*-----------------底部-----------------*/
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_tran_price)
    TextView tvTranPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_commit)
    TextView tvOrderCommit;
    /*------------------立减-------------*/
    @BindView(R.id.one_container)
    View one_container;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.tv_one_top)
    TextView tv_one_top;
    @BindView(R.id.tv_one_bottom)
    TextView tv_one_bottom;
    @BindView(R.id.tv_one_right)
    TextView tv_one_right;
    /*-------------会员卡---------------*/
    @BindView(R.id.card_container)
    View card_container;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_card_top)
    TextView tv_card_top;
    @BindView(R.id.tv_card_bottom)
    TextView tv_card_bottom;
    @BindView(R.id.tv_card_right)
    TextView tv_card_right;
    /*------------订单结算明细 --------------------*/
    @BindView(R.id.detail_container)
    View detail_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    /*-----------------失效订单容器------------*/
    @BindView(R.id.invalid_container)
    View invalid_container;
    @BindView(R.id.iv_invalid)
    ImageView iv_invalid;
    @BindView(R.id.tv_invalid)
    TextView tv_invalid;
    @BindView(R.id.irv_container)
    RecyclerView irv_container;

    @BindView(R.id.dl_handler)
    DefaultLayout dl_handler;
    @BindView(R.id.couponLayout)
    View couponLayout;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.tv_coupon_save)
    TextView tvCouponSave;

    /**
     * The whole switch runs inside a try, so a failure in any branch is logged and the tap is lost
     * rather than crashing the screen.
     */
    @OnClick({R.id.tab_image_back, R.id.tv_location_tip, R.id.rl_location, R.id.tv_order_commit, R.id.card_container, R.id.tvt_multiple_three, R.id.couponLayout})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.couponLayout:
                    showCouponWindow();
                    break;
                case R.id.tvt_multiple_three:
                    confirmOrder();
                    break;
                case R.id.card_container:
                    // The new state is taken from the view's own selected flag rather than from
                    // mSelectedVip. Every amount that depends on it is then recomputed, in the
                    // order of the lines below.
                    mSelectedVip = !view.isSelected();
                    view.setSelected(mSelectedVip);
                    updateUseModelInfo(mJDConfirmOrderDataBean);
                    mJDProOrderAdapter.setVip(mVip, mSelectedVip);
                    mDetailAdapter.setVip(mVip, mSelectedVip, rv_container);
                    mJDInvalidOrderAdapter.setVip(mSelectedVip);
                    updatePrice();
                    break;
                case R.id.rl_location:
                case R.id.tv_location_tip:
                    // Request code 1 matches the check in onActivityResult. The two string arrays
                    // pair by position: from=3, type=0, id=current address id, which may be null
                    // on the first pick.
                    toActivityForResult(AddressActivity.class, new String[]{"3", "0", mAddressId}, 1, new String[]{"from", "type", "id"});
                    break;
                case R.id.tv_order_commit:
                    // Commit is blocked until an address id exists; the toast asks the user to
                    // choose a delivery address.
                    if (StringHandler.isEmpty(mAddressId)) {
                        showToast("请选择收货地址");
                        return;
                    }
                    getProOrderWindow();
                    // The y offset lifts the popup above the virtual navigation bar when the
                    // device has one, and is 0 otherwise.
                    mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                    break;
                case R.id.tab_image_back:
                    // Back first closes an open payment popup. Otherwise, once order data has
                    // loaded, a leave-confirmation dialog is shown; before that, the screen just
                    // finishes.
                    if (!hasDismiss()) {
                        if (null != mJDConfirmOrderDataBean) {
                            showHidePay();
                        } else {
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds a new full-screen popup on each call. It lists mCouponList and counts coupons usable
     * this month, or next month when canUse is not positive.
     */
    public void showCouponWindow() {
        try {
            View view = View.inflate(mContext, R.layout.window_phone_coupon, null);
            PopupWindow window = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            TextView tv_couponnum = view.findViewById(com.talvolix.baselib.R.id.tv_title);
            RecyclerView rv_vouchar = view.findViewById(R.id.rv_vouchar);
            if (null != mJDConfirmOrderDataBean && mJDConfirmOrderDataBean.canUse > 0) {
                tv_couponnum.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + mJDConfirmOrderDataBean.canUse + "张");
            } else {
                tv_couponnum.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + mJDConfirmOrderDataBean.nextCanUse + "张");
            }
            PhoneBillCouponAdapter adapter = new PhoneBillCouponAdapter(R.layout.item_phonebill_coupon, mCouponList);
            rv_vouchar.setLayoutManager(new LinearLayoutManager(mContext));
            rv_vouchar.setNestedScrollingEnabled(false);
            rv_vouchar.setAdapter(adapter);
            // Choosing a coupon only closes the window; the selection is not stored here.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    window.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            // The key listener closes the window on back while it is showing, and consumes the
            // event so the activity does not also handle it.
            view.setOnKeyListener((v, keyCode, event) -> {
                if (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing()) {
                    window.dismiss();
                    return true;
                }
                return false;
            });
            // Focusable is needed so that key events such as back reach the content view's key
            // listener.
            window.setFocusable(true);
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            // The translucent black background dims the screen behind the list, and with
            // outside-touchable set, touches outside the content can dismiss the window.
            window.setBackgroundDrawable(new ColorDrawable(0x60000000));
            window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int vitality) {
        try {
            if (null == mJDConfirmOrderDataBean) {
                confirmOrder();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(vitality);
    }

    @Override
    public <R> int onValidState(R result) {
        try {
            if (null == mJDConfirmOrderDataBean) {
                confirmOrder();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            AddressOriginBean address = IntentHelper.getValue(data, "address", new AddressOriginBean());
            if (address != null) {
                updateAddressInfo(address);
                confirmOrder();
            }
        }
    }

    @Override
    public void init() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        mTitleTv.setText("确认订单");

        Intent intent = getIntent();
        mPid = IntentHelper.getValue(intent, "pids");
        mBuy = IntentHelper.getValue(intent, "isBuy");
        // Keeps the "12" default when the intent has no "type" extra.
        mType = IntentHelper.getValue(intent, "type", mType);

        // A missing "from" extra falls back to 0; the default for order_type is "2", which is not
        // TYPE_BUY.
        from = NumberHelper.getInteger(IntentHelper.getValue(intent, "from"), 0);
        mOrderType = IntentHelper.getValue(intent, "order_type", "2");

        /*---------------------订单列表-------------*/
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(mJDProOrderAdapter = new JDProOrderAdapter(R.layout.item_jd_order, this.mShopList));
        /*---------------------失效订单列表-------------*/
        irv_container.setNestedScrollingEnabled(false);
        irv_container.setLayoutManager(new LinearLayoutManager(mContext));
        irv_container.setAdapter(mJDInvalidOrderAdapter = new JDInvalidOrderAdapter(mContext, mInvalidList));
        /*-----------------订单明细---------------*/
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mDetailAdapter = new JDDetailAdapter(mContext, mDetails));
        mViewTreeObserver = mContext.getWindow().getDecorView().getViewTreeObserver();
        // The layout listener hides the bottom bar while the scroll area is shorter than its first
        // measured height (for example when a keyboard opens) and fades it back in once the height
        // is restored.
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mHeight = -1;

            private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    MultipleOrderActivity.this.bottom_container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };

            @Override
            public void onGlobalLayout() {
                try {
                    // The first positive height is recorded once and never updated. For example,
                    // with 1600 recorded, a layout at 900 hides the bar, and the next layout at
                    // 1600 starts the fade.
                    if (mHeight <= 0) {
                        mHeight = MultipleOrderActivity.this.scroll_container.getHeight();
                    } else if (mHeight > MultipleOrderActivity.this.scroll_container.getHeight()) {
                        MultipleOrderActivity.this.bottom_container.setVisibility(View.GONE);
                    } else if (MultipleOrderActivity.this.bottom_container.getVisibility() != View.VISIBLE) {
                        // A 500 ms fade from transparent to opaque; the listener makes the bar
                        // VISIBLE as the animation starts, because a GONE view would not show it.
                        Animation animation = new AlphaAnimation(0, 1);
                        animation.setAnimationListener(mAnimationListener);
                        animation.setDuration(500);
                        MultipleOrderActivity.this.bottom_container.startAnimation(animation);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // The first fetch runs after the adapters and listener are in place, because updateToPage
        // writes into the adapters' lists.
        confirmOrder();
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        NotificationPayHelper.showNotification(mContext, mNotificationJson);
        boolean sel = (mVip || mSelectedVip) ? true : false;
        Intent intent = new Intent(mContext, MultiplePaySuccessActivity.class);
        intent.putExtra("price", (sel ? mJDConfirmOrderDataBean.vipTotalPayMoney : mJDConfirmOrderDataBean.totalPayMoney));
        intent.putExtra("pay_type", mPaymentName);
        // Only for from == 1 is the main activity's class name passed on as the "from" extra.
        if (from == 1) {
            intent.putExtra("from", OldMainActivity.class.getCanonicalName());
        }
        startActivity(intent);
        dismissDialog();
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        launchOrderActivity();
    }

    @Override
    public void onPayError() {
        super.onPayError();
        launchOrderActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through the toolbar back logic, so both paths close the
        // popup or confirm leaving in the same way.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onClick(mBackImg);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Dialog dismissDialog() {
        try {
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Closes an open payment popup before the window goes away. The layout listener is
            // removed only while the observer is still alive, since a dead observer would throw.
            hasDismiss();
            if (null != mViewTreeObserver && mViewTreeObserver.isAlive() && null != mOnGlobalLayoutListener) {
                mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * With no order data, both content areas are hidden and dl_handler shows a generic message
     * when online, or the network state when offline. With data, dl_handler is hidden.
     */
    private void finishRefreshHandler() {
        try {
            boolean valid = null != mJDConfirmOrderDataBean;
            scroll_container.setVisibility(!valid ? View.GONE : View.VISIBLE);
            bottom_container.setVisibility(scroll_container.getVisibility());
            if (null != dl_handler) {
                if (valid) {
                    dl_handler.setVisibility(View.GONE);
                } else if (NetworkHelper.hasConnected()) {
                    dl_handler.otherShow("数据去外星球了...");
                } else {
                    dl_handler.networkShow();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Always opens the order list. For TYPE_BUY, ActivityHelper is called with an origin chosen by
     * from (0 gives HuiGoodsActivity, anything else gives OldMainActivity); other order types just
     * finish this screen.
     */
    private void launchOrderActivity() {
        try {
            startActivity(new Intent(mContext, Mine_order_Activity.class));
            if (TextUtils.equals(TYPE_BUY, mOrderType)) {
                if (from == 0) {
                    ActivityHelper.finishTargetTopActivity(HuiGoodsActivity.class, Mine_order_Activity.class);
                } else {
                    ActivityHelper.finishTargetTopActivity(OldMainActivity.class, Mine_order_Activity.class);
                }
            } else {
                finish();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Treats the input as an amount in cents: after padding, a point is put before the last two
     * digits. For example, "1250" becomes "¥ 12.50" and "1200" becomes "¥ 12", while an empty
     * result becomes "0.00" and keeps its decimals.
     */
    private Spannable buildPrice(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        price = StringHandler.padCents(price);
        price = StringHandler.format("%s", StringHandler.isEmpty(price) ? "0.00" : StringHandler.insert(price, price.length() - 2, "."));
        if (!StringHandler.isEmpty(price)) {
            // Comparing the builder's content with "0.00" leaves a zero amount in full; any other
            // whole amount loses its ".00".
            if (!TextUtils.equals("0.00", builder.append(price)) && price.endsWith(".00")) {
                builder.replace(builder.length() - 3, builder.length(), "");
            }
            Matcher matcher = Pattern.compile("¥.*").matcher(builder.insert(0, "¥ "));
            if (matcher.find()) {
                // The span starts one character after the match, so the "¥" keeps its normal size
                // and only the space and the digits are enlarged 1.3 times and bolded.
                builder.setSpan(new RelativeSizeSpan(1.3f), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Closes any earlier popup before building a new one, so that only one mPopupWindow instance
     * is ever referenced.
     */
    private void getProOrderWindow() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
        initProOrderPopupWindow();
    }

    /**
     * The popup is not made focusable, so the back key reaches the activity's onKeyDown, which
     * closes it through hasDismiss.
     */
    private void initProOrderPopupWindow() {
        View contentView = View.inflate(mContext, R.layout.layout_jd_pay, null);
        ImageView iv_pay = (ImageView) contentView.findViewById(R.id.iv_pay);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        View alipay_layout = contentView.findViewById(R.id.alipay_layout);
        View weachat_layout = contentView.findViewById(R.id.weachat_layout);
        ImageView weachat_check = (ImageView) contentView.findViewById(R.id.weachat_check);
        ImageView alipay_check = (ImageView) contentView.findViewById(R.id.alipay_check);
        if (null != mJDConfirmOrderDataBean) {
            tv_price.setText(buildPrice((mVip || mSelectedVip) ? mJDConfirmOrderDataBean.vipTotalPayMoney : mJDConfirmOrderDataBean.totalPayMoney));
            // Each payment entry whose type contains one of the two recognised payment names
            // stores its id and type as tags on the matching check image and shows that row. If
            // several entries match the same name, the last one wins.
            for (PaymentInfoBean bean : mJDConfirmOrderDataBean.paymentInfo) {
                if (null != bean) {
                    String type = StringHandler.defVal(bean.type);
                    if (type.contains("微信")) {
                        weachat_check.setTag(R.id.tag_key, bean.paymentId);
                        weachat_check.setTag(R.id.tag_key_number, bean.type);
                        weachat_layout.setVisibility(View.VISIBLE);
                    } else if (type.contains("支付宝")) {
                        alipay_check.setTag(R.id.tag_key, bean.paymentId);
                        alipay_check.setTag(R.id.tag_key_number, bean.type);
                        alipay_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        (weachat_layout.getVisibility() == View.VISIBLE ? weachat_check : alipay_check).setSelected(true);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
        mPopupWindow.setClippingEnabled(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.alipay_layout:
                    case R.id.weachat_layout:
                        (alipay_check).setSelected(v.getId() == R.id.alipay_layout ? true : false);
                        (weachat_check).setSelected(!alipay_check.isSelected());
                        break;
                    case R.id.iv_pay:
                        try {
                            // Repeats the address check, since the popup stays open while the
                            // address could still be missing.
                            if (StringHandler.isEmpty(mAddressId)) {
                                showToast("请选择收货地址");
                                return;
                            }
                            // mPaymentId is cleared first, so a selected image without an id tag
                            // leaves it empty and the request is not sent.
                            mPaymentId = null;
                            for (ImageView image : Arrays.asList(weachat_check, alipay_check)) {
                                if (image.isSelected()) {
                                    Object paymentTag = image.getTag(R.id.tag_key);
                                    mPaymentId = null == paymentTag ? null : String.valueOf(paymentTag);
                                    mPaymentName = String.valueOf(image.getTag(R.id.tag_key_number));
                                    break;
                                }
                            }
                            if (StringHandler.isEmpty(mPaymentId)) {
                                showToast("请选择支付方式");
                                return;
                            }
                            generateOrder();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        break;
                    case R.id.iv_hide:
                        hasDismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        iv_pay.setOnClickListener(listener);
        alipay_layout.setOnClickListener(listener);
        weachat_layout.setOnClickListener(listener);
        contentView.findViewById(R.id.iv_hide).setOnClickListener(listener);
    }

    /**
     * Dialog button index 0 (confirm leave) finishes the activity; either button dismisses any
     * Dialog passed back in the callback arguments.
     */
    private void showHidePay() {
        TipsHelper.showDialog(mContext, "确认离开支付页面", Html.fromHtml("您的订单在<font color='#FF9900'>23小时59分</font>内未支付将<br>被取消，请尽快完成支付。"), "确认离开", "继续支付", new DialogCallback() {
            @Override
            public void onClick(int index, Object... objects) {
                if (index == 0) {
                    MultipleOrderActivity.this.finish();
                }
                for (Object object : objects) {
                    if (object instanceof Dialog) {
                        ((Dialog) object).dismiss();
                    }
                }
            }
        });
    }

    /**
     * Returns true only when it actually closed an open popup, so the back handling consumes that
     * press and does nothing else.
     */
    private boolean hasDismiss() {
        try {
            if (null != mPopupWindow && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private void updateAddressInfo(AddressOriginBean bean) {
        // An address without an id is ignored, so an empty address in a response leaves the
        // address already shown in place.
        if (null != bean && !StringHandler.isEmpty(bean.id)) {
            this.mAddressBean = bean;
            this.mAddressId = bean.id;
            tvAddress.setText(StringHandler.format("%s", bean.address));
            rlLocation.setVisibility(View.VISIBLE);
            tvLocationTip.setVisibility(View.GONE);
            tv_name_phone.setText(StringHandler.format("%s %s", bean.name, bean.mobile));
            // A positive numeric state shows the status label; a state that is not numeric throws,
            // and the exception is caught by updateToPage's handler.
            tv_status.setVisibility(Integer.parseInt(bean.state) > 0 ? View.VISIBLE : View.GONE);
            view_line.setVisibility(View.VISIBLE);
        }
    }


    private void updateProductInfo(JDConfirmOrderDataBean bean) {
        if (null != bean) {
            // Saves the notification JSON that onPaySuccess shows later, then fills the product
            // list; the list is emptied when the response has no effective items.
            this.mNotificationJson = bean.notificationJson;
            updatePrice();
            mShopList.clear();
            List<EffectiveBean> effective = bean.effective;
            if (null != effective && !effective.isEmpty()) {
                mShopList.addAll(effective);
            }
            mJDProOrderAdapter.setVip(mVip, mSelectedVip);
        }
    }

    private void updatePrice() {
        if (null != mJDConfirmOrderDataBean) {
            boolean sel = (mVip || mSelectedVip) ? true : false;
            tvTotalPrice.setText(buildPrice(sel ? mJDConfirmOrderDataBean.vipTotalMoney : mJDConfirmOrderDataBean.totalMoney));
            // A shipping fee of exactly "0" shows the free-shipping text; any other value is
            // formatted as cents by buildPrice.
            tvTranPrice.setText(TextUtils.equals("0", mJDConfirmOrderDataBean.sendMoney) ? "免运费" : buildPrice(mJDConfirmOrderDataBean.sendMoney));
            tvOrderPrice.setText(buildPrice(sel ? mJDConfirmOrderDataBean.vipTotalPayMoney : mJDConfirmOrderDataBean.totalPayMoney));
        }
    }

    private void updateInvalidProductInfo(JDConfirmOrderDataBean bean) {
        if (null != bean) {
            JDInvalidInfoBean invalidInfo = bean.invalidInfo;
            if (null != invalidInfo) {
                tv_invalid.setText(invalidInfo.name);
                ImageHelper.imageLoader(mContext, iv_invalid, invalidInfo.pic, R.mipmap.war_img_order);
            }
            // The invalid-item list is always reset, but the adapter's vip flag is updated only
            // when there are items; the container is hidden when the list is empty.
            mInvalidList.clear();
            List<JDInvalidBean> invalidList = bean.invalidList;
            if (null != invalidList && !invalidList.isEmpty()) {
                mInvalidList.addAll(invalidList);
                mJDInvalidOrderAdapter.setVip(mSelectedVip);
            }
            invalid_container.setVisibility(mInvalidList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the first entry of useModel is shown, and only if it has a name. Once shown, the row is
     * never hidden again by this method.
     */
    private void updateUseModelInfo(JDConfirmOrderDataBean bean) {
        if (null != bean) {
            List<JDUseModel> useModel = bean.useModel;
            if (null != useModel && !useModel.isEmpty()) {
                JDUseModel model = useModel.get(0);
                if (null != model && !StringHandler.isEmpty(model.name)) {
                    ImageHelper.imageLoader(mContext, iv_one, model.pic, R.mipmap.ddlj_money);
                    tv_one_right.setText(StringHandler.format("- ¥ %s", PriceHelper.format(mLijianMoney = ((mVip || mSelectedVip) ? model.vipPrice : model.price))));
                    tv_one_bottom.setText(model.des);
                    tv_one_top.setText(model.name);
                    one_container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The card offer appears only for users who are not already vip. Its id and price are saved
     * for generateOrder, which sends the card id only while the card is selected.
     */
    private void updateCardInfo(JDConfirmOrderDataBean bean) {
        if (!mVip && null != bean) {
            JDCardInfoBean cardInfo = bean.cardInfo;
            if (null != cardInfo && !StringHandler.isEmpty(cardInfo.id)) {
                this.mCardId = cardInfo.id;//注意mSelectedVip
                this.mCardPrice = cardInfo.price;
                ImageHelper.imageLoader(mContext, iv_card, cardInfo.pic, R.mipmap.ddlj_vip);
                tv_card_top.setText(cardInfo.name);
                tv_card_bottom.setText(cardInfo.des);
                tv_card_right.setText(StringHandler.format("%s%s", PriceHelper.format(cardInfo.price), cardInfo.unit));
                card_container.setSelected(mSelectedVip);
                card_container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A LinkedHashMap keeps the server's key order, so the settlement rows appear in that order.
     * An empty or missing map leaves the previous rows in place.
     */
    private void updateDetailInfo(JDConfirmOrderDataBean bean) {
        if (null != bean) {
            LinkedHashMap<String, String> jiesuanDetail = bean.jiesuanDetail;
            if (null != jiesuanDetail && !jiesuanDetail.isEmpty()) {
                mDetails.clear();
                Set<Map.Entry<String, String>> entrySet = jiesuanDetail.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    mDetails.add(new JDDetailBean(entry.getKey(), entry.getValue()));
                }
                mDetailAdapter.setVip(mVip, mSelectedVip, rv_container);
                detail_container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * City followed by district from the application singleton, joined with no separator.
     */
    private String getAddress() {
        HuiApplication app = HuiApplication.getInstance();
        return StringHandler.format("%s%s", app.getCity(), app.getDistrict());
    }

    private String getError() {
        return StringHandler.format("%s", "订单信息有误，请检查后重试");
    }

    /**
     * mVip and mSelectedVip are set before any update method runs, because each of them reads
     * those flags. A server isSel of "1" preselects the card even for a user who is not vip.
     */
    private void updateToPage(JDConfirmOrderRespBean bean) {
        if (null != bean) {
            try {
                mJDConfirmOrderDataBean = bean.data;
                if (null != mJDConfirmOrderDataBean) {
                    this.mVip = NumberHelper.getInteger(mJDConfirmOrderDataBean.isVip) > 0 ? true : false;
                    this.mSelectedVip = mVip || TextUtils.equals("1", mJDConfirmOrderDataBean.isSel);
                    updateAddressInfo(AddressOriginBean.build(mJDConfirmOrderDataBean.address));
                    updateProductInfo(mJDConfirmOrderDataBean);
                    updateInvalidProductInfo(mJDConfirmOrderDataBean);
                    updateUseModelInfo(mJDConfirmOrderDataBean);
                    updateCardInfo(mJDConfirmOrderDataBean);
                    updateDetailInfo(mJDConfirmOrderDataBean);
                    updateCoupon(mJDConfirmOrderDataBean);   //抵扣券
                    bottom_container.setVisibility(View.VISIBLE);
                    scroll_container.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }


    /**
     * The coupon list is replaced only when the response has coupons, so an empty response keeps
     * the earlier list.
     */
    private void updateCoupon(JDConfirmOrderDataBean bean) {
        List<CouponBean> phoneGain = bean.phoneGain;
        if (phoneGain != null && !phoneGain.isEmpty()) {
            mCouponList.clear();
            mCouponList.addAll(phoneGain);
        }
        // By operator precedence, the row is hidden when both counts are below 1 or the list is
        // empty. For example, canUse 0, nextCanUse 2 and three coupons shows the row with the
        // next-month text.
        if (bean.canUse < 1 && bean.nextCanUse < 1 || mCouponList.isEmpty()) {
            couponLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(bean.canPrice) && !TextUtils.equals(bean.canPrice, "0")) {
                mCanPrice = bean.canPrice;
                tvCouponTitle.setText(StringHandler.format("%s元抵扣券", mCanPrice));
            } else {
                tvCouponTitle.setText("抵扣券");
            }
            tvCouponSave.setText(StringHandler.format("- ¥%s", mCanPrice));
            if (bean.canUse > 0) {
                tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + bean.canUse + "张");
            } else {
                tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + bean.nextCanUse + "张");
            }


        }
    }

    /**
     * Uses the remarks of the first effective item only, and returns an empty string when there
     * are no items or no remarks.
     */
    private String buildRemark() {
        try {
            if (!mShopList.isEmpty()) {
                EffectiveBean bean = mShopList.get(0);
                if (null != bean && !TextUtils.isEmpty(bean.remarks)) {
                    return bean.remarks;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }

    private boolean hasVip() {
        return mVip || mSelectedVip;
    }

    /**
     * Serialises one SkuBean per item with the current member state. An item that fails to convert
     * is logged and left out, and an empty list yields "[]".
     */
    private String buildSku() {
        try {
            if (!mShopList.isEmpty()) {
                List<SkuBean> beans = new ArrayList<>();
                for (EffectiveBean bean : mShopList) {
                    try {
                        beans.add(SkuBean.build(bean, hasVip()));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                return new Gson().toJson(beans);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return "[]";
    }

    /**
     * Picks the same vip or regular price of the first useModel entry that updateUseModelInfo
     * displays, and falls back to "0".
     */
    private String buildDDLJMoney() {
        try {
            if (null != mJDConfirmOrderDataBean) {
                List<JDUseModel> useModel = mJDConfirmOrderDataBean.useModel;
                if (null != useModel && !useModel.isEmpty()) {
                    JDUseModel model = useModel.get(0);
                    if (null != model) {
                        return !hasVip() ? model.price : model.vipPrice;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return "0";
    }

    /**
     * When offline, it shows a toast and calls dismissDialog, which also refreshes the empty
     * state. address_id may be null on the first call, before any address is known.
     */
    private void confirmOrder() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            HuiApplication app = HuiApplication.getInstance();
            PostRequest params = OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002009.php"))
                    .tag(mContext)
                    .params("uid", app.getUserId_2())
                    .params("uuid", app.getzUserId())
                    .params("token", app.getTocken())
                    .params("buy_source", mBuy).
                            params("address_id", mAddressId)
                    .params("sku_str",mPid);
            RequestHelper.execute(params, new Callback<JDConfirmOrderRespBean, Throwable>() {
                @Override
                public void onSuccessful(JDConfirmOrderRespBean bean) {
                    try {
                        // The page is updated only when statusCodeHandler returns false for the
                        // response; dismissDialog runs on every outcome.
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            updateToPage(bean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(getError());
                    Log.e(throwable);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            showToast(StringUtils.getNetString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * The amount fields follow the same vip or regular choice as the price bar, so the amounts
     * sent match the amounts shown.
     */
    private void generateOrder() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            boolean sel = (mVip || mSelectedVip) ? true : false;
            HuiApplication app = HuiApplication.getInstance();
            PostRequest params = OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002010.php"))
                    .tag(mContext)
                    .params("uid", app.getUserId_2())
                    .params("uuid", app.getzUserId())
                    .params("token", app.getTocken())
                    .params("order_type", mOrderType)/*订单类型*/
                    .params("address_id", mAddressId)/*地址id*/
                    .params("payment_id", mPaymentId)//支付方式id
                    .params("card_money", mCardPrice)
                    .params("card_id", StringHandler.defVal((!mVip && mSelectedVip) ? mCardId : ""))
                    .params("sum_money", sel ? mJDConfirmOrderDataBean.vipTotalMoney : mJDConfirmOrderDataBean.totalMoney)/*商品总价*/
                    .params("pay_money", sel ? mJDConfirmOrderDataBean.vipTotalPayMoney : mJDConfirmOrderDataBean.totalPayMoney)/*实付金额*/
                    .params("send_money", mJDConfirmOrderDataBean.sendMoney)/*运费*/
                    .params("ddlj_money", buildDDLJMoney())
                    .params("send_type", "10")/*配送方式*/
                    .params("time_type", "10")/*送货时间类型*/
                    .params("buy_source", mBuy)/*购买渠道*/
                    .params("app_source", "3")/*来源端*/
                    .params("bus_skus", buildSku());
            RequestHelper.execute(params, new Callback<JDGenerateOrderRespBean, Throwable>() {
                @Override
                public void onSuccessful(JDGenerateOrderRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            // The order response is serialised back to JSON and passed to
                            // PayUtils; the onPay overrides above then decide where the user goes.
                            PayUtils.getInstance(mContext).pay(bean.toJson(new Gson()));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showToast(getError());
                    Log.e(throwable);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            // The same fallback as confirmOrder: any failure while building the request shows the
            // network toast and ends the loading dialog.
            showToast(StringUtils.getNetString());
            dismissDialog();
            Log.e(e);
        }
    }
}
