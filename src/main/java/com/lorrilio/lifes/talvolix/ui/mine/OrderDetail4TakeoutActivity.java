/*
 * Shows one order's detail screen. It reads the order id from the launching Intent, fetches the
 * detail through ApiService, and fills a line-item list plus many price and info rows. It also
 * offers navigation to the shop, calling the store, and a pickup verification step. init sets up
 * the title and the list adapter before queryOrderDetail runs; on success that query appends the
 * line items and then hands the response to handlerOrder. handlerOrder stores the order in
 * mOrderData and, for pickup orders, the store phone in mTel, and the click handlers read both
 * later. Verification opens a popup, keeps the typed password in mPassword and, on success,
 * broadcasts a refresh and closes the screen.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.DinnerInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderVerificationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderDetailDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderVerificationDataBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;
import com.zyp.cardview.YcCardView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observer;

/**
 * Relies on members inherited from BaseActivity, such as mContext, showDialog, dismissDialog,
 * showToast, toActivity, netType and performRequestPermissions, together with its getContentViewId
 * and init hooks.
 */
public class OrderDetail4TakeoutActivity extends BaseActivity {

    /**
     * Bound by the ViewBinder; every id listed here must exist in the inflated layout, or binding
     * fails.
     */
    @BindView(R.id.ll_container)
    View ll_container;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.tab_image_back)
    ImageView tabImageBack;
    @BindView(R.id.tab_text)
    TextView tabText;
    @BindView(R.id.iv_left_top)
    ImageView ivLeftTop;
    @BindView(R.id.tab_next)
    TextView tabNext;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    @BindView(R.id.bg_rel)
    RelativeLayout bgRel;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.pay_status_tv)
    TextView payStatusTv;
    @BindView(R.id.wait_store_heTv)
    TextView waitStoreHeTv;
    @BindView(R.id.top_bg)
    RelativeLayout topBg;
    @BindView(R.id.storeNameTv)
    TextView storeNameTv;
    @BindView(R.id.rv_sale)
    ScrollRecyclerView rvSale;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.rll_total_container)
    RelativeLayout rllTotalContainer;
    @BindView(R.id.info_left_one)
    TextView infoLeftOne;
    @BindView(R.id.info_right_one)
    TextView infoRightOne;
    @BindView(R.id.rll_info_one_container)
    LinearLayout rllInfoOneContainer;
    @BindView(R.id.info_left_two)
    TextView infoLeftTwo;
    @BindView(R.id.info_right_two)
    TextView infoRightTwo;
    @BindView(R.id.rll_info_two_container)
    LinearLayout rllInfoTwoContainer;
    @BindView(R.id.info_left_three)
    TextView infoLeftThree;
    @BindView(R.id.info_right_three)
    TextView infoRightThree;
    @BindView(R.id.rll_info_three_container)
    LinearLayout rllInfoThreeContainer;
    /**
     * The numbered rows' right texts receive the order id, times, counts and money lines in
     * handlerOrder; the left texts are not changed in this class.
     */
    @BindView(R.id.msg_right_one)
    TextView msgRightOne;
    @BindView(R.id.msg_left_one)
    TextView msgLeftOne;
    @BindView(R.id.rll_one_container)
    RelativeLayout rllOneContainer;
    @BindView(R.id.msg_right_two)
    TextView msgRightTwo;
    @BindView(R.id.msg_left_two)
    TextView msgLeftTwo;
    @BindView(R.id.rll_two_container)
    RelativeLayout rllTwoContainer;
    @BindView(R.id.msg_right_thr)
    TextView msgRightThr;
    @BindView(R.id.msg_left_thr)
    TextView msgLeftThr;
    @BindView(R.id.rll_three_container)
    RelativeLayout rllThreeContainer;
    @BindView(R.id.msg_right_fou)
    TextView msgRightFou;
    @BindView(R.id.msg_left_fou)
    TextView msgLeftFou;
    @BindView(R.id.rll_four_container)
    RelativeLayout rllFourContainer;
    @BindView(R.id.msg_right_fiv)
    TextView msgRightFiv;
    @BindView(R.id.msg_left_fiv)
    TextView msgLeftFiv;
    @BindView(R.id.rll_five_container)
    RelativeLayout rllFiveContainer;
    @BindView(R.id.msg_right_six)
    TextView msgRightSix;
    @BindView(R.id.msg_left_six)
    TextView msgLeftSix;
    @BindView(R.id.rll_six_container)
    RelativeLayout rllSixContainer;
    @BindView(R.id.msg_right_sev)
    TextView msgRightSev;
    @BindView(R.id.msg_left_sev)
    TextView msgLeftSev;
    @BindView(R.id.rll_seven_container)
    RelativeLayout rllSevenContainer;
    @BindView(R.id.rll_ele_container)
    RelativeLayout rllEleContainer;
    @BindView(R.id.msg_right_eig)
    TextView msgRightEig;
    @BindView(R.id.msg_left_eig)
    TextView msgLeftEig;
    @BindView(R.id.rll_eight_container)
    RelativeLayout rllEightContainer;
    @BindView(R.id.msg_right_nin)
    TextView msgRightNin;
    @BindView(R.id.msg_left_nin)
    TextView msgLeftNin;
    @BindView(R.id.rll_nine_container)
    RelativeLayout rllNineContainer;
    @BindView(R.id.msg_right_ten)
    TextView msgRightTen;
    @BindView(R.id.msg_right_ele)
    TextView msgRightEle;
    @BindView(R.id.msg_left_ten)
    TextView msgLeftTen;
    @BindView(R.id.rll_ten_container)
    RelativeLayout rllTenContainer;
    @BindView(R.id.msg_right_ton)
    TextView msgRightTon;
    @BindView(R.id.msg_left_ton)
    TextView msgLeftTon;
    @BindView(R.id.rll_tone_container)
    RelativeLayout rllToneContainer;
    /**
     * hexiaobtn is hidden in handlerOrder; the verification action goes through btnHexiao instead.
     */
    @BindView(R.id.hexiaobtn)
    Button hexiaobtn;
    @BindView(R.id.refunbtn)
    Button refunbtn;
    @BindView(R.id.dl_handler)
    DefaultLayout dlHandler;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.order_details_layout)
    RelativeLayout orderDetailsLayout;
    /**
     * These two rows are made visible only when orderTypeNumber matches 18 and the matching fee is
     * present.
     */
    @BindView(R.id.rll_twl_container)
    RelativeLayout rllTwlContainer;
    @BindView(R.id.msg_right_twl)
    TextView msgRightTwl;
    @BindView(R.id.rll_thl_container)
    View rllThlContainer;
    @BindView(R.id.msg_right_thl)
    TextView msgRightThl;
    @BindView(R.id.ll_one_container)
    View ll_one_container;
    @BindView(R.id.ll_two_container)
    View ll_two_container;
    @BindView(R.id.info_right_five)
    TextView info_right_five;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.info_right_six)
    TextView info_right_six;
    @BindView(R.id.iv_dispatch)
    ImageView iv_dispatch;
    @BindView(R.id.info_left_five)
    TextView info_left_five;
    @BindView(R.id.tv_dispatch_time)
    TextView tv_dispatch_time;
    @BindView(R.id.ll_dispatch_time)
    LinearLayout ll_dispatch_time;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_go)
    ImageView iv_go;

    /**
     * The tv and rl pairs one to six form the fee breakdown. handlerOrder fills or hides rows one,
     * three, five and six, and leaves two and four as they are.
     */
    @BindView(R.id.v_divider) View v_divider;
    @BindView(R.id.tv_one) TextView tvOne;
    @BindView(R.id.tv_left_one) TextView tvLeftOne;
    @BindView(R.id.rl_one) RelativeLayout rlOne;
    @BindView(R.id.tv_two) TextView tvTwo;
    @BindView(R.id.tv_left_two) TextView tvLeftTwo;
    @BindView(R.id.rl_two) RelativeLayout rlTwo;
    @BindView(R.id.tv_three) TextView tvThree;
    @BindView(R.id.tv_left_three) TextView tvLeftThree;
    @BindView(R.id.rl_three) RelativeLayout rlThree;
    @BindView(R.id.tv_four) TextView tvFour;
    @BindView(R.id.tv_left_four) TextView tvLeftFour;
    @BindView(R.id.rl_four) RelativeLayout rlFour;
    @BindView(R.id.tv_five) TextView tvFive;
    @BindView(R.id.tv_left_five) TextView tvLeftFive;
    @BindView(R.id.rl_five) RelativeLayout rlFive;
    @BindView(R.id.tv_six) TextView tvSix;
    @BindView(R.id.tv_left_six) TextView tvLeftSix;
    @BindView(R.id.rl_six) RelativeLayout rlSix;
    @BindView(R.id.tv_phone) TextView tvPhone;
    /**
     * The pickup block, shown as a whole through llSelfInfo only when the order has isZiTi set.
     */
    @BindView(R.id.cardView_in) YcCardView cardViewIn;
    @BindView(R.id.tv_self_hint) TextView tvSelfHint;
    @BindView(R.id.tv_self) TextView tvSelf;
    @BindView(R.id.ll_self) LinearLayout llSelf;
    @BindView(R.id.tv_self_address_hint) TextView tvSelfAddressHint;
    @BindView(R.id.tv_self_address) TextView tvSelfAddress;
    @BindView(R.id.ll_self_address) LinearLayout llSelfAddress;
    @BindView(R.id.ll_self_info) LinearLayout llSelfInfo;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_map) TextView tvMap;
    @BindView(R.id.iv_qrCode) ImageView ivQrCode;
    @BindView(R.id.btn_hexiao) Button btnHexiao;
    @BindView(R.id.cardView_out) YcCardView cardViewOut;
    /**
     * Made visible only for orders in state 3.
     */
    @BindView(R.id.rl_time_done) RelativeLayout rlTimeDone;
    @BindView(R.id.tv_time_done) TextView tvTimeDone;
    @BindView(R.id.tv_qr_done) TextView  tvQrDone;
    @BindView(R.id.iv_qr_top) ImageView ivQrTop;

    /**
     * Null until handlerOrder runs; the navigation case and verifySelf both read it.
     */
    private OrderDetailBean mOrderData;
    private String mOrderId;
    /**
     * Backs the line-item adapter. It is final so the adapter always sees the same list, and it is
     * appended to by queryOrderDetail.
     */
    private final List<DinnerInfoBean> mDinnerInfoBeans = new ArrayList<>();
    private RecyclerAdapter mRecyclerAdapter;
    private int mOrderType;
    /**
     * Set only for pickup orders. When it is null or empty, the phone button shows a no-contact
     * toast.
     */
    private String mTel;
    /**
     * Carries the trimmed password from the verify click to queryOrderVerification, which sends
     * it.
     */
    private String mPassword;

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_takeout_layout;
    }

    /**
     * The order of steps matters: the ids come from the intent before queryOrderDetail sends
     * mOrderId, and initSale creates mRecyclerAdapter before the response handler calls
     * notifyDataSetChanged on it.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        // A missing extra leaves mOrderId null, and it is passed to the query as is.
        mOrderId = getIntent().getStringExtra("order_id");
        mOrderType = getIntent().getIntExtra("order_type", 0);
        bgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tabImageBack.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        // Sets the fixed title text, which means "order details".
        tabText.setText("订单详情");
        initSale();
        queryOrderDetail();
    }

    private void initSale() {
        // A vertical list whose adapter reads mDinnerInfoBeans directly for both the count and the
        // binding.
        rvSale.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new RecyclerAdapter(mContext) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with the parent but not attached, so the RecyclerView's layout params
                // apply and the RecyclerView attaches the row itself.
                View itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.order_detail_takeout_item, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only Holder instances are bound; any other holder is left as it was.
                if (holder instanceof Holder) {
                    ((Holder) holder).update(mDinnerInfoBeans, position);
                }
            }

            @Override
            public int getItemCount() {
                return mDinnerInfoBeans.size();
            }

            // Finds each row's views once per inflated row, so update only has to set data.
            class Holder extends RecyclerHolder {
                private ImageView iv_left;
                private RelativeLayout rlPrice;
                private TextView tv_one;
                private TextView tv_one_two;
                private TextView tv_two_one;
                private TextView tv_two;
                private TextView tv_three;
                private TextView tv_four;
                private TextView tv_five;
                private TextView tv_red;

                public Holder(View itemView) {
                    super(itemView);
                    iv_left = itemView.findViewById(R.id.iv_left);
                    tv_one = itemView.findViewById(R.id.tv_one);
                    tv_one_two = itemView.findViewById(R.id.tv_one_two);
                    tv_two = itemView.findViewById(R.id.tv_two);
                    tv_two_one = itemView.findViewById(R.id.tv_two_one);
                    tv_three = itemView.findViewById(R.id.tv_three);
                    tv_four = itemView.findViewById(R.id.tv_four);
                    tv_five = itemView.findViewById(R.id.tv_five);
                    tv_red = itemView.findViewById(R.id.tv_red);
                    rlPrice = itemView.findViewById(R.id.rl_price);
                }

                @Override
                public BaseBean update(Collection list, int position) {
                    // The passed list is ignored; the bean is read from mDinnerInfoBeans at the
                    // given position and returned.
                    final DinnerInfoBean bean = mDinnerInfoBeans.get(position);
                    imageLoader(iv_left, bean.pic);
                    tv_one.setText(bean.title);
                    // An empty param hides tv_five but keeps its space, because INVISIBLE is used.
                    // A null param counts as non-empty, so tv_five stays visible with blank text.
                    if (!"".equals(bean.param)) {
                        tv_five.setVisibility(View.VISIBLE);
                        tv_five.setText(bean.param);
                    } else {
                        tv_five.setVisibility(View.INVISIBLE);
                    }
                    // rlPrice is hidden on every bind while still taking up its space in the row.
                    rlPrice.setVisibility(View.INVISIBLE);
                    // The quantity gets an x prefix, for example x2 for a num of 2; the unit price
                    // and the subtotal follow with a yuan sign.
                    tv_one_two.setText(StringHandler.format("x%s",bean.num));
                    tv_three.setText(StringHandler.format("¥%s",bean.price));
                    tv_four.setText(StringHandler.format("小计：¥%s",bean.total_price));
                    return bean;
                }
            }
        };
        rvSale.setAdapter(mRecyclerAdapter);
    }

    /**
     * One handler serves the five views wired by the binder; the branch is chosen by view id.
     */
    @OnClick({R.id.tab_image_back, R.id.tv_phone, R.id.tv_map, R.id.btn_hexiao, R.id.iv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tv_phone:
                // This checks mTel, not mOrderData, so for non-pickup orders, or before the detail
                // loads, only the toast appears.
                if (!TextUtils.isEmpty(mTel)) {
                    // The popup is built once and reused. An existing one is dismissed first and
                    // then shown again, centred over the decor view.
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
            case R.id.tv_map:
            case R.id.iv_go:
                // 导航
                if (netType() == 0) { // 网络
                    // A netType of 0 is treated as offline, and handling stops here with the
                    // network message.
                    showToast(StringUtils.getNetString());
                } else {
                    // Both shop coordinates must be non-empty and must parse as numbers; otherwise
                    // the user is asked to retry later.
                    if (mOrderData != null && (!TextUtils.isEmpty(mOrderData.longitude) && !TextUtils.isEmpty(mOrderData.latitude))) {
                        double latitude = HuiApplication.getInstance().getLatitude();
                        // The user's last known position from the application is measured against
                        // the shop, passing longitude before latitude for each point. The text is
                        // then cut at two decimals: 3.14159 has its dot at index 1, so the end is
                        // min(7, 4) = 4, giving 3.14, while 2.5 keeps all three characters.
                        String distance = String.valueOf(MapHelper.getDistance(HuiApplication.getInstance().getLongitude(),
                                latitude, Double.parseDouble(mOrderData.longitude),
                                Double.parseDouble(mOrderData.latitude)));
                        // 保留最多两位小数
                        distance = distance.substring(0, Math.min(distance.length(), distance.indexOf(".") + 3));
                        // The five values are matched by position to the keys lo, la, add, name
                        // and distance that MapActivity receives.
                        toActivity(MapActivity.class, new String[]{mOrderData.longitude, mOrderData.latitude, mOrderData.shop_address, mOrderData.shop_name, distance}, new String[]{"lo", "la", "add", "name", "distance"});
                    } else {
                        showToast("请稍后重试");
                    }
                }
                break;
            case R.id.btn_hexiao:
                // Opens the verification popup. For completed orders, handlerOrder has already
                // made btn_hexiao unclickable.
                verifySelf();
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every call, showing the pickup QR image, store and time
     * from mOrderData. Any exception while building, including a null mOrderData, is logged and no
     * popup appears.
     */
    private void verifySelf() {
        try {
            @SuppressLint("InflateParams")
            View layout = View.inflate(mContext, R.layout.verify_self_layout, null);
            final PopupWindow popupWindow = new PopupWindow(layout,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            TextView tvTitle = layout.findViewById(com.talvolix.baselib.R.id.tv_title);
            ImageView ivQrCode = layout.findViewById(R.id.iv_qrCode);
            TextView tvStore = layout.findViewById(R.id.tv_name);
            TextView tvTime = layout.findViewById(R.id.tv_time);
            final EditText et_pwd = layout.findViewById(R.id.et_pwd);
            Button btnVerify = layout.findViewById(R.id.btn_verify);
            ImageView ivCancel = layout.findViewById(R.id.iv_cancel);

            GlideImgManager.loadImage(mContext, mOrderData.ziTiHeXiaoPic, ivQrCode);
            tvStore.setText("提货门店: " + mOrderData.store_name);
            tvTime.setText("提货时间: " + mOrderData.ziTiToShopTimeStr);
            // Shows the cursor on touch down; returning false lets the EditText still handle the
            // touch for focus and typing.
            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        et_pwd.setCursorVisible(true);
                    }
                    return false;
                }
            });
            // Shared by the verify and cancel buttons; any view other than btn_verify is treated
            // as cancel, which hides the keyboard and closes the popup.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btn_verify) {
                        mPassword = et_pwd.getText().toString().trim();
                        // An empty or whitespace-only entry stops here with a prompt, and no
                        // request is sent.
                        if (TextUtils.isEmpty(mPassword)) {
                            ToastMgr.builder.display("请输入核销密码");
                            return;
                        }
                        // The popup is passed along so that a successful verification can close
                        // it.
                        queryOrderVerification(popupWindow);
                    } else {
                        SystemHelper.hideSoftKeyboard(v);
                        popupWindow.dismiss();
                    }
                }
            };
            btnVerify.setOnClickListener(onClickListener);
            ivCancel.setOnClickListener(onClickListener);
            // Back closes the popup. The layout receives keys only because the popup is made
            // focusable below.
            layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Focusable so the password field can take input and the key listener above receives
            // Back.
            popupWindow.setFocusable(true);
            // A translucent black backdrop behind the popup content.
            ColorDrawable drawable = new ColorDrawable(0x20000000);
            popupWindow.setBackgroundDrawable(drawable);
            // Clipping is turned off so the full-screen popup may extend past the screen edges,
            // for example under the status bar.
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation((View) mContext.findViewById(R.id.order_details_layout), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Sends the user ids, token, mOrderId and mPassword. No progress dialog is shown, and onError
     * only logs and toasts, leaving the popup open for another try.
     */
    private void queryOrderVerification(final PopupWindow popupWindow) {
        HuiApplication app = HuiApplication.getInstance();
        ApiService.queryOrderVerification(new Observer<OrderVerificationRespBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
                showToast("请稍后重试");
            }

            @Override
            public void onNext(OrderVerificationRespBean respBean) {
                Log.e(respBean);
                if (respBean != null && respBean.isSuccessful()) {
                    OrderVerificationDataBean data = respBean.data;
                    // Only a PsReturn of 1 counts as verified. Any other value, or missing data,
                    // shows the failure toast and keeps the popup open.
                    if (data != null && 1 == data.PsReturn) {
                        // 核销成功，广播通知订单刷新
                        Intent intent = new Intent("com.life.order");
                        // The order id is sent under Order_Details_Activity.ORDER_ID so that a
                        // receiver of the com.life.order action can tell which order to refresh.
                        intent.putExtra(Order_Details_Activity.ORDER_ID, mOrderId);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        ToastMgr.builder.display("核销成功");
                        // Dismissed before finish so the popup is not left attached to the closing
                        // activity's window.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        finish();
                    } else {
                        ToastMgr.builder.display("核销失败");
                    }
                } else {
                    // A null or unsuccessful response is handed to StatusHandler together with the
                    // activity context.
                    StatusHandler.statusCodeHandler(mContext, respBean);
                }
            }
        }, app.getUserId_2(), app.getzUserId(), app.getTocken(), mOrderId, mPassword);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking; this call must stay paired with the one in onResume.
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
    }

    /**
     * Called only after the line items have been appended. A null response hides the content and
     * shows dlHandler. Otherwise it stores the order, sets the status and fee rows, and at the end
     * swaps dlHandler for the content.
     */
    private void handlerOrder(OrderDetailRespBean respBean) {
        if (respBean == null) {
            ll_container.setVisibility(View.GONE);
            dlHandler.setVisibility(View.VISIBLE);
            return;
        }
        OrderDetailDataBean data = respBean.data;
        // The same object is kept as mOrderData, which the navigation and verification handlers
        // read later.
        OrderDetailBean detail = data.OrderData;
        mOrderData = detail;
        // State 4 gives the closed label, 2 the paid label, and any other value the completed
        // label; only state 3 below also adds the icon and the deal time.
        payStatusTv.setText(4 == data.OrderState ? "交易关闭" : 2 == data.OrderState ? "已付款" : "交易完成");
        // 交易完成：显示完成图标和成交时间
        if (3 == data.OrderState) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_done);
            // setCompoundDrawables draws nothing without explicit bounds, so they are set here to
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            payStatusTv.setCompoundDrawables(drawable, null, null, null);
            tvTimeDone.setText(mOrderData.cj_time);
            rlTimeDone.setVisibility(View.VISIBLE);
        }
        // The waiting-for-store text is always hidden once data arrives.
        waitStoreHeTv.setVisibility(View.GONE);
        storeNameTv.setText(detail.store_name);
        String shiji_money = detail.shiji_money;
        String packTotalPrice = detail.packTotalPrice;
        String ziTiSubPrice = detail.ziTiSubPrice;
        String use_balance = detail.use_balance;
        String sheng = detail.sheng;
        String lijian_money = detail.lijian_money;

        // An empty shiji_money hides the total. Otherwise builderTotalPrice adds the label in
        // front and enlarges the whole-number part.
        if (!TextUtils.isEmpty(shiji_money)) {
            totalPrice.setText(builderTotalPrice(shiji_money));
        } else {
            totalPrice.setVisibility(View.GONE);
        }
        // The remarks are shown with their carriage returns removed.
        infoRightThree.setText(replaceR(detail.remarks));
        info_right_five.setText(detail.store_method);
        // 自提方式相关信息
        if (detail.isZiTi != 0) {
            // A non-zero isZiTi marks a pickup order; only then are the pickup fields and mTel
            // filled.
            tvSelf.setText(detail.ziTiToShopTimeStr);
            tvSelfAddress.setText(detail.ziTiAddress);
            tvDistance.setText(detail.ziTiKMStr);
            ImageHelper.imageLoader(mContext, ivQrCode, detail.ziTiHeXiaoPic);
            mTel = detail.store_tel;
            // An empty ziTiButton leaves the button with its layout text.
            if (!TextUtils.isEmpty(detail.ziTiButton)) {
                btnHexiao.setText(detail.ziTiButton);
            }
            if (3 == data.OrderState) {
                // For a completed pickup order the button is greyed and made unclickable after the
                // binder's listener was set, so taps no longer reach onClick. The done badge and
                // the top QR image appear as well.
                btnHexiao.setBackgroundResource(R.drawable.shape_solid_grey);
                btnHexiao.setClickable(false);
                tvQrDone.setVisibility(View.VISIBLE);
                ivQrTop.setVisibility(View.VISIBLE);
            }
            llSelfInfo.setVisibility(View.VISIBLE);
        } else {
            llSelfInfo.setVisibility(View.GONE);
        }
        // 包装费
        if (!StringHandler.isEmptyOrZero(packTotalPrice)) {
            tvOne.setText(StringHandler.format("¥%s", packTotalPrice));
        } else {
            // The package fee row is hidden when isEmptyOrZero reports the fee as empty or zero.
            rlOne.setVisibility(View.GONE);
        }
        // 自提最高减
        if (0 == detail.isZiTi || StringHandler.isEmptyOrZero(ziTiSubPrice)) {
            // Hidden for non-pickup orders even when ziTiSubPrice has a value.
            rlThree.setVisibility(View.GONE);
        } else {
            tvThree.setText(StringHandler.format("- ¥%s", ziTiSubPrice));
        }
        // 立减红包
        if (StringHandler.isEmptyOrZero(lijian_money)) {
            // The instant-discount row and the balance row below follow the same empty-or-zero
            // rule.
            rlFive.setVisibility(View.GONE);
        } else {
            tvFive.setText(StringHandler.format("- ¥%s", lijian_money));
        }
        // 余额抵现
        if (StringHandler.isEmptyOrZero(use_balance)) {
            rlSix.setVisibility(View.GONE);
        } else {
            tvSix.setText(StringHandler.format("- ¥%s", use_balance));
        }

        // The remaining detail rows are filled unconditionally, so a null value leaves its text
        // blank.
        msgRightOne.setText(detail.orderId);
        msgRightTwo.setText(detail.order_time);
        msgRightThr.setText(detail.payment_id);
        msgRightFou.setText(detail.zf_order_id);
        msgRightFiv.setText(detail.zf_time);
        msgRightSix.setText(StringHandler.format("x %s", detail.num));
        msgRightSev.setText(StringHandler.format("¥ %s", detail.total_money));
        // use_balance is passed as is here, without the 0.00 default that sheng gets on the next
        // line.
        msgRightEig.setText(StringHandler.format("- ¥ %s元", use_balance));
        msgRightNin.setText(StringHandler.format("- ¥ %s元",
                StringHandler.defVal(sheng, "0.00")));
        // A non-numeric shiji_money is logged and leaves msgRightTen unset; the rest of the screen
        // still fills.
        try {
            msgRightTen.setText(builderPrice(Double.parseDouble(StringHandler
                    .defVal(shiji_money, "0.00"))));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // Only an empty value or the exact text 0.00 hides this row. Row five above uses
        // isEmptyOrZero instead.
        if (!TextUtils.isEmpty(lijian_money) && !"0.00".equals(lijian_money)) {
            rllEleContainer.setVisibility(View.VISIBLE);
            msgRightEle.setText(StringHandler.format("- ¥ %s元", lijian_money));
        } else {
            rllEleContainer.setVisibility(View.GONE);
        }
        hexiaobtn.setVisibility(View.GONE);
        sc.setVisibility(View.VISIBLE);
        // Wrapped so that any failure while filling the fee rows is logged and the content is
        // still revealed by the two lines after the block.
        try {
            // 外卖订单显示配送费和包装费
            if (StringHandler.equals(detail.orderTypeNumber, 18)) {
                if (!StringHandler.isEmpty(detail.peisong_money)) {
                    msgRightTwl.setText(StringHandler.format("+ ¥ %s元", detail.peisong_money));
                    rllTwlContainer.setVisibility(View.VISIBLE);
                }
                if (!StringHandler.isEmpty(detail.packTotalPrice)) {
                    msgRightThl.setText(StringHandler.format("+ ¥ %s元", detail.packTotalPrice));
                    rllThlContainer.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // The content is revealed only after every row has been set.
        ll_container.setVisibility(View.VISIBLE);
        dlHandler.setVisibility(View.GONE);
    }

    /**
     * Removes every carriage return, so a remark of "a\r\nb" shows as "a\nb"; defVal is applied
     * first.
     */
    private String replaceR(String remarks) {
        return StringHandler.defVal(remarks).replaceAll("\r", "");
    }

    /**
     * Text that cannot be parsed leaves v at 0, so the total reads 0.00. The black span covers
     * only the price. The label inserted at index 0 afterwards falls outside it because an
     * exclusive span does not grow at its start, so the label keeps the view's own colour.
     */
    private Spannable builderTotalPrice(String fianlMoney) {
        double v = 0;
        try {
            v = Double.parseDouble(fianlMoney);
        } catch (Exception e) {
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(builderPrice(v));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF000000);
        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, "实际付款：");
        return builder;
    }

    private Spannable builderPrice(double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // DecimalFormat "0.00" always gives two decimals, so 12.5 becomes 12.50 and 3 becomes
        // 3.00.
        builder.append(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(price)));
        // Only the first run of digits is styled, enlarged 1.5 times and bolded: for the text ¥
        // 12.50 that run is 12, and .50 stays at normal size.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int start = matcher.start();
            int end = matcher.end();
            RelativeSizeSpan span = new RelativeSizeSpan(1.5f);
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    // 外卖跳转
    public static void startActivity(String orderId) {
        // Starts the screen from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // added: starting an activity from a non-activity context requires it. order_type is left
        // out, so init reads 0.
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, OrderDetail4TakeoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * The same as the overload above, but it also passes order_type.
     */
    public static void startActivity(String orderId, int orderType) {
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, OrderDetail4TakeoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", orderType);
        context.startActivity(intent);
    }

    private void queryOrderDetail() {
        // The progress dialog stays up until onCompleted or onError dismisses it.
        showDialog();
        HuiApplication app = HuiApplication.getInstance();
        ApiService.queryOrderDetail(new Observer<OrderDetailRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(OrderDetailRespBean respBean) {
                Log.e(respBean);
                if (respBean != null && respBean.isSuccessful()) {
                    // The line items are appended and the adapter refreshed before handlerOrder
                    // fills the rest of the screen.
                    List<DinnerInfoBean> list = respBean.data.OrderData.DinnerInfo;
                    mDinnerInfoBeans.addAll(list);
                    mRecyclerAdapter.notifyDataSetChanged();
                    handlerOrder(respBean);
                } else {
                    // On failure handlerOrder is not called, so the content keeps its initial
                    // layout state.
                    StatusHandler.statusCodeHandler(mContext, respBean);
                }
            }
        }, app.getUserId_2(), app.getzUserId(), app.getTocken(), mOrderId);
    }

    /**
     * Built lazily by initPhonePopupWindow on the first phone tap, then reused.
     */
    private PopupWindow mPhoneppw;

    /**
     * The number shown is copied from mTel when the popup is first built, while the call reads
     * mTel again when it is confirmed. The popup is not made focusable, so Back goes to
     * onBackPressed.
     */
    private void initPhonePopupWindow() {
        View layout = View.inflate(mContext, R.layout.toast_pop_layout, null);
        TextView tvTitle = layout.findViewById(R.id.toast_titleTv);
        TextView tvDoc = layout.findViewById(R.id.toast_docTv);
        final Button btnCancel = layout.findViewById(R.id.cancle_btn);
        final Button btnConfirm = layout.findViewById(R.id.confirm_btn);
        tvDoc.setTextColor(mContext.getResources().getColor(R.color.orange));
        tvTitle.setText("联系商家");
        btnConfirm.setText("呼叫");
        tvDoc.setText(mTel);
        btnConfirm.setWidth(layout.getWidth());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneppw.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request and the call proceed only while the popup is showing.
                if (mPhoneppw != null && mPhoneppw.isShowing()) {
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // ACTION_CALL dials straight away, which is why the dial permission is
                            // requested first.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + mTel);
                            intent.setData(data);
                            startActivity(intent);
                            mPhoneppw.dismiss();
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast("已拒绝该权限");
                        }
                    });
                }
            }
        });
        // Full screen with the same translucent backdrop as the verification popup.
        mPhoneppw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable drawable = new ColorDrawable(0x20000000);
        mPhoneppw.setBackgroundDrawable(drawable);
        mPhoneppw.setClippingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back closes the phone popup first if it is showing; only a further Back leaves the
        // screen.
        if (mPhoneppw != null && mPhoneppw.isShowing()) {
            mPhoneppw.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
