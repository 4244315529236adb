/*
 * Shows a confirm-order screen where the user picks an address, an optional membership card and a
 * payment method, then places the order and starts payment. init reads the intent extras, attaches
 * three adapters to lists owned by the activity and calls confirmOrder; its response sets the VIP
 * flags and feeds the update methods that fill the address, product, invalid-item, discount, card
 * and detail rows. Displayed and submitted amounts choose vip or regular values through mVip ||
 * mSelectedVip. Commit opens a payment popup whose pay button calls generateOrder, which sends one
 * of two request shapes depending on from, and the BPayActivity callbacks then route to the
 * success or order-list screen.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.google.gson.Gson;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.PriceHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BPayActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.NotificationPayHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.AddressBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsHuiOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.EffectiveBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCardInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDUseModel;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ProListBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDConfirmOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDConfirmOrderDataBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDDetailAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDInvalidOrderAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProOrderAdapter;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 京东确认订单页
 */
public class JDOrderActivity extends BPayActivity {

    /**
     * Values compared against mOrderType; a missing order_type extra defaults to TYPE_CART, and
     * only TYPE_BUY changes what launchOrderActivity closes.
     */
    public static final String TYPE_BUY = "1";
    public static final String TYPE_CART = "2";

    public View mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;

    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location_tip)
    TextView tvLocationTip;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(com.talvolix.baselib.R.id.view_line)
    View view_line;

    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_tran_price)
    TextView tvTranPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @BindView(R.id.tv_order_commit)
    TextView tvOrderCommit;

    /**
     * Public so the view binder can set them; confirmOrder makes both visible after a successful
     * response, and the global layout listener from init also hides bottom_container and fades it
     * back in.
     */
    public View scroll_container, bottom_container;
    @BindView(R.id.invalid_container)
    View invalid_container;

    //点击获取到的地址id
    private String mAddressId;
    //订单类型
    private String mOrderType;


    /**
     * The adapters are built around these exact list instances, so the update methods clear and
     * refill them in place instead of replacing them.
     */
    private List<EffectiveBean> mShopList = new ArrayList<>();
    private JDProOrderAdapter mJDProOrderAdapter;
    private List<JDInvalidBean> mInvalidList = new ArrayList<>();
    private JDInvalidOrderAdapter mJDInvalidOrderAdapter;
    private List<JDDetailBean> mDetails = new ArrayList<>();
    private JDDetailAdapter mDetailAdapter;

    /**
     * Rebuilt on every commit tap; hasDismiss checks it to decide whether back closes the popup or
     * the screen.
     */
    private PopupWindow mPopupWindow;

    /**
     * Latest confirmOrder data; null until the first good response, which is how the back arrow
     * tells whether an order is loaded.
     */
    private JDConfirmOrderDataBean mJDConfirmOrderDataBean;
    private AddressOriginBean mAddressBean;
    private String mPaymentId, mPaymentName;
    /**
     * Copied from the confirm response and handed to NotificationPayHelper after a successful
     * payment.
     */
    private String mNotificationJson;

    @Override
    public int getContentViewId() {
        return R.layout.activity_jd_order;
    }

    /**
     * mPid and mBuy come from the intent and are sent with confirmOrder; mType keeps "12" unless
     * the intent has a type extra. from falls back to 0 via NumberHelper.getInteger and chooses
     * between the two order-creation calls. mVip is the account state from the server, while
     * mSelectedVip also turns on when the card is selected.
     */
    private String mPid, mBuy;
    private String mType = "12";
    private boolean mVip, mSelectedVip;
    private int from;

    @Override
    public void init() {
        // The loading dialog cannot be cancelled by back or by an outside tap.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        mTitleTv.setText("确认订单");

        final Intent intent = getIntent();
        mPid = IntentHelper.getValue(intent, "pids");
        mBuy = IntentHelper.getValue(intent, "isBuy");
        mType = IntentHelper.getValue(intent, "type", mType);
        from = NumberHelper.getInteger(IntentHelper.getValue(intent, "from"), 0);
        mOrderType = IntentHelper.getValue(intent, "order_type", TYPE_CART);

        // Nested scrolling is turned off on all three lists so they do not take part in a parent's
        // nested scroll.
        rvOrder.setNestedScrollingEnabled(false);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mJDProOrderAdapter = new JDProOrderAdapter(R.layout.item_jd_order, mShopList);
        rvOrder.setAdapter(mJDProOrderAdapter);

        irv_container.setNestedScrollingEnabled(false);
        irv_container.setLayoutManager(new LinearLayoutManager(mContext));
        mJDInvalidOrderAdapter = new JDInvalidOrderAdapter(mContext, mInvalidList);
        irv_container.setAdapter(mJDInvalidOrderAdapter);

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        mDetailAdapter = new JDDetailAdapter(mContext, mDetails);
        rv_container.setAdapter(mDetailAdapter);

        // The observer and listener are kept in fields so onDestroy can remove the listener from
        // the same observer.
        mViewTreeObserver = mContext.getWindow().getDecorView().getViewTreeObserver();
        //时刻监听
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Baseline height of scroll_container; -1 means not yet measured.
            private int mHeight = -1;
            private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The bar is made visible as the fade starts so the animation is seen rising
                    // from alpha 0.
                    bottom_container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

            /**
             * 全局布局发生改变的时候回调
             */
            @Override
            public void onGlobalLayout() {
                // The first layout with a positive scroll_container height records the baseline;
                // while the height is still 0 the next layout tries again. Later, a shorter
                // container (the keyboard case) hides bottom_container, and a container back at or
                // above the baseline fades a hidden bar in over 500 ms. Example: baseline 1600,
                // keyboard opens giving 900, bar hidden; keyboard closes giving 1600, bar fades
                // in. An error here is only logged.
                try {
                    //当前键盘是显示还是隐藏
                    if (mHeight <= 0) {
                        mHeight = scroll_container.getHeight();
                    } else if (mHeight > scroll_container.getHeight()) {//显示
                        bottom_container.setVisibility(View.GONE);
                    } else if (bottom_container.getVisibility() != View.VISIBLE) { //隐藏
                        Animation alpha_animation = new AlphaAnimation(0.f, 1.f);
                        alpha_animation.setAnimationListener(mAnimationListener);
                        alpha_animation.setDuration(500);
                        bottom_container.startAnimation(alpha_animation);
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // On first entry mAddressId is still null, so any address in the response is what fills
        // the address row.
        confirmOrder();
    }

    @OnClick({R.id.tab_image_back, R.id.rl_location, R.id.tv_location_tip, R.id.tv_order_commit, R.id.card_container})
    public void onClick(View view) {
        try {
            // All five bound clickable views and the back key arrive here and are told apart by
            // view id.
            switch (view.getId()) {
                case R.id.tab_image_back:
                    // Back first closes an open payment popup; only when none is showing does it
                    // ask to confirm leaving (once order data exists) or simply finish.
                    if (!hasDismiss()) {
                        if (mJDConfirmOrderDataBean != null) {
                            showHidePay();
                        } else {
                            finish();
                        }
                    }
                    break;
                case R.id.rl_location:
                case R.id.tv_location_tip:
                    // The address picker gets from "0", type "0" and the current address id, and
                    // answers on request code 1.
                    toActivityForResult(AddressActivity.class,
                            new String[]{"0", "0", mAddressId}, 1, new String[]{"from", "type", "id"});
                    break;
                case R.id.card_container:
                    // Tapping the card toggles its selected state and mirrors it in mSelectedVip,
                    // then recomputes the discount row, the three adapters and the price labels
                    // with the new flag.
                    mSelectedVip = !view.isSelected();
                    view.setSelected(mSelectedVip);
                    updateUseModelInfo(mJDConfirmOrderDataBean);
                    mJDProOrderAdapter.setVip(mVip, mSelectedVip);
                    mDetailAdapter.setVip(mVip, mSelectedVip, rv_container);
                    mJDInvalidOrderAdapter.setVip(mSelectedVip);
                    updatePrice();
                    break;
                case R.id.tv_order_commit:
                    // Commit needs an address id; the popup is rebuilt each time so it shows the
                    // total for the current card choice.
                    if (StringHandler.isEmpty(mAddressId)) {
                        showToast("请选择收货地址");
                        return;
                    }
                    getProOrderWindow();
                    // The popup is raised by the navigation bar height when a bar exists, else it
                    // sits flush with the bottom.
                    final int navHeight = !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight();
                    mPopupWindow.showAtLocation(
                            mContext.getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                            0,
                            navHeight
                    );
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the address picker started from onClick.
            case 1:
                // A new address reloads the order so freight and totals match it.
                if (RESULT_OK == resultCode) {
                    // updateAddressInfo skips an address whose id is empty, and the order is then
                    // reloaded with the previous id.
                    AddressOriginBean addressOriginBean = IntentHelper.getValue(data, "address", new AddressOriginBean());
                    if (null != addressOriginBean) {
                        updateAddressInfo(addressOriginBean);
                        confirmOrder();
                    }
                }
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        NotificationPayHelper.showNotification(mContext, mNotificationJson);
        // The price sent to the success screen uses the vip goods total when either flag is set,
        // matching what the popup showed.
        boolean bool = mVip || mSelectedVip;
        Intent intent = new Intent(mContext, JDPaySuccessActivity.class);
        intent.putExtra(
                "price",
                bool ? mJDConfirmOrderDataBean.vipProAllMoney : mJDConfirmOrderDataBean.proAllMoney
        );
        intent.putExtra(
                "pay_type", mPaymentName
        );
        // Only when from is 1 does the success screen also get OldMainActivity's class name under
        // "from".
        if (1 == from) {
            intent.putExtra("from", OldMainActivity.class.getCanonicalName());
        }
        startActivity(intent);
        dismissDialog();
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        // Cancelled and failed payments take the same path to the order list.
        launchOrderActivity();
    }

    @Override
    public void onPayError() {
        super.onPayError();
        launchOrderActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onClick so it follows the same popup, then dialog, then
        // finish order as the back arrow, and the key is always consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onClick(mBackImg);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Dialog dismissDialog() {
        try {
            // Logs the current order data each time the loading dialog closes.
            Log.e(StringHandler.format("%s", mJDConfirmOrderDataBean));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The listener is removed from the observer saved in init; both fields stay null only
            // if init never reached that point.
            if (null != mViewTreeObserver && null != mOnGlobalLayoutListener) {
                mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private ViewTreeObserver mViewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * The order list is always started. A direct-buy order then asks
     * ActivityHelper.finishTargetTopActivity to act on JDHomeActivity (from 0) or OldMainActivity
     * (any other from) together with Mine_order_Activity; a cart order just finishes this screen.
     */
    private void launchOrderActivity() {
        startActivity(new Intent(mContext, Mine_order_Activity.class));
        if (TextUtils.equals(TYPE_BUY, mOrderType)) {
            if (from == 0) {
                ActivityHelper.finishTargetTopActivity(JDHomeActivity.class, Mine_order_Activity.class);
            } else {
                ActivityHelper.finishTargetTopActivity(OldMainActivity.class, Mine_order_Activity.class);
            }
        } else {
            finish();
        }
    }

    private Spannable buildPrice(String s) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The last two digits of s become the fraction: "12345" gives "123.45" and "1200" gives
        // "12.00". An empty s falls back to "0.00"; fewer than three digits are padded with zeros.
        s = StringHandler.padCents(s);
        final String price = StringHandler.format("%s", StringHandler.isEmpty(s) ? "0.00" : StringHandler.insert(s, s.length() - 2, "."));
        if (!StringHandler.isEmpty(price)) {
            // Only non-zero whole amounts lose their ".00": "1200" gives "12.00" and then "12",
            // while a value that formats as "0.00" keeps its decimals so zero still reads as a
            // price.
            if (!TextUtils.equals("0.00", stringBuilder.append(price))) {
                if (price.endsWith(".00")) {
                    stringBuilder.replace(stringBuilder.length() - 3, stringBuilder.length(), "");
                }
            }
            // The pattern runs from the inserted "¥" to the end, so it matches here; start is
            // moved past the sign so only the amount with its leading space is enlarged 1.3 times
            // and made bold. Example: "¥ 123.45" styles " 123.45".
            Matcher m = Pattern.compile("¥.*").matcher(stringBuilder.insert(0, "¥ "));
            if (m.find()) {
                int start = m.start() + 1;
                int end = m.end();
                stringBuilder.setSpan(new RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * Any previous popup is dismissed before a new one replaces the field, so an old one is not
     * left on screen.
     */
    private void getProOrderWindow() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
        initProOrderPopupWindow();
    }

    private void initProOrderPopupWindow() {
        final View contentView = View.inflate(mContext, R.layout.layout_jd_pay, null);
        ImageView iv_pay = contentView.findViewById(R.id.iv_pay);
        TextView tv_total_price = contentView.findViewById(R.id.tv_total_price);
        final View alipayLayout = contentView.findViewById(R.id.alipay_layout);
        final View weachatLayout = contentView.findViewById(R.id.weachat_layout);
        final ImageView ivWeChat = contentView.findViewById(R.id.weachat_check);
        final ImageView ivAliPay = contentView.findViewById(R.id.alipay_check);

        // Each payment entry whose type mentions WeChat or Alipay reveals its row and stores its
        // paymentId and type as tags on the check icon; entries matching neither are ignored.
        // After the loop WeChat is preselected when its row is visible, otherwise Alipay, even if
        // the Alipay row stayed hidden.
        if (null != mJDConfirmOrderDataBean) {
            tv_total_price.setText(buildPrice(mVip || mSelectedVip ? mJDConfirmOrderDataBean.vipProAllMoney : mJDConfirmOrderDataBean.proAllMoney));
            for (PaymentInfoBean bean : mJDConfirmOrderDataBean.paymentInfo) {
                if (null != bean) {
                    String key = StringHandler.defVal(bean.type);
                    if (key.contains("微信")) {
                        ivWeChat.setTag(R.id.tag_key, bean.paymentId);
                        ivWeChat.setTag(R.id.tag_key_number, bean.type);
                        weachatLayout.setVisibility(View.VISIBLE);
                    } else if (key.contains("支付宝")) {
                        ivAliPay.setTag(R.id.tag_key, bean.paymentId);
                        ivAliPay.setTag(R.id.tag_key_number, bean.type);
                        alipayLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        (weachatLayout.getVisibility() == View.VISIBLE ? ivWeChat : ivAliPay).setSelected(true);
        // The popup fills the screen over a translucent backdrop, and disabling clipping lets it
        // extend past the window edges.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
        mPopupWindow.setClippingEnabled(false);
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_hide:
                        hasDismiss();
                        break;
                    case R.id.weachat_layout:
                    case R.id.alipay_layout:
                        // Selecting one row deselects the other, so exactly one check icon stays
                        // selected.
                        ivAliPay.setSelected(view.getId() == R.id.alipay_layout);
                        ivWeChat.setSelected(!ivAliPay.isSelected());
                        break;
                    case R.id.iv_pay:
                        try {
                            if (StringHandler.isEmpty(mAddressId)) {
                                showToast("请选择收货地址");
                                return;
                            }
                            // The first selected icon supplies the payment id and name.
                            // String.valueOf turns a missing tag into "null", which is why the
                            // check below rejects that text as well as an empty id.
                            for (ImageView imageView : Arrays.asList(ivWeChat, ivAliPay)) {
                                if (imageView.isSelected()) {
                                    mPaymentId = String.valueOf(imageView.getTag(R.id.tag_key));
                                    mPaymentName = String.valueOf(imageView.getTag(R.id.tag_key_number));
                                    break;
                                }
                            }
                            if (StringHandler.isEmpty(mPaymentId) || TextUtils.equals("null", mPaymentId)) {
                                showToast("请选择支付方式");
                                return;
                            }
                            // generateOrder reads the mPaymentId and mPaymentName set just above.
                            generateOrder();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        break;
                }
            }
        };
        iv_pay.setOnClickListener(listener);
        alipayLayout.setOnClickListener(listener);
        weachatLayout.setOnClickListener(listener);
        contentView.findViewById(R.id.iv_hide).setOnClickListener(listener);
    }

    private void showHidePay() {
        // A which value of 0 finishes the screen; any Dialog passed in objects is dismissed
        // whichever button was pressed.
        TipsHelper.showDialog(mContext, "确认离开支付页面", Html.fromHtml("您的订单在<font color='#FF9900'>23小时59分</font>内未支付将<br>被取消，请尽快完成支付。"), "确认离开", "继续支付", new DialogCallback() {
            @Override
            public void onClick(int which, Object... objects) {
                if (which == 0) {
                    finish();
                }
                for (Object o : objects) {
                    if (o instanceof Dialog) {
                        ((Dialog) o).dismiss();
                    }
                }
            }
        });
    }

    private boolean hasDismiss() {
        // Returns true only when it actually closed a showing popup, letting back close the popup
        // without leaving the screen.
        try {
            if (null != mPopupWindow && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                return true;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }

    private void updateAddressInfo(AddressOriginBean addressBean) {
        // An address without an id changes nothing, leaving the previous mAddressId and row in
        // place.
        if (null != addressBean && !StringHandler.isEmpty(addressBean.id)) {
            mAddressBean = addressBean;
            mAddressId = addressBean.id;
            tvAddress.setText(StringHandler.format("%s", addressBean.address));
            rlLocation.setVisibility(View.VISIBLE);
            tvLocationTip.setVisibility(View.GONE);


            tv_name_phone.setText(StringHandler.format("%s %s", addressBean.name, addressBean.mobile));
            // The status label shows when state parses to a number above 0; confirmOrder fills
            // state from default_status.
            tv_status.setVisibility(Integer.parseInt(addressBean.state) > 0 ? View.VISIBLE : View.GONE);
            view_line.setVisibility(View.VISIBLE);
        }
    }

    private void updateProductInfo(JDConfirmOrderDataBean jdConfirmOrderDataBean) {
        if (null != jdConfirmOrderDataBean) {
            // Prices are refreshed first, so mVip and mSelectedVip must already be set from the
            // same response.
            mNotificationJson = jdConfirmOrderDataBean.notificationJson;
            updatePrice();
            // A response with no effective list leaves mShopList empty, which sends blank remarks
            // from generateOrder and, when from is not 0, ends in the retry toast.
            mShopList.clear();
            List<EffectiveBean> temps = jdConfirmOrderDataBean.effective;
            if (null != temps && !temps.isEmpty()) {
                mShopList.addAll(temps);
            }
            mJDProOrderAdapter.setVip(mVip, mSelectedVip);
        }
    }

    private void updatePrice() {
        if (null != mJDConfirmOrderDataBean) {
            final boolean bool = mVip || mSelectedVip;
            tvTotalPrice.setText(buildPrice(bool ? mJDConfirmOrderDataBean.vipTotalMoney : mJDConfirmOrderDataBean.totalMoney));
            // Only the exact text "0" is shown as free shipping; any other value goes through
            // buildPrice.
            tvTranPrice.setText(TextUtils.equals("0", mJDConfirmOrderDataBean.sendMoney) ? "免运费" : buildPrice(mJDConfirmOrderDataBean.sendMoney));
            tvOrderPrice.setText(buildPrice(bool ? mJDConfirmOrderDataBean.vipProAllMoney : mJDConfirmOrderDataBean.proAllMoney));
        }
    }

    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_card_top)
    TextView tv_card_top;
    @BindView(R.id.tv_card_bottom)
    TextView tv_card_bottom;
    @BindView(R.id.tv_card_right)
    TextView tv_card_right;
    @BindView(R.id.iv_invalid)
    ImageView iv_invalid;
    @BindView(R.id.tv_invalid)
    TextView tv_invalid;
    @BindView(R.id.irv_container)
    RecyclerView irv_container;

    private void updateInvalidProductInfo(JDConfirmOrderDataBean jdConfirmOrderDataBean) {
        if (null != jdConfirmOrderDataBean) {
            JDInvalidInfoBean invalidInfo = jdConfirmOrderDataBean.invalidInfo;
            if (null != invalidInfo) {
                tv_invalid.setText(invalidInfo.name);
                ImageHelper.imageLoader(mContext, iv_invalid, invalidInfo.pic, R.mipmap.war_img_order);
            }

            mInvalidList.clear();
            List<JDInvalidBean> temps = jdConfirmOrderDataBean.invalidList;
            if (null != temps && !temps.isEmpty()) {
                mInvalidList.addAll(temps);
                mJDInvalidOrderAdapter.setVip(mSelectedVip);
            }

            // The section is hidden whenever the latest response has no invalid items, so a reload
            // can hide it again.
            invalid_container.setVisibility(mInvalidList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private String mCardId;
    private String mLijianMoney;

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

    @BindView(R.id.detail_container)
    View detail_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    @BindView(R.id.card_container)
    View card_container;

    private void updateUseModelInfo(JDConfirmOrderDataBean jdConfirmOrderDataBean) {
        if (null != jdConfirmOrderDataBean) {
            List<JDUseModel> temps = jdConfirmOrderDataBean.useModel;
            if (null != temps && !temps.isEmpty()) {
                // Only the first use model is shown. Its vip or regular price is also stored in
                // mLijianMoney, which generateOrder sends when from is not 0, so this must run
                // after the VIP flags change. The row appears once a named entry exists and later
                // calls never hide it.
                JDUseModel jdUseModel = temps.get(0);
                if (null != jdUseModel && !StringHandler.isEmpty(jdUseModel.name)) {
                    ImageHelper.imageLoader(mContext, iv_one, jdUseModel.pic, R.mipmap.ddlj_money);
                    tv_one_right.setText(StringHandler.format("- ¥ %s",
                            PriceHelper.format(mLijianMoney = (mVip || mSelectedVip) ? jdUseModel.vipPrice : jdUseModel.price)));
                    tv_one_bottom.setText(jdUseModel.des);
                    tv_one_top.setText(jdUseModel.name);
                    one_container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateCardInfo(JDConfirmOrderDataBean jdConfirmOrderDataBean) {
        // Members never see the card offer. mCardId is kept for generateOrder, which sends it only
        // when the user is not yet a member and has the card selected.
        if (!mVip) {
            if (null != jdConfirmOrderDataBean) {
                JDCardInfoBean cardInfoBean = jdConfirmOrderDataBean.cardInfo;
                if (null != cardInfoBean && !StringHandler.isEmpty(cardInfoBean.id)) {
                    mCardId = cardInfoBean.id;
                    ImageHelper.imageLoader(mContext, iv_card, cardInfoBean.pic, R.mipmap.ddlj_vip);
                    tv_card_top.setText(cardInfoBean.name);
                    tv_card_bottom.setText(cardInfoBean.des);
                    tv_card_right.setText(StringHandler.format("%s%s", PriceHelper.format(cardInfoBean.price), cardInfoBean.unit));

                    // The row's selected state starts from mSelectedVip, so a server isSel of "1"
                    // preselects the card.
                    card_container.setSelected(mSelectedVip);
                    card_container.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateDetailInfo(JDConfirmOrderDataBean jdConfirmOrderDataBean) {
        if (null != jdConfirmOrderDataBean) {
            LinkedHashMap<String, String> jiesuanDetail = jdConfirmOrderDataBean.jiesuanDetail;
            // LinkedHashMap keeps the server's key order, so rows appear in that order. An empty
            // or missing map leaves the previous rows and visibility unchanged.
            if (null != jiesuanDetail && !jiesuanDetail.isEmpty()) {
                mDetails.clear();
                for (Map.Entry<String, String> entry : jiesuanDetail.entrySet()) {
                    mDetails.add(new JDDetailBean(entry.getKey(), entry.getValue()));
                }
                mDetailAdapter.setVip(mVip, mSelectedVip, rv_container);
                detail_container.setVisibility(View.VISIBLE);
            }
        }
    }

    private String getAddress() {
        // City and district from the application instance, joined with no separator, are sent with
        // confirmOrder.
        HuiApplication o = HuiApplication.getInstance();
        return StringHandler.format("%s%s", o.getCity(), o.getDistrict());
    }

    private String getError() {
        return StringHandler.format("%s", "订单信息有误，请检查后重试");
    }

    private void confirmOrder() {
        // A netType() of 0 means no connection: only a toast is shown and no request is made.
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
        } else {
            showDialog();
            ApiService.confirmOrder(new Observer<JDConfirmOrderRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(getError());
                    dismissDialog();
                    Log.e(e);
                }

                @Override
                public void onNext(JDConfirmOrderRespBean confirmOrderRespBean) {
                    try {
                        // The response is used only when StatusHandler.statusCodeHandler returns
                        // false; otherwise nothing on screen is updated.
                        if (!StatusHandler.statusCodeHandler(mContext, confirmOrderRespBean)) {
                            mJDConfirmOrderDataBean = confirmOrderRespBean.data;
                            // isVip above 0 marks a member; mSelectedVip is then true for members
                            // or when isSel is "1", e.g. isVip "0" with isSel "1" gives mVip false
                            // and mSelectedVip true.
                            mVip = NumberHelper.getInteger(mJDConfirmOrderDataBean.isVip) > 0;
                            mSelectedVip = mVip || TextUtils.equals("1", mJDConfirmOrderDataBean.isSel);
                            AddressBean addressBean = mJDConfirmOrderDataBean.address;
                            if (null != addressBean) {
                                // The server address is copied into the picker's bean type so one
                                // update method serves both sources; default_status becomes the
                                // state text.
                                AddressOriginBean addressOriginBean = new AddressOriginBean();
                                addressOriginBean.id = addressBean.id;
                                addressOriginBean.name = addressBean.fullname;
                                addressOriginBean.address = addressBean.address;
                                addressOriginBean.mobile = addressBean.mobile;
                                addressOriginBean.state = String.valueOf(addressBean.default_status);
                                updateAddressInfo(addressOriginBean);
                            }
                            // These run after the flags are set because each reads them:
                            // updateUseModelInfo stores mLijianMoney and updateCardInfo applies
                            // mSelectedVip to the card row.
                            updateProductInfo(mJDConfirmOrderDataBean);
                            updateInvalidProductInfo(mJDConfirmOrderDataBean);
                            updateUseModelInfo(mJDConfirmOrderDataBean);
                            updateCardInfo(mJDConfirmOrderDataBean);
                            updateDetailInfo(mJDConfirmOrderDataBean);
                            // Both containers are revealed only after a usable response.
                            bottom_container.setVisibility(View.VISIBLE);
                            scroll_container.setVisibility(View.VISIBLE);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    Log.e(confirmOrderRespBean);
                }
            }, mType, mBuy, mPid, mAddressId, getAddress(), from);
        }
    }

    private void generateOrder() {
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
        } else {
            String remarks = "";
            // Only the first shop's remarks are sent on this path; an empty list or blank remark
            // sends an empty string.
            if (!mShopList.isEmpty()) {
                EffectiveBean bean = mShopList.get(0);
                if (null != bean.remarks && !bean.remarks.isEmpty()) {
                    remarks = bean.remarks;
                }
            }
            showDialog();
            // One flag chooses vip or regular amounts for every total in either request.
            boolean bool = mVip || mSelectedVip;
            if (0 == from) {
                // from 0 sends flat order fields. The card id argument is mCardId only when the
                // user is not a member and has the card selected, e.g. mVip false and mSelectedVip
                // true; otherwise it is "" passed through StringHandler.defVal. On a good response
                // the whole response is turned into JSON with Gson and handed to PayUtils to start
                // payment.
                ApiService.generateOrder(
                        new Observer<JDGenerateOrderRespBean>() {
                            @Override
                            public void onCompleted() {
                                dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast(getError());
                                dismissDialog();
                                Log.e(e);
                            }

                            @Override
                            public void onNext(JDGenerateOrderRespBean jdGenerateOrderRespBean) {
                                if (!StatusHandler.statusCodeHandler(mContext, jdGenerateOrderRespBean)) {
                                    PayUtils.getInstance(mContext).pay(jdGenerateOrderRespBean.toJson(new Gson()));
                                }
                                Log.e(jdGenerateOrderRespBean);
                            }
                        },
                        mType,
                        remarks,
                        StringHandler.defVal(mVip || !mSelectedVip ? "" : mCardId),
                        mPaymentId,
                        mAddressId,
                        mOrderType,
                        bool ? mJDConfirmOrderDataBean.vipTotalMoney : mJDConfirmOrderDataBean.totalMoney, /***总金额***/
                        bool ? mJDConfirmOrderDataBean.vipProAllMoney : mJDConfirmOrderDataBean.proAllMoney, /***商品合计***/
                        mJDConfirmOrderDataBean.sendMoney, /***运费***/
                        "10",
                        "10",
                        mPid
                );
            } else {
                // Any other from value builds a per-shop order list, but only once an address bean
                // has been set by confirmOrder or the picker.
                if (null != mAddressBean) {
                    if (null != mShopList) {
                        List<ArgsHuiOrder> temps = new ArrayList<>();
                        for (EffectiveBean bean : mShopList) {
                            List<ArgsOrder> argsOrders = new ArrayList<>();
                            List<ProListBean> proList = bean.proList;
                            if (null != proList && !proList.isEmpty()) {
                                for (ProListBean listBean : proList) {
                                    if (null != listBean) {
                                        // Each non-null product becomes an ArgsOrder with its
                                        // count as text and its vip or regular price and discount
                                        // chosen by the same flag; a shop with no products still
                                        // adds an entry with an empty list.
                                        ArgsOrder args = new ArgsOrder(
                                                listBean.buId,
                                                listBean.proId,
                                                listBean.name,
                                                listBean.pic,
                                                listBean.params,
                                                String.valueOf(listBean.num),
                                                listBean.goodsId,
                                                listBean.channelId,
                                                listBean.cartId,
                                                bool ? listBean.vipPrice : listBean.price,
                                                bool ? listBean.vipDdlj : listBean.ddlj
                                        );
                                        argsOrders.add(args);
                                    }
                                }
                            }

                            // Each shop's entry carries its own vip or regular pay discount and
                            // total alongside its products.
                            ArgsHuiOrder order = new ArgsHuiOrder(
                                    bean.buId,
                                    bean.remarks,
                                    bean.sendType,
                                    bean.timeType,
                                    bool ? bean.vipPayDdlj : bean.payDdlj,
                                    bean.shengAllPrice,
                                    argsOrders,
                                    bean.sendMoney,
                                    bool ? bean.vipTotalMoney : bean.totalMoney
                            );

                            temps.add(order);
                        }

                        if (!temps.isEmpty()) {
                            // The list is sent as JSON together with order-wide totals,
                            // mLijianMoney from the use-model row and the address bean's name,
                            // mobile and address; the card id follows the same member-and-selected
                            // rule as the other call.
                            com.lorrilio.lifes.talvolix.override.api.ApiService.generateOrderNew(
                                    new Observer<JDGenerateOrderRespBean>() {
                                        @Override
                                        public void onCompleted() {
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            showToast(getError());
                                            dismissDialog();
                                            Log.e(e);
                                        }

                                        @Override
                                        public void onNext(JDGenerateOrderRespBean jdGenerateOrderRespBean) {
                                            if (!StatusHandler.statusCodeHandler(mContext, jdGenerateOrderRespBean)) {
                                                PayUtils.getInstance(mContext).pay(jdGenerateOrderRespBean.toJson(new Gson()));
                                            }
                                            Log.e(jdGenerateOrderRespBean);
                                        }
                                    },
                                    "16",
                                    StringHandler.defVal(mVip ? "" : !mSelectedVip ? "" : mCardId),
                                    mPaymentId,
                                    mAddressId,
                                    mOrderType,
                                    bool ? mJDConfirmOrderDataBean.vipTotalMoney : mJDConfirmOrderDataBean.totalMoney, /***总金额***/
                                    bool ? mJDConfirmOrderDataBean.vipProAllMoney : mJDConfirmOrderDataBean.proAllMoney, /***商品合计***/
                                    mJDConfirmOrderDataBean.sendMoney, /***运费***/
                                    mLijianMoney,
                                    mJDConfirmOrderDataBean.sheng,
                                    "10",
                                    "10",
                                    new Gson().toJson(temps),
                                    mAddressBean.name,
                                    mAddressBean.mobile,
                                    mAddressBean.address
                            );
                        } else {
                            // Reached only when mShopList held no shops, since every shop adds one
                            // entry.
                            showToast("请稍后重试");
                        }
                    }
                }
            }
        }
    }
}
