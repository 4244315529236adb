/*
 * Shows one order's details, fetched by the id passed in the launch intent. From this screen the
 * user can call the shop, navigate to it, verify the order with a password, or pick a refund
 * reason. init sets up the two item lists and starts queryOrderDetail. Its onNext runs
 * handlerOrder, which fills the header and stores the state, shop contact and coordinates in
 * fields, then updateToPage, which reads that state to choose refund or normal rows. Clicks arrive
 * through onClick and use those fields to open popups or other screens, while location callbacks
 * store the user's position for the distance sent to the map screen.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Order_refund_pop_Adapter;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.entity.refund_data;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderVerificationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderDetailDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderVerificationDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundMultipleDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.OrderDetailItemAdapter;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.utils.OrderHelper;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * Receives location fixes through LocationCallback; those callbacks only record the position and
 * close the loading dialog.
 */
public class Order_Details_Activity extends LocationActivity implements LocationCallback {
    /**
     * Refund reasons shown in the refund popup. The popup's click handler keeps at most one entry
     * checked.
     */
    private List<refund_data> mRefundDataList = new ArrayList<>();

    /**
     * Key for the order id in the ACTION_ORDER broadcast sent after a successful verification. The
     * launch intent uses the literal "order_id" instead.
     */
    public static final String ORDER_ID = StringHandler.format("order_id");
    /**
     * Action of the local broadcast sent when verification succeeds, so other screens in the app
     * can react to the finished order.
     */
    public static final String ACTION_ORDER = "com.life.order";

    public @BindView(R.id.bg_rel)
    RelativeLayout mBgRel;
    public @BindView(R.id.tab_image_back)
    ImageView mBackImg;
    public @BindView(R.id.tab_text)
    TextView mTitleTv;
    @BindView(R.id.rl_one_container)
    View rl_one_container;
    @BindView(R.id.dl_handler)
    View dl_handler;
    public @BindView(R.id.pay_status_tv)
    TextView mPayStatusTv;
    public @BindView(R.id.wait_store_heTv)
    TextView mWaitStoreHeTv;
    public @BindView(R.id.storeImg)
    ImageView mStoreImg;
    @BindView(R.id.storeNameTv)
    TextView tv1_one;
    @BindView(R.id.store_docTv)
    TextView tv1_two;
    @BindView(R.id.priceTv)
    TextView tv1_three;
    @BindView(R.id.last_priceTv)
    TextView tv1_four;

    @BindView(R.id.msg_right_one)
    TextView tv_one;
    @BindView(R.id.msg_right_two)
    TextView tv_two;
    @BindView(R.id.msg_right_thr)
    TextView tv_thr;
    @BindView(R.id.msg_right_fou)
    TextView tv_fou;
    @BindView(R.id.msg_right_fiv)
    TextView tv_fiv;
    @BindView(R.id.msg_right_six)
    TextView tv_six;
    @BindView(R.id.msg_right_sev)
    TextView tv_sev;
    @BindView(R.id.msg_right_eight)
    TextView tv_eight;
    @BindView(R.id.msg_left_one)
    TextView msg_left_one;
    @BindView(R.id.msg_left_two)
    TextView msg_left_two;
    @BindView(R.id.msg_left_thr)
    TextView msg_left_thr;
    @BindView(R.id.msg_left_fou)
    TextView msg_left_fou;
    @BindView(R.id.msg_left_fiv)
    TextView msg_left_fiv;
    @BindView(R.id.rll_eight_container)
    View rll_eight_container;
    @BindView(R.id.hexiaobtn)
    Button btn_verify;
    @BindView(R.id.rll_seven_container)
    View rll_seven_container;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    public @BindView(R.id.killTv)
    TextView mKillTv;
    public @BindView(R.id.phoneImg)
    ImageView mPhoneImg;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rl_refund_money;
    @BindView(R.id.order_oneTv)
    TextView order_oneTv;
    @BindView(R.id.order_twoTv)
    TextView order_twoTv;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.tv_refund_account)
    TextView tv_refund_account;
    @BindView(R.id.msg_one)
    TextView msg_one;
    @BindView(R.id.refunbtn)
    Button refunbtn;
    @BindView(R.id.order_bot_layout)
    View tips_container;
    @BindView(R.id.type_container)
    View type_container;
    @BindView(R.id.multiple_container)
    View multiple_container;

    @BindView(R.id.content_container)
    View content_container;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_market_price)
    TextView tv_market_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rl_container)
    View rl_container;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.view0)
    View view;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.msg_two)
    TextView msg_two;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    @BindView(R.id.crv_container)
    RecyclerView crv_container;

    /**
     * Both adapters wrap mData and mCancel directly. updateToPage refills those lists in place and
     * then notifies the adapters.
     */
    private Adapter<?, ?> mAdapter;
    private Adapter<?, ?> mCAdapter;

    private String mOrderId;
    /**
     * Rows for the main item list, cleared and rebuilt on each detail response.
     */
    private List<KeyValueBean> mData = new ArrayList<>();
    /**
     * Rows for the second list, filled only for refund orders (state 1000).
     */
    private List<KeyValueBean> mCancel = new ArrayList<>();

    /**
     * Phone popup, built on the first phonePw_layout click and reused after that.
     */
    private PopupWindow mPhoneppw;
    private PopupWindow cancle_pay_ppw;
    private PopupWindow mRefundPop;
    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to succeed. The id goes under "order_id", the key init reads.
     */
    public static void startActivity(String orderId) {
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, Order_Details_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);

        context.startActivity(intent);
    }

    /**
     * Verification password, taken from the popup just before queryOrderVerification sends it.
     */
    private String mPassword;



    /**
     * Order state from the last detail response, or -1 until one arrives. 1000 marks a refund
     * order, and states 0 to 4 show the shop and code sections.
     */
    private int mOrderState = -1;

    @Override
    public int getContentViewId() {
        return R.layout.order_details_layout;
    }

    /**
     * Product id and name from the order, used when rl_shop_order opens the product screen.
     */
    private String mProId;
    private String mProName;
    /**
     * Shop id from business_info, passed to the VIP store screen. It stays null if no response
     * with business_info has arrived.
     */
    private String mStoreId;

    /**
     * Called by the base activity to set up the screen. The lists and adapters are attached before
     * queryOrderDetail so that a response can notify them.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mOrderId = getIntent().getStringExtra("order_id");
        mBgRel.setBackgroundColor(ResourcesHelper.getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(ResourcesHelper.getDrawable(R.mipmap.login_back));
        mTitleTv.setText("订单详情");
        // Eight fixed reasons, all unchecked, appended in display order each time init runs.
        mRefundDataList.add(new refund_data("不想要了", false));
        mRefundDataList.add(new refund_data("买重复了", false));
        mRefundDataList.add(new refund_data("买错了，重新买", false));
        mRefundDataList.add(new refund_data("忘记使用优惠", false));
        mRefundDataList.add(new refund_data("不喜欢", false));
        mRefundDataList.add(new refund_data("商品描述不符", false));
        mRefundDataList.add(new refund_data("商品质量问题", false));
        mRefundDataList.add(new refund_data("其他问题", false));
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new OrderDetailItemAdapter(mContext, mData));

        crv_container.setNestedScrollingEnabled(false);
        crv_container.setLayoutManager(new LinearLayoutManager(mContext));
        crv_container.setAdapter(mCAdapter = new OrderDetailItemAdapter(mContext, mCancel, 1));
        // The request is asynchronous. Until it answers, the fields read by onClick are empty, so
        // clicks that depend on them show their fallback toasts.
        queryOrderDetail();
    }

    /**
     * Single handler for the ids listed here. ButterKnife routes each click through the binder's
     * debouncing listener, and the switch picks the action by view id. Ids without a case do
     * nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tab_image_back, R.id.pay_status_tv, R.id.storeNameTv,
            R.id.tv_loc, R.id.tv_address, R.id.hexiaobtn, R.id.phonePw_layout, R.id.refunbtn,R.id.rl_shop_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shop_order:
                PreferentialDetailActivity.startActivity(mProId, mProName);
                break;
            case R.id.refunbtn:
                getRefundPopupWindowInstance();
                // The popup is shown at the bottom of the decor view. It is lifted by the virtual
                // navigation bar's height when one is present, so the bar doesn't cover it; with
                // no bar the y offset is 0.
                mRefundPop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, !ViewHelper.INSTANCE.hasNavigationBar() ? 0 : ViewHelper.INSTANCE.getVirtualHeight());
                break;
            case R.id.tab_image_back:
                onBackPressed();
                break;
            case R.id.pay_status_tv:
                // Only refund orders open the refund detail screen. Other states ignore the tap.
                if (1000 == mOrderState) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, RefundMultipleDetailActivity.class);
                    intent.putExtra("order", mOrderId);
                    intent.putExtra("type", "-1");
                    startActivity(intent);
                }
                break;
            case R.id.hexiaobtn://核销按钮
                verifyShop();
                break;
            case R.id.storeNameTv://跳转VIP店铺
                toActivity(VipStoreActivity.class, new String[]{mStoreId}, new String[]{"storeId"});
                break;
            case R.id.tv_address:
            case R.id.tv_loc:
                // Both store coordinates must be non-empty. startNavigation takes the longitude
                // first.
                if (!TextUtils.isEmpty(mLatitudeStore) && !TextUtils.isEmpty(mLongitudeStore)) {
                    startNavigation(mLongitudeStore, mLatitudeStore);
                } else showToast("暂无地理位置");
                break;
            case R.id.phonePw_layout:
                if (!TextUtils.isEmpty(mPhone)) {
                    // An existing popup is dismissed before showAtLocation, so it is never asked
                    // to show while already showing. On the first click the popup is built
                    // instead.
                    if (mPhoneppw != null) {
                        mPhoneppw.dismiss();
                    } else {
                        initPhonePopupWindow();
                    }
                    mPhoneppw.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } else {
                    showToast("暂无联系方式");
                }
                break;
        }
    }

    private String mPhone;
    private String mAddress;
    private String mLatitudeStore;
    private String mLongitudeStore;
    private String mShopName;
    private double mLatitude;
    private double mLongitude;

    /**
     * Parses the store's coordinates, computes the distance from the user's last known position,
     * and opens MapActivity with the store name, address and distance. If no location fix has
     * arrived, the user's position is 0,0. A coordinate that doesn't parse as a double throws
     * NumberFormatException; the catch logs it and nothing opens.
     */
    private void startNavigation(String lo, String la) {
        try {
            double[] location = getMyLocation();
            // Both pairs are passed longitude first: getMyLocation returns {longitude, latitude},
            // matching lo then la.
            double distances = MapHelper.getDistance(location[0], location[1], Double.parseDouble(lo), Double.parseDouble(la));
            Intent intent = new Intent(mContext, MapActivity.class);
            intent.putExtra("lo", lo);
            intent.putExtra("la", la);
            intent.putExtra("add", mAddress);
            intent.putExtra("name", mShopName);
            // Truncates to two decimals toward zero, e.g. 3.14159 becomes "3.14" and 2.999 becomes
            // "2.99". toPlainString avoids exponent notation.
            String d = BigDecimal.valueOf(distances).setScale(2, RoundingMode.DOWN).toPlainString();
            intent.putExtra("distance", d);
            mContext.startActivity(intent);
        } catch (Exception ex) {
            Log.e(ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Longitude at index 0, latitude at index 1.
     */
    private double[] getMyLocation() {
        return new double[]{mLongitude, mLatitude};
    }

    @Override
    public void successful(int type, BDLocation location) {
        storeLocation(location);
        dismissDialog();
    }

    @Override
    public void failure(int type) {
        dismissDialog();
    }

    /**
     * A null fix keeps the previously stored coordinates.
     */
    private void storeLocation(BDLocation location) {
        if (location != null) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }
    }

    /**
     * The first call only builds the popup and later calls dismiss it; neither call shows it.
     */
    public void getCancelPayPopupWindowInstance() {
        if (null != cancle_pay_ppw) {
            cancle_pay_ppw.dismiss();
        } else {
            initCancelPayPopupWindow();
        }
    }
    /**
     * Builds the refund popup on the first call. Later calls dismiss the open one so the caller
     * can show it again.
     */
    public void getRefundPopupWindowInstance() {
        if (null != mRefundPop) {
            mRefundPop.dismiss();
        } else {
            initRefundPopupWindowInstance();
        }
    }

    /**
     * 退款原因弹窗
     */
    private void initRefundPopupWindowInstance() {
        // Builds the full-screen refund popup around mRefundDataList. The adapter shares that
        // list, so checks made here persist between openings.
        View popupWindow_view = View.inflate(this, R.layout.order_refund_pop_layoutt, null);

        mRefundPop = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RecyclerView refundList = popupWindow_view.findViewById(R.id.refund_list);
        EditText roundEd = popupWindow_view.findViewById(R.id.round_ed);
        Button confirmBtn = popupWindow_view.findViewById(R.id.confirm_btn);

        refundList.setLayoutManager(new LinearLayoutManager(this));
        refundList.setNestedScrollingEnabled(false);
        Order_refund_pop_Adapter order_refund_pop_adapter = new Order_refund_pop_Adapter(this);
        refundList.setAdapter(order_refund_pop_adapter);
        order_refund_pop_adapter.setData(mRefundDataList);

        // Made focusable so the popup receives key and text input. With a background drawable set,
        // outside-touchable lets a tap outside close it.
        mRefundPop.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        mRefundPop.setBackgroundDrawable(dw);
        mRefundPop.setClippingEnabled(false);
        mRefundPop.setOutsideTouchable(true);
        // The popup resizes when the keyboard opens for its text field.
        mRefundPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        order_refund_pop_adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                //position  选中的位置
                for (int i = 0; i < mRefundDataList.size(); i++) {
                    // Tapping the checked entry unchecks it, and tapping another entry checks it
                    // and unchecks the rest. For example, with 2 checked, tapping 2 leaves none
                    // checked and tapping 5 leaves only 5.
                    if (i == position) {
                        if (mRefundDataList.get(i).isCheck()) {
                            mRefundDataList.get(i).setCheck(false);
                        } else {
                            mRefundDataList.get(i).setCheck(true);
                        }

                    } else {
                        mRefundDataList.get(i).setCheck(false);
                    }
                }
                // The whole list is refreshed because up to two rows change.
                order_refund_pop_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 订单超时未支付
     */
    private void initCancelPayPopupWindow() {
        // Builds the leave-payment prompt on the shared toast_pop_layout, with its title and
        // button labels.
        View popupWindow_view = View.inflate(this, R.layout.toast_pop_layout, null);
        cancle_pay_ppw = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView toast_titleTv = popupWindow_view.findViewById(R.id.toast_titleTv);
        toast_titleTv.setText("确认离开支付界面？");
        TextView toast_docTv = popupWindow_view.findViewById(R.id.toast_docTv);
        String remind_tips = "您的订单在" + "<font color='#FF9900'>" + "23小时59分" + "</font>" + "内未知付将被取消，请尽快完成支付！";
        toast_docTv.setText(Html.fromHtml(remind_tips));
        toast_docTv.setText("删除后不可恢复,确认删除\n订单吗");
        //离开支付按钮
        Button cancle_btn = popupWindow_view.findViewById(R.id.cancle_btn);
        cancle_btn.setText("确认离开");
        Button confirm_btn = popupWindow_view.findViewById(R.id.confirm_btn);
        confirm_btn.setText("继续支付");
        cancle_pay_ppw.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        cancle_pay_ppw.setBackgroundDrawable(dw);
        // Turning clipping off lets the full-screen popup extend past the screen bounds, over the
        // system bar areas.
        cancle_pay_ppw.setClippingEnabled(false);


    }

    /**
     * Dismisses the cancel and refund popups if they were created. onDestroy calls it so these
     * popups don't outlive the activity's window.
     */
    public void dismiss() {
        if (null != cancle_pay_ppw) {
            cancle_pay_ppw.dismiss();
        }
        if (null != mRefundPop) {
            mRefundPop.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent measures time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    /**
     * Fills the header from a detail response and stores the state, product, shop contact and
     * coordinates for later clicks. A null bean hides the content and shows dl_handler. A null
     * data or OrderData throws, and the catch leaves in place whatever was already set.
     */
    private void handlerOrder(OrderDetailRespBean bean) {
        try {
            if (null != bean) {
                OrderDetailDataBean data = bean.data;
                OrderDetailBean order = data.OrderData;
                mProId = order.pro_id;
                mOrderState = data.OrderState;
                // State 4 reads as closed, 2 as paid, and any other value, including 1000, as
                // completed.
                mPayStatusTv.setText(4 == data.OrderState ? "交易关闭" : (2 == data.OrderState ? "已付款" : "交易完成"));
                if (3 == data.OrderState) {
                    Drawable drawable = ResourcesHelper.getDrawable(R.mipmap.icon_done);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set first;
                    // otherwise the icon would draw at zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPayStatusTv.setCompoundDrawables(drawable, null, null, null);
                }
                mWaitStoreHeTv.setVisibility( 1 ==order.hexiao ? View.VISIBLE : View.GONE);
                btn_verify.setVisibility(View.GONE);
                tv1_one.setText(order.companycn);
                tv1_two.setText(mProName = order.pro_name);
                tv1_three.setText(builderPrice(order.price));
                tv1_four.setText(StringHandler.format("原价：%s", StringHandler.defVal(order.markey_price, "0.00")));
                tv1_four.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // INVISIBLE hides these views but keeps their layout space. They are still filled,
                // and verifyShop reads tv1_two's text from here.
                for (View v : Arrays.asList(mStoreImg, tv1_two, tv1_three, tv1_four))
                    v.setVisibility(View.INVISIBLE);

                // The picture URL is kept as a tag so verifyShop can load it later without the
                // response.
                mStoreImg.setTag(R.id.tag_key_number, order.pro_pic);
                tv_one.setText(order.orderId);
                tv_two.setText(order.order_time);
                tv_thr.setText(StringHandler.format("x %s", order.num));
                tv_fou.setText(StringHandler.format("¥ %s", StringHandler.defVal(order.total_money, "0.00")));
                tv_fiv.setText(StringHandler.format("- %s元", StringHandler.defVal(order.sheng, "0.00")));
                // A shiji_money value that isn't numeric throws here, and the remaining fields
                // stay unset.
                tv_six.setText(builderPrice(Double.parseDouble(StringHandler.defVal(order.shiji_money, "0.00"))));
                tv_sev.setText(order.cj_time);
                // Shown only when set and not exactly "0.00"; e.g. "5.00" gives "- ¥ 5.00元", while
                // "0" does not equal "0.00" and is still shown. The row is never hidden here, so
                // otherwise it keeps its layout visibility.
                if (!StringHandler.isEmpty(order.lijian_money) && !TextUtils.equals("0.00", order.lijian_money)) {
                    tv_eight.setText(StringHandler.format("- ¥ %s元", order.lijian_money));
                    rll_eight_container.setVisibility(View.VISIBLE);
                }

                rll_seven_container.setVisibility(TextUtils.isEmpty(order.cj_time) ? View.GONE : View.VISIBLE);

                ShopBussinessBean business_info = order.business_info;

                if (null != business_info) {
                    mStoreId = business_info.bu_id;
                    tv_type.setText(business_info.goods_type);
                    tv_address.setText(business_info.address);

                    String tips = business_info.goods_remark;
                    if (!TextUtils.isEmpty(tips)) {
                        if (tips.contains("，")) {
                            SpannableStringBuilder sb = new SpannableStringBuilder(tips);
                            // Tints from the first full-width comma up to, but not including, the
                            // last character. For example, a 10-character remark with the comma at
                            // index 3 colours [3, 9).
                            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8A00")), tips.indexOf("，"), tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_tip.setText(sb);
                        } else {
                            tv_tip.setText(tips);
                        }
                        tv_tip.setVisibility(View.VISIBLE);
                    } else
                        tv_tip.setVisibility(View.GONE);
                }

                rl_one_container.setVisibility(View.VISIBLE);
                if (null != business_info) {
                    // These fields back the phone and navigation clicks. When business_info is
                    // null they keep their earlier values.
                    mPhone = business_info.mobile;
                    mAddress = business_info.address;
                    mShopName = business_info.companycn;
                    mLatitudeStore = business_info.latitude;
                    mLongitudeStore = business_info.longitude;
                }
            } else {
                rl_one_container.setVisibility(View.GONE);
                dl_handler.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * Formats the price with two decimals, then enlarges and bolds the first run of digits. For
     * example, 12.5 becomes "¥ 12.50" with "12" at 1.5× size and bold, while ".50" stays plain.
     */
    private Spannable builderPrice(double price) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(price)));
        //匹配数字
        Matcher matcher = Pattern.compile("\\d+").matcher(sb);
        if (matcher.find()) {
            //获取匹配到的数字的起始位置
            int start = matcher.start();
            int end = matcher.end();
            sb.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Opens a new verification popup on each call, filled from views and the tag that handlerOrder
     * already set, so it only has content after a detail response. Any exception while building it
     * is logged, and no popup appears.
     */
    private void verifyShop() {
        try {
            View popupWindow_view = View.inflate(mContext, R.layout.verify_shop_layout, null);
            PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tv_title = popupWindow_view.findViewById(R.id.tv_title);
            ImageView iv_image = popupWindow_view.findViewById(R.id.iv_image);
            TextView tv_package = popupWindow_view.findViewById(R.id.tv_package);
            TextView tv_number = popupWindow_view.findViewById(R.id.tv_number);
            TextView tv_tips = popupWindow_view.findViewById(R.id.tv_tips);
            EditText et_pwd = popupWindow_view.findViewById(R.id.et_pwd);
            Button bt_confirm = popupWindow_view.findViewById(R.id.bt_confirm);
            ImageView iv_close = popupWindow_view.findViewById(R.id.iv_close);

            String name = tv1_one.getText().toString();
            tv_title.setText(name);
            ImageHelper.imageLoader(mContext, iv_image, mStoreImg.getTag(R.id.tag_key_number), 3, R.mipmap.default_image);
            tv_package.setText(tv1_two.getText());
            tv_number.setText(tv_thr.getText());
            String sb = StringHandler.format("请%s输入核销密码", name);
            SpannableStringBuilder style = new SpannableStringBuilder(sb);
            // Colours the shop name inside the prompt, which starts after one leading character;
            // e.g. a name of length 3 spans [1, 4).
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 1, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tips.setText(style);

            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //光标显示 键盘弹起
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        et_pwd.setCursorVisible(true);
                    }
                    // Returning false leaves the touch to the EditText, so it still takes focus
                    // and opens the keyboard.
                    return false;
                }
            });

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_confirm:
                            mPassword = et_pwd.getText().toString().trim();
                            // A blank or all-space entry is rejected locally, and no request is
                            // sent.
                            if (TextUtils.isEmpty(mPassword))
                                ToastMgr.builder.display("请输入数字密码");
                            else {
                                queryOrderVerification(popupWindow);
                            }
                            break;
                        case R.id.iv_close:
                            SystemHelper.hideSoftKeyboard(v);
                            popupWindow.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
            bt_confirm.setOnClickListener(onClickListener);
            iv_close.setOnClickListener(onClickListener);
            popupWindow_view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back closes the popup only while it is showing; otherwise the key passes on.
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0x20000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setClippingEnabled(false);
            // Anchored at the root layout found by id. If that view isn't found, the show throws
            // and the catch logs it.
            popupWindow.showAtLocation((View) mContext.findViewById(R.id.order_details_layout), Gravity.CENTER, 0, 0);
        } catch (Exception ex) {
            Log.e(ex.toString());
        }
    }

    /**
     * Fills the product card, code and status sections and rebuilds both item lists from a
     * response. It reads mOrderState, so handlerOrder must have run first for the same bean. Both
     * lists are cleared before the null check, so a null bean returns with them empty and the
     * adapters not notified.
     */
    private void updateToPage(OrderDetailRespBean bean) {
        try {
            mData.clear();
            mCancel.clear();
            if (null == bean) return;
            boolean isRefund = false;
            try {
                // isRefund is set first, so a failure later in this block still leaves the right
                // list choice below.
                isRefund = (1000 == mOrderState);
                OrderDetailBean order = bean.data.OrderData;
                String imageUrl = order.ziTiHeXiaoPic;
                // Only states 0 to 4 show the shop and tips sections. A refund order (1000) or the
                // initial -1 hides them.
                boolean isOnce = Arrays.asList(0, 1, 2, 3, 4).contains(mOrderState);
                // Has its own try, so a bad product field doesn't stop the visibility and image
                // updates after it.
                try {
                    ImageHelper.imageLoader(mContext, iv_image, order.pro_pic, 3, R.mipmap.default_image);
                    tv_name.setText(order.pro_name);
                    tv_number.setText(StringHandler.format("x%s", order.num));
                    // Falls back from effective_time to zf_time.
                    tv_date.setText(StringHandler.format("使用有效期：%s", StringHandler.defVal(order.effective_time, StringHandler.defVal(order.zf_time))));
                    tv_price.setText(StringHandler.format("\u00a5%s", order.price));
                    tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_market_price.setText(StringHandler.format("\u00a5%s", order.markey_price));
                    tv_total.setText(StringHandler.format("小计 \u00a5 %s", order.total_money));

                    ViewHelper.INSTANCE.setVisibility(content_container, true);
                } catch (Throwable ex) {
                    Log.e(ex);
                }

                // Each view gets its own try, so one failure doesn't skip the rest. rl_container
                // is set visible again below regardless of state.
                for (View v : Arrays.asList(tips_container, type_container, tv_address, multiple_container, tv_tip, rl_container)) {
                    try {
                        ViewHelper.INSTANCE.setVisibility(v, isOnce);
                    } catch (Throwable ex) {
                        Log.e(ex);
                    }
                }

                ImageHelper.imageLoader(mContext, iv_qr, imageUrl, R.mipmap.default_image);
                ImageHelper.imageLoader(mContext, iv_status, order.verifyImage, R.mipmap.icon_verify);
                // The status image and the divider view show unless hexiao is 1.
                boolean barVisibility = !(1 == order.hexiao);
                ViewHelper.INSTANCE.setVisibility(iv_status, barVisibility);
                ViewHelper.INSTANCE.setVisibility(rl_container, true);
                ViewHelper.INSTANCE.setVisibility(view, barVisibility);
                tv_tips.setText(order.verifyTips);
            } catch (Throwable ex) {
                Log.e(ex);
            }

            // Refund orders get rows in mCancel plus refund rows in mData, and other orders get
            // only the normal rows in mData. This step runs even if the block above failed.
            if (isRefund) {
                mCancel.addAll(OrderHelper.Companion.cancel(bean));
                mData.addAll(OrderHelper.Companion.refund(bean));
            } else mData.addAll(OrderHelper.Companion.build(bean));

            if (mAdapter != null) mAdapter.notifyDataSetChanged();

            if (mCAdapter != null) mCAdapter.notifyDataSetChanged();

            // The second list and its heading appear only for refund orders.
            ViewHelper.INSTANCE.setVisibility(crv_container, isRefund);
            ViewHelper.INSTANCE.setVisibility(msg_two, isRefund);
        } catch (Throwable ex) {
            Log.e(ex);
        }

    }

    /**
     * Requests the order by mOrderId with the user ids and token held by the application. A
     * response is rendered only when StatusHandler.statusCodeHandler returns false. An error hides
     * the content and shows dl_handler.
     */
    private void queryOrderDetail() {
        HuiApplication instance = HuiApplication.getInstance();
        ApiService.queryOrderDetail(new Observer<OrderDetailRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                rl_one_container.setVisibility(View.GONE);
                dl_handler.setVisibility(View.VISIBLE);
                dismissDialog();
            }

            @Override
            public void onNext(OrderDetailRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    // handlerOrder must run first because it sets mOrderState, which updateToPage
                    // reads to choose refund or normal rows.
                    handlerOrder(bean);
                    updateToPage(bean);
                }
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), mOrderId);
    }

    /**
     * Errors and refused passwords show a message, and the popup stays open. Success requires
     * PsReturn to be exactly 1.
     */
    private void queryOrderVerification(PopupWindow popupWindow) {
        HuiApplication instance = HuiApplication.getInstance();
        // The request carries mPassword as set by the confirm click.
        ApiService.queryOrderVerification(new Observer<OrderVerificationRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
                showToast("请稍后重试");
            }

            @Override
            public void onNext(OrderVerificationRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    OrderVerificationDataBean data = bean.data;
                    if (null != data && 1 == data.PsReturn) {
                        // Other screens learn of the verified order through this local broadcast.
                        // This screen updates its own views without fetching the order again.
                        Intent intent = new Intent(ACTION_ORDER);
                        intent.putExtra(ORDER_ID, mOrderId);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        ToastMgr.builder.display("核销成功!");
                        mPayStatusTv.setText("交易完成");
                        mWaitStoreHeTv.setVisibility(View.INVISIBLE);
                        btn_verify.setVisibility(View.GONE);
                        if (null != popupWindow && popupWindow.isShowing()) popupWindow.dismiss();
                    } else {
                        ToastMgr.builder.display("核销失败");
                    }
                }
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), mOrderId, mPassword);
    }

    /**
     * Builds the phone popup with mPhone as its text and buttons to cancel or call. Unlike the
     * other popups it isn't made focusable, so the back key reaches onBackPressed, which closes
     * it.
     */
    private void initPhonePopupWindow() {
        View popupWindow_view = View.inflate(mContext, R.layout.toast_pop_layout, null);
        TextView toast_titleTv = popupWindow_view.findViewById(R.id.toast_titleTv);
        TextView toast_docTv = popupWindow_view.findViewById(R.id.toast_docTv);
        Button cancle_btn = popupWindow_view.findViewById(R.id.cancle_btn);
        Button confirm_btn = popupWindow_view.findViewById(R.id.confirm_btn);
        toast_docTv.setTextColor(mContext.getResources().getColor(R.color.orange));

        toast_titleTv.setText("联系商家");
        confirm_btn.setText("呼叫");
        toast_docTv.setText(mPhone);
        confirm_btn.setWidth(popupWindow_view.getWidth());

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneppw.dismiss();//退出
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the popup is showing. The call permission is requested first. A
                // grant places the call and closes the popup, while a denial shows a toast and
                // leaves it open.
                if (null != mPhoneppw && mPhoneppw.isShowing())
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Dials whatever mPhone holds at the moment the call is placed.
                            Uri data = Uri.parse("tel:" + mPhone);
                            intent.setData(data);
                            startActivity(intent);
                            mPhoneppw.dismiss();//拨号
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast("已拒绝该权限");
                        }
                    });
            }
        });
        // 创建弹窗
        mPhoneppw = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        mPhoneppw.setBackgroundDrawable(dw);
        mPhoneppw.setClippingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Closes an open phone popup first; only when none is showing does back leave the screen.
        if (null != mPhoneppw && mPhoneppw.isShowing()) mPhoneppw.dismiss();
        else super.onBackPressed();
    }
}
