/*
 * Runs a store checkout screen in two modes chosen by the server's type field. Mode 0 prices a
 * typed amount with an optional undiscounted part, store discount, lijian deduction, voucher,
 * coupon, balance and card. Mode 1 prices quantities of listed items as integers in hundredths of
 * a yuan. The presenter fills mDataBean through showData(FavorPayData) and mConfirmOrderDataBean
 * through showData(ConfirmOrderRespBean), and calcPrice does nothing until the latter arrives.
 * Each edit, checkbox toggle or quantity tap calls calcPrice, whose show methods pass results
 * through fields, so mCalcDiscount, mAlonePrice and mVoucherBean must be set before mCalcPayPrice,
 * which the card and payment rows read. The pay button sends toPay or toPay4Speed, and showPayInfo
 * either opens the success screen for a balance payment or hands off to WeChat or Alipay, whose
 * success returns through PayResultListener and MyHandler.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.FavorPayData;
import com.lorrilio.lifes.talvolix.entity.FavorPayFigyreData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ConfirmOrderDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MonthCarBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaySpeedBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopsListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.VoucherBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ConfirmOrderRespBean;
import com.lorrilio.lifes.talvolix.override.helper.NotificationPayHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PaySpeedAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PhoneBillCouponAdapter;
import com.lorrilio.lifes.talvolix.ui.mine.PaySuccActivity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TestFavorPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, FavorPayContract.FavorPayView, PayResultListener {
    /**
     * Largest amount the first input accepts; hasBeyond compares against it, and the first watcher
     * trims input that goes past it.
     */
    private final int MAX_VALUE = 999999;
    public LinearLayout mNotPutLayout;
    public CheckBox mCheckBox;
    public CheckBox mCheckBoxVip;
    /**
     * Index 0 holds the total amount and index 1 the part that calcPayPrice adds back without
     * discount; index 1 only counts while mCheckBox is checked, as getTwoPrice shows.
     */
    public List<EditText> mFavorEditText;
    public TextView mFavor;
    public TextView mTitleTv;
    public ImageView mBackImg;
    public RelativeLayout mBgRel;
    public TextView tv_tip;
    public LinearLayout ll_tip;
    public View put_view;
    RelativeLayout rl_wxpay;
    RelativeLayout rl_alipay;
    ImageView iv_wxpay;
    ImageView iv_alipay;
    RelativeLayout rl_pay;
    FavorPayData.DataBean.ShopsListBean shops_list;
    TextView storeIconTv;
    ImageView storeImg;
    TextView storeNameTv;
    TextView storeAddTv;
    Button favor_btn;
    TextView favor_priceOne;
    TextView favor_priceTv;
    TextView priceTv;
    TextView tvCouponTitle;
    TextView tvCouponDetail;
    TextView tvCouponSave;
    TextView tv_tips;
    TextView zheTv;
    View favorLayout;
    View view_bg;
    private FavorPayPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Read from the isDiscount extra; the value "2" sets mHasVip, and init parses it with
     * Integer.parseInt, so it must be numeric.
     */
    private String mDiscount = "0";
    /**
     * Never changed in this class, so init always passes 0 to getData.
     */
    private String mPayType = "0";
    private boolean mHasVip;
    private boolean isData = false;
    private int isVip;
    private String vipDiscount = "";
    // 透传字段
    private String mBusId;
    /**
     * Stays "-1" when the screen is opened through startActivity below, which puts no storeId
     * extra.
     */
    private String mStoreId;
    private String mLastMoney;

    /**
     * Copied from monthcard_is_open; 1 shows the card row and lets the card checkbox change the
     * discount and prices.
     */
    private int mVipOpen;
    /**
     * Mirrors mCheckBoxVip; onCheckedChanged sets it before calling calcPrice, which reads it in
     * most steps.
     */
    private boolean mVipStatus;
    /**
     * Ten-based discount from the store's vip_discount, refreshed on every showOrderDiscount;
     * prices multiply it by 0.1, so 8.5 charges 85 percent.
     */
    private double mVipDiscount;
    /**
     * Sum of ddlj_money times quantity over the chosen items, in hundredths, rebuilt by
     * getSumMoney4Speed and capped by getLijianMoney.
     */
    private int mLijianMoney;

    private boolean isCou;
    private boolean isBalance;

    // 图标打开箭头
    private boolean isOpen;
    LinearLayout ll_pay_discount;
    View rl_alone_container1;
    TextView tv_alone_desc1;
    TextView tv_alone_price1;

    TextView favor_priceTwo;
    TextView favor_priceThr;
    TextView favor_redu_oneTv;
    TextView favor_redu_TwoTv;
    TextView favor_redu_ThrTv;

    private String endTime = "0";
    private double man;
    boolean isCard = false;
    private int store_id;
    private int yh_way;
    private double mMoney;
    // mType 0:普通类型的 1:加速类型的
    private int mType;
    /**
     * Mode 1 amounts in this group are integers in hundredths; twoYuanDecimal turns them into yuan
     * strings for display and for toPay4Speed.
     */
    private int sumMoney;
    private int lijianMoney;
    /**
     * Total quantity across all item rows; the pay button is enabled only while it is above zero.
     */
    private int mNum;
    private int mBalance;
    private int payMoney;
    RecyclerView rv_pay_speed;
    private PaySpeedAdapter mPayAdapter;
    private List<PaySpeedBean> mSpeedlist = new ArrayList<>();
    /**
     * Ids and quantities of rows with a positive count, rebuilt on each getSumMoney4Speed and sent
     * as JSON when paying in mode 1.
     */
    private List<PayBean> mPaylist = new ArrayList<>();
    /**
     * Coupons copied from phoneGain; hasCouponHide treats an empty list as nothing to show.
     */
    private List<CouponBean> mCouponList = new ArrayList<>();

    /**
     * Discount chosen by showOrderDiscount; calcPayPrice uses it, so showOrderDiscount must run
     * first in each pass.
     */
    private double mCalcDiscount;
    /**
     * Mode 0 price after discount, lijian deduction and voucher but before coupon and balance,
     * rounded half-up to two decimals in showBalancePayMethod.
     */
    private double mCalcPayPrice;
    /**
     * Mode 0 amount left for the external payment after coupon and balance, plus the card price
     * when it is being bought; toPay sends it.
     */
    private double mRealPayPrice;
    /**
     * Balance the mode 0 order will use; only getBalance sets it.
     */
    private double mUseBalance;

    private double maxJian;
    private FavorPayData.DataBean mDataBean;

    private FavorPayData.DataBean.VoucherBean mVoucherBeans;
    /**
     * Null until showData(ConfirmOrderRespBean) runs; calcPrice and both pay branches check it
     * first.
     */
    private ConfirmOrderDataBean mConfirmOrderDataBean;
    /**
     * Voucher chosen by selectSuitable for the current amount, or null; calcPayPrice subtracts it
     * and toPay sends its id and value.
     */
    private VoucherBean mVoucherBean;

    String orderId;
    /**
     * Id of the selected payment method; showPayInfo compares it with the three ids below to
     * decide how to finish the payment.
     */
    private String paymentId;
    /**
     * Filled from payment_info in showBalancePayMethod by matching each entry's method label.
     */
    private String weachatId;
    private String alipayId;
    private String balance = "0.00";
    private String balanceId;

    private String cardName;
    private String mOneEditPrice = "0";
    private String mTwoEditPrice = "0";
    private double zheNum = 10;
    private String longlite;
    private String mCardId;
    private String buy_shops_id = "";
    private String cardMoney;
    private double mCardMoney;
    private double mAlonePrice;
    /**
     * Coupon deduction as a decimal string, parsed with Double.parseDouble wherever it is used;
     * starts at "0" and is replaced by canPrice in showData.
     */
    private String mCanPrice = "0";
    View cardLayout;
    int cardId;
    View balanceLayout;
    View sc_container;
    /**
     * Data object of the last successful pay reply, shown as a notification once payment succeeds.
     */
    private String mNotificationJson;
    private List<FavorPayData.DataBean.VoucherBean> mVoncherBeanList = new ArrayList<>();
    private List<FavorPayData.DataBean.VoucherBean> mVoncherMan = new ArrayList<>();
    private String quanId = "0";
    private String quanMoney = "0";
    String useBalance = "0";
    String yhMoney = "0.00";
    private List<FavorPayData.DataBean.VoucherBean> voucherList;
    /**
     * Target of the runnables that getAllMoney and getNoDisMoney post after an 800 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    View couponLayout;

    private int vip;
    /**
     * Created at the end of init; onPaySuccess sends it message 1 to open the success screen.
     */
    private MyHandler mHandler;

    @Override
    public int getContentViewId() {
        return R.layout.favor_pay_layout;
    }

    /**
     * Sets up the screen: styles the title bar, reads the extras, starts loading, and wires both
     * amount fields, both checkboxes and the item list so every change ends in calcPrice.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        mTitleTv.setText("我要买单");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        Drawable drawable = getResources().getDrawable(R.mipmap.login_back);
        mBackImg.setImageDrawable(drawable);
        // Extras arrive as strings; busId and isDiscount are parsed with Integer.parseInt before
        // getData, so a non-numeric value throws there.
        mBusId = getIntentData("busId", "-1");
        mStoreId = getIntentData("storeId", "-1");
        mDiscount = getIntentData("isDiscount", mDiscount);  // mDiscount == 2(有会员)
        mHasVip = TextUtils.equals(mDiscount, "2");
        Log.e(StringHandler.format("Intent %s -> %s -> %s", mBusId, mDiscount, mPayType));
        mPresenter = new FavorPayPresenter(this);
        // Offline, the content stays hidden and nothing is requested; isData records which branch
        // ran.
        if (netType() == 0) {
            isData = false;
            sc_container.setVisibility(View.GONE);
            showToast(StringUtils.getNetString());
        } else {
            isData = true;
            mPresenter.getData(Integer.parseInt(mDiscount), Integer.parseInt(mPayType), Integer.parseInt(mBusId), mStoreId);
        }
        // Registers for onPaySuccess, onPayError and onPayCancel callbacks; onDestroy removes the
        // registration.
        PayListenerUtils.getInstance(this).addListener(this);

        // Normalizes the total as typed. Each change made to view inside afterTextChanged fires
        // this watcher again, so the checks re-run on the corrected text before calcPrice.
        mFavorEditText.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable view) {
                String inputStr = view.toString();
                Pattern pattern = Pattern.compile("^0{2,}");
                Matcher matcher = pattern.matcher(inputStr);
                Pattern pattern2 = Pattern.compile("^0\\d+");
                Matcher matcher2 = pattern2.matcher(inputStr);

                // Examples: "00" becomes "0"; "05" becomes "0" with a toast asking for a decimal
                // point; ".5" becomes "0.5".
                if (matcher.find()) {
                    view.clear();
                    view.append("0");
                } else if (matcher2.find()) {
                    view.clear();
                    view.append("0");
                    ToastMgr.builder.display("第二个字符需要是小数点");
                } else if (inputStr.startsWith(".")) {
                    view.insert(0, "0");
                }
                // 删除多余输入的字（不会显示出来）
                String str = view.toString();
                // Keeps at most two decimals by cutting everything after the second digit past the
                // point, so "12.345" becomes "12.34".
                if (has2Decimal(str)) {
                    ToastMgr.builder.display("小数点后最多有两位小数");
                    view.delete(str.indexOf(".") + 3, str.length());
                }
                String all = view.toString().trim();
                Log.e("all->" + all);
                // Typing resets the quan values that getAllMoney and getNoDisMoney subtract.
                quanId = "0";
                quanMoney = "0";

                if (hasBeyond(view.toString())) {
                    // Cuts the excess: "999999.5" starts with 999999 and has a point, so
                    // everything after those six digits goes, leaving "999999"; otherwise one
                    // character goes, so "1000000" becomes "100000" and the watcher checks again.
                    int len = view.length();
                    view.delete(len - (str.startsWith(String.valueOf(MAX_VALUE)) && str.contains(".") ? str.length() - String.valueOf(MAX_VALUE).length() : 1), len);
                    ToastMgr.builder.display("请输入正确的金额");
                }
                calcPrice();
            }
        });

        // Keeps the undiscounted part within the total. With a total of "50", typing "60" becomes
        // "50.00"; with an empty total any positive value becomes "0.00"; leading zeros and a
        // leading point are fixed as in the first field.
        mFavorEditText.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable view) {
                Log.e("Input -> " + view.toString());
                String sumMoney = mFavorEditText.get(0).getText().toString();
                String inputStr = view.toString();
                //判断初始输入是否含有小数 小数点补零
                if (inputStr.startsWith(".")) {
                    view.insert(0, "0");
                } else if (!TextUtils.isEmpty(inputStr)) {
                    Pattern pattern = Pattern.compile("^0{2,}");
                    Matcher matcher = pattern.matcher(inputStr);
                    Pattern pattern2 = Pattern.compile("^0\\d+");
                    Matcher matcher2 = pattern2.matcher(inputStr);
                    if (matcher.find()) {
                        view.clear();
                        view.append("0");
                    } else if (matcher2.find()) {
                        view.clear();
                        view.append("0");
                        ToastMgr.builder.display("第二个字符需要是小数点");
                    } else if (TextUtils.isEmpty(sumMoney) && 0.0 < Double.parseDouble(inputStr)) {
                        view.clear();
                        view.append("0.00");
                        ToastMgr.builder.display("不参与优惠金额不能大于输入金额");
                    } else if (!TextUtils.isEmpty(sumMoney) && Double.parseDouble(sumMoney) < Double.parseDouble(inputStr)) {
                        view.clear();
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                        String p = decimalFormat.format(Double.parseDouble(sumMoney));//format 返回的是字符串
                        view.append(p);
                        ToastMgr.builder.display("不参与优惠金额不能大于输入金额");
                    }
                }
                //删除多余输入的字（不会显示出来）
                String str = view.toString();
                if (has2Decimal(str)) {
                    ToastMgr.builder.display("小数点后最多有两位小数");
                    view.delete(str.indexOf(".") + 3, str.length());
                }
                calcPrice();
            }
        });
        mCheckBox.setOnCheckedChangeListener(this);
        mCheckBoxVip.setOnCheckedChangeListener(this);
        // WeChat starts selected, matching the pay button's fallback to weachatId when no method
        // was tapped.
        rl_wxpay.setSelected(true);

        rv_pay_speed.setLayoutManager(new LinearLayoutManager(this));
        rv_pay_speed.setNestedScrollingEnabled(false);
        // The adapter shares mSpeedlist, so showData's addAll and the quantity changes below
        // appear on notifyDataSetChanged; change animations are turned off so each quantity tap
        // redraws rows in place.
        mPayAdapter = new PaySpeedAdapter(R.layout.item_pay_speed, mSpeedlist);
        rv_pay_speed.setAdapter(mPayAdapter);
        mPayAdapter.bindToRecyclerView(rv_pay_speed);
        mPayAdapter.setEnableLoadMore(false);
        ((SimpleItemAnimator) rv_pay_speed.getItemAnimator()).setSupportsChangeAnimations(false);
        // Plus and minus change one row's num and the running mNum together, then calcPrice
        // recomputes and the button is enabled only while mNum is above zero.
        mPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_plus:
                        if (mSpeedlist.size() > 0) {
                            mSpeedlist.get(position).num++;
                            mNum++;
                            mPayAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.iv_minus:
                        if (mSpeedlist.size() > 0) {
                            mSpeedlist.get(position).num--;
                            mNum--;
                            mPayAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
                calcPrice();
                if (mNum > 0) {
                    favor_btn.setBackground(getResources().getDrawable(R.drawable.shape_solid_orange));
                    favor_btn.setText("立即付款");
                    favor_btn.setTextSize(15);
                    favor_btn.setClickable(true);
                } else {
                    favor_btn.setBackground(getResources().getDrawable(R.drawable.shape_solid_grey));
                    favor_btn.setText("选择快捷项目～");
                    favor_btn.setTextSize(13);
                    favor_btn.setClickable(false);
                }
            }
        });
        mHandler = new MyHandler(new WeakReference<Activity>(this));

    }

    /**
     * Recomputes every displayed amount for the current mode. Mode 0 runs in dependency order:
     * showOrderDiscount sets mCalcDiscount, showAlonePrice sets mAlonePrice, showVoucher sets
     * mVoucherBean, showBalancePayMethod combines them into mCalcPayPrice, then showHuiCard and
     * showPaymentAndDiscount read it.
     */
    private void calcPrice() {
        if (mConfirmOrderDataBean != null) {
            showOrderDiscount(mConfirmOrderDataBean.shops_list);
            if (mType == 0) {
                showAlonePrice(mConfirmOrderDataBean);
                showVoucher(mConfirmOrderDataBean);
                showBalancePayMethod(mConfirmOrderDataBean);
                showHuiCard(mConfirmOrderDataBean.discountCard);
                showPaymentAndDiscount();
            } else if (mType == 1) {
                // Mode 1 works in hundredths. Example: two rows at 1500 sum to 3000 with ddlj 100
                // each giving 200; a store lijianMoney of 1.5 caps that at 150; a balance of 10.0
                // becomes 1000, so mBalance is min(2850, 1000) = 1000 and payMoney 2850 − 1000 =
                // 1850 before any card price.
                sumMoney = getSumMoney4Speed();
                lijianMoney = getLijianMoney();
                // The balance is in yuan and is rounded to whole hundredths here.
                mBalance = getBalance4Speed(sumMoney - lijianMoney, (int) Math.round(mConfirmOrderDataBean.balance * 100.0));
                payMoney = getPayMoney(sumMoney - lijianMoney);
                showPaymentAndDiscount();
                showBalancePayMethod(mConfirmOrderDataBean);
                showAlonePrice(mConfirmOrderDataBean);
                showHuiCard4Speed(mConfirmOrderDataBean.discountCard);
                // The adapter shows VIP prices under the same rule getSumMoney4Speed uses to pick
                // vip_price over price.
                if (mHasVip) {
                    mPayAdapter.setVip(1);
                } else {
                    if (mVipOpen == 1 && mVipStatus) {
                        mPayAdapter.setVip(1);
                    } else {
                        mPayAdapter.setVip(0);
                    }
                }
                mPayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Caps the summed mLijianMoney at the store's lijianMoney from mDataBean, converted to
     * hundredths by truncation, and returns 0 when that store value is not positive. Example: 1.5
     * gives 150, so a sum of 200 returns 150 and a sum of 90 returns 90.
     */
    private int getLijianMoney() {
        int localLijianMoney = (int) (100 * mDataBean.lijianMoney);
        if (localLijianMoney <= 0) return 0;
        return mLijianMoney <= localLijianMoney ? mLijianMoney : localLijianMoney;
    }

    /**
     * Balance to apply in mode 1: the smaller of the amount due and the balance, both in
     * hundredths.
     */
    private int getBalance4Speed(int paySum, int balanceSum) {
        return balanceSum <= paySum ? balanceSum : paySum;
    }

    /**
     * Amount left after subtracting the whole balance, floored at zero, plus the card price in
     * hundredths for a non-member with the card checked. mCardMoney holds what the last
     * showHuiCard or showHuiCard4Speed pass stored. Example: 2850 due, balance 1000 and a 9.9 card
     * give 1850 + 990 = 2840.
     */
    private int getPayMoney(int paySum) {
        int payMoney = 0;
        if (mConfirmOrderDataBean != null) {
            payMoney = paySum - (int) Math.round(mConfirmOrderDataBean.balance * 100);
        }
        payMoney = payMoney > 0 ? payMoney : 0;
        return mHasVip == false && mVipStatus ? payMoney + (int) (100 * mCardMoney) : payMoney;
    }

    /**
     * Sums the chosen rows in hundredths, using vip_price for members or when the card is open and
     * checked, else price. It also rebuilds mLijianMoney and mPaylist from scratch, so it must run
     * before getLijianMoney and before the pay button serializes mPaylist.
     */
    private int getSumMoney4Speed() {
        int srcMoney = 0;
        mLijianMoney = 0;
        mPaylist.clear();
        if (mSpeedlist.size() > 0) {
            for (PaySpeedBean bean : mSpeedlist) {
                if (bean.num > 0) {
                    if (mHasVip) {
                        srcMoney += bean.num * bean.vip_price;
                    } else {
                        if (mVipOpen == 1 && mVipStatus) {
                            srcMoney += bean.num * bean.vip_price;
                        } else {
                            srcMoney += bean.num * bean.price;
                        }
                    }
                    mLijianMoney += bean.num * bean.ddlj_money;
                    PayBean payBean = new PayBean();
                    payBean.id = bean.id;
                    payBean.num = bean.num;
                    mPaylist.add(payBean);
                }
            }
        }
        return srcMoney;
    }

    /**
     * Dispatches taps by view id; the pay branch validates the state and sends the order through
     * the presenter.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.rl_wxpay:
                rl_wxpay.setSelected(true);
                rl_alipay.setSelected(false);
                iv_wxpay.setVisibility(View.VISIBLE);
                iv_alipay.setVisibility(View.GONE);
                // Switching method only changes the selection and paymentId; prices stay as they
                // are.
                paymentId = weachatId;
                break;
            case R.id.rl_alipay:
                rl_wxpay.setSelected(false);
                rl_alipay.setSelected(true);
                iv_wxpay.setVisibility(View.GONE);
                iv_alipay.setVisibility(View.VISIBLE);
                paymentId = alipayId;
                break;
            case R.id.storeAddTv:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                // Index 0 of longlite is used as the longitude and index 1 as the latitude, both
                // for getDistance and for the lo and la extras of the map screen.
                if (shops_list != null && !TextUtils.isEmpty(longlite)) {
                    String[] locations = longlite.split(",");
                    double latitude = HuiApplication.getInstance().getLatitude();
                    double longitude = HuiApplication.getInstance().getLongitude();
                    Log.e("la->" + latitude);
                    Log.e("lon->" + longitude);
                    Log.e("relon->" + locations[0]);
                    Log.e("rela->" + locations[1]);
                    double distance = getDistance(longitude, latitude, Double.parseDouble(locations[0]), Double.parseDouble(locations[1]));
                    // acos can return NaN when rounding pushes its argument past 1, for example
                    // with two identical points, so NaN shows as "0.00"; otherwise the km value is
                    // truncated to two decimals, 1.239 giving "1.23".
                    String dis = Double.isNaN(distance) ? "0.00" : BigDecimal.valueOf(distance).setScale(2, RoundingMode.DOWN).toPlainString();
                    Log.e("dis->" + distance);
                    String[] args = new String[]{locations[0], locations[1], shops_list.getAddress(), shops_list.getShopsname(), dis};
                    String[] keys = new String[]{"lo", "la", "add", "name", "distance"};
                    toActivity(MapActivity.class, args, keys);
                }
                break;
            case R.id.favor_btn:
                // No method tapped yet means WeChat.
                if (TextUtils.isEmpty(paymentId)) {
                    paymentId = weachatId;
                }
                double favorMoney = 0.0;
                if (mType == 0) {
                    favorMoney = getOnePrice();
                    // Mode 0 needs a positive amount; zero or unparsable input clears the field
                    // and stops here.
                    if (favorMoney <= 0.0) {
                        showToast("请选择支付金额！");
                        mFavorEditText.get(0).setText("");
                        return;
                    }
                    if (netType() == 0) {
                        showToast("暂无网路 不能生成支付订单，请刷新后重试！");
                        finish();
                        return;
                    }
                    // builderPrice prefixes a space that trim removes, so "0.00" here means the
                    // balance covers everything and the order goes out with balanceId.
                    if (TextUtils.equals("0.00", priceTv.getText().toString().trim())) {//只用余额的情况
                        paymentId = balanceId;
                    }
                    if (mConfirmOrderDataBean == null) {
                        showToast("请刷新后重试！");
                        return;
                    }
                    VoucherBean voucher = mVoucherBean;
                    // The VIP discount and card id are sent only when a non-member has the card
                    // checked; otherwise the computed discount and an empty card id. buy_store_id
                    // and paymentId are parsed as int, with StringHandler.defVal supplying "0" as
                    // the fallback for paymentId.
                    mPresenter.toPay(favorMoney,
                            getTwoPrice(),
                            voucher == null ? 0 : voucher.coupon_id,
                            voucher == null ? 0 : voucher.coupon_money,
                            mUseBalance,
                            mRealPayPrice,
                            mConfirmOrderDataBean.store_id,
                            Integer.parseInt(mConfirmOrderDataBean.buy_store_id),
                            mConfirmOrderDataBean.yh_way,
                            mHasVip == false && mVipStatus ? mVipDiscount : mCalcDiscount,
                            Integer.parseInt(StringHandler.defVal(paymentId, "0")),
                            mHasVip == false && mVipStatus ? mCardId : "",
                            mAlonePrice
                    );
                } else if (mType == 1) {
                    if (netType() == 0) {
                        showToast("暂无网路 不能生成支付订单，请刷新后重试！");
                        finish();
                        return;
                    }
                    // Mode 1 prints payMoney through twoYuanDecimal, which yields "0" for zero
                    // rather than "0.00", hence the different comparison.
                    if (TextUtils.equals("0", priceTv.getText().toString().trim())) {//只用余额的情况
                        paymentId = balanceId;
                    }
                    if (mConfirmOrderDataBean == null) {
                        showToast("请刷新后重试！");
                        return;
                    }
                    // mPaylist holds one entry per row with a positive count, so this limits
                    // distinct items, not total quantity.
                    if (mPaylist.size() > 99) {
                        showToast("超出限制");
                        return;
                    }
                    Gson gson = new Gson();
                    String data = gson.toJson(mPaylist);
                    // Hundredths are converted to yuan strings, so 1850 is sent as "18.5".
                    mPresenter.toPay4Speed(twoYuanDecimal(String.valueOf(sumMoney)),
                            twoYuanDecimal(String.valueOf(mBalance)),
                            twoYuanDecimal(String.valueOf(payMoney)),
                            mConfirmOrderDataBean.store_id,
                            Integer.parseInt(mConfirmOrderDataBean.buy_store_id),
                            Integer.parseInt(StringHandler.defVal(paymentId, "0")),
                            mHasVip == false && mVipStatus ? mCardId : "",
                            twoYuanDecimal(String.valueOf(lijianMoney)),
                            data
                    );
                }
                break;
            case R.id.pack_up_layout:
                if (isOpen) {
                    Drawable top = getResources().getDrawable(R.mipmap.bot_arrow);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    isOpen = false;
                } else {
                    Drawable top = getResources().getDrawable(R.mipmap.top_arrow);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    isOpen = true;
                }
                break;
            case R.id.couponLayout:
                showCouponWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Shows mCouponList in a full-screen popup; tapping a coupon, the close icon or back dismisses
     * it, and any error while building it is only logged. The title uses the current-month count
     * when canUse is positive and the next-month count otherwise.
     */
    public void showCouponWindow() {
        try {
            View contentView = View.inflate(mContext, R.layout.window_phone_coupon, null);
            //  构建PopupWindow
            PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ImageView image = contentView.findViewById(R.id.iv_delete);
            TextView title = contentView.findViewById(com.talvolix.baselib.R.id.tv_title);
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);

            if (mConfirmOrderDataBean != null && mConfirmOrderDataBean.canUse > 0) {
                title.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + mConfirmOrderDataBean.canUse + "张");
            } else {
                title.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + mConfirmOrderDataBean.nextCanUse + "张");
            }
            PhoneBillCouponAdapter adapter = new PhoneBillCouponAdapter(R.layout.item_phonebill_coupon, mCouponList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    popupWindow.dismiss();
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            contentView.setOnKeyListener((v, keyCode, event) -> {
                if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            });
            //  设置各个参数
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x60000000);
            // Translucent black backdrop behind the list; the popup is then anchored at the bottom
            // of the decor view and raised by the navigation bar height when one is present.
            popupWindow.setBackgroundDrawable(dw);
            //  设置PopupWindow 显示的位置
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Both checkboxes end in a recompute of all amounts.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sele_check:
                // getTwoPrice reads this checkbox directly, so unchecking drops the second amount
                // from the price even though its text stays in the field.
                calcPrice();
                mNotPutLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                put_view.setVisibility(mNotPutLayout.getVisibility());
                break;
            case R.id.sele_check_vip:
                if (isChecked) {
                    isCard = true;
                } else {
                    isCard = false;
                }
                // mVipStatus must be updated before calcPrice, which reads it in the discount,
                // lijian, card and payment steps; isCard is the flag getAllMoney and getNoDisMoney
                // read.
                mVipStatus = isChecked;
                calcPrice();
                break;
            default:
                break;
        }
    }

    /**
     * Picks a voucher for an amount: among vouchers whose coupon_manMoney threshold the amount
     * reaches, keep those with the largest coupon_money and return the first with the highest
     * threshold. Returns null for a non-positive amount, a null or empty list, or no match.
     * Example: for 100 with (10 off at 50), (10 off at 80) and (5 off at 20), both 10-off vouchers
     * qualify and the one at 80 wins.
     */
    private VoucherBean selectSuitable(List<VoucherBean> beans, double inputMoney) {
        VoucherBean result = null;

        if (0.0 < inputMoney && null != beans && !beans.isEmpty()) {
            List<VoucherBean> hasMeet = new ArrayList<>();

            for (VoucherBean bean : beans) {
                if (null != bean) {
                    if (inputMoney >= bean.coupon_manMoney) {
                        hasMeet.add(bean);
                    }
                }
            }
            if (!hasMeet.isEmpty()) {
                double max = 0D;

                for (VoucherBean bean : hasMeet) {
                    if (max < bean.coupon_money) {
                        max = bean.coupon_money;
                    }
                }
                List<VoucherBean> temp = new ArrayList<>();

                for (VoucherBean bean : hasMeet) {
                    if (max <= bean.coupon_money) {
                        temp.add(bean);
                    }
                }
                double maxManMoney = 0D;

                for (VoucherBean bean : temp) {
                    if (bean.coupon_manMoney > maxManMoney) {
                        maxManMoney = bean.coupon_manMoney;
                        result = bean;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the smaller of the balance and the amount due and records it in mUseBalance, which
     * toPay sends; balance 20 against 75 gives 20.
     */
    private double getBalance(double balance, double payPrice) {
        double result = balance > payPrice ? payPrice : balance;

        mUseBalance = result;
        return result;
    }

    /**
     * Total amount truncated to two decimals; empty or unparsable text gives 0 through twoDouble.
     */
    private double getOnePrice() {
        return twoDouble(mFavorEditText.get(0).getText().toString().trim());
    }

    /**
     * Undiscounted part, counted only while mCheckBox is checked.
     */
    private double getTwoPrice() {
        return mCheckBox.isChecked() ? twoDouble(mFavorEditText.get(1).getText().toString().trim()) : 0D;
    }

    /**
     * Fills the store header; longlite is kept for the map tap, and the tip row is hidden when
     * free_text is empty.
     */
    private void showOrderInfo(ShopsListBean bean) {
        if (null != bean) {
            longlite = bean.shops_longitude;
            storeIconTv.setText(bean.preStr);
            if (!TextUtils.isEmpty(bean.preStr)) {
                storeIconTv.setVisibility(View.VISIBLE);
            }
            tv_tip.setText(bean.free_text);
            tv_tip.setSelected(true);
            ll_tip.setVisibility(TextUtils.isEmpty(bean.free_text) ? View.GONE : View.VISIBLE);
            GlideImgManager.loadCircleImage(mContext, bean.shops_logo, storeImg);
            storeNameTv.setText(bean.shopsname);
            showOrderDiscount(bean);
            storeAddTv.setText(bean.address);
            storeAddTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the ten-based discount: members get payment_discount2, non-members get
     * novip_discount when the card is closed or unchecked and vip_discount otherwise. The choice
     * is stored in mCalcDiscount inside the format call, and the label shows only for values
     * strictly between 0 and 10, since 10 leaves the price unchanged.
     */
    private void showOrderDiscount(ShopsListBean bean) {
        if (null != bean) {
            mVipDiscount = bean.vip_discount;
            double paymentDiscount;
            if (mHasVip) {
                paymentDiscount = bean.payment_discount2;
            } else {
                if (mVipOpen == 0 || !mCheckBoxVip.isChecked()) {
                    paymentDiscount = bean.novip_discount;
                } else {
                    paymentDiscount = bean.vip_discount;
                }
            }
            zheTv.setText(StringHandler.format("%s%s折", mHasVip == true || mCheckBoxVip.isChecked() == true ? "HUI卡" : "", mCalcDiscount = paymentDiscount));
            zheTv.setVisibility(0D < paymentDiscount && 10D > paymentDiscount ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * In mode 0 the lijian deduction applies only to members or to non-members with the card
     * checked, and only when the store's lijianMoney is positive; && binds tighter than ||, so the
     * hide condition reads (not member and unchecked) or no lijian. Hiding also resets mAlonePrice
     * to 0 so calcPayPrice stops subtracting it.
     */
    private void showAlonePrice(ConfirmOrderDataBean bean) {
        if (null != bean) {
            if (mType == 0) {
                if (mHasVip == false && mVipStatus == false || 0D >= bean.lijianMoney) {
                    rl_alone_container1.setVisibility(View.GONE);
                    mAlonePrice = 0D;
                } else {
                    tv_alone_desc1.setText(StringHandler.format("可用立减红包%s元", twoDecimal(bean.lijianMoney)));
                    // mAlonePrice is assigned inside this call, and replace runs
                    // StringHandler.reduce with "-" on the value shown after the "-¥" prefix.
                    tv_alone_price1.setText(StringHandler.format("-¥%s", replace(twoDecimal(mAlonePrice = calcAlonePrice()))));
                    rl_alone_container1.setVisibility(View.VISIBLE);
                }
            } else if (mType == 1) {
                if (0D >= bean.lijianMoney) {
                    rl_alone_container1.setVisibility(View.GONE);
                    mAlonePrice = 0D;
                } else {
                    tv_alone_desc1.setText(StringHandler.format("可用立减红包%s元", twoDecimal(bean.lijianMoney)));
                    // Mode 1 shows the capped lijianMoney from calcPrice, converted from
                    // hundredths.
                    tv_alone_price1.setText(StringHandler.format("-¥%s", replace(twoYuanDecimal(String.valueOf(lijianMoney)))));
                    rl_alone_container1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs StringHandler.reduce with "-" on non-empty text; a failure is logged and the text
     * returned unchanged.
     */
    private CharSequence replace(CharSequence source) {
        try {
            if (!StringHandler.isEmpty(source)) {
                source = StringHandler.reduce(source, "-");
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return source;
    }

    private void showAlone() {
        if (null != mDataBean) {
            double lijianMoney = mDataBean.lijianMoney;
        }
    }

    private void hideAlone() {
    }

    /**
     * Picks the best voucher for the current total and stores it in mVoucherBean for calcPayPrice.
     * The row shows only when couponOpen is "1" and a voucher was found; when none is found the
     * old texts stay but the row is hidden.
     */
    private void showVoucher(ConfirmOrderDataBean bean) {
        if (null != bean) {
            mVoucherBean = selectSuitable(bean.voucher, getOnePrice());

            if (null != mVoucherBean) {
                favor_redu_oneTv.setText(StringHandler.format("-¥%s", twoDecimal(mVoucherBean.coupon_money)));
                favor_priceOne.setText(StringHandler.format("可用代金券%s元,满%s可用", twoDecimal(mVoucherBean.coupon_money), twoDecimal(mVoucherBean.coupon_manMoney)));
            }
            //如果返回字段，有代金券可用则显示，否则隐藏
            favorLayout.setVisibility(TextUtils.equals("1", bean.couponOpen) && mVoucherBean != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets mCalcPayPrice and the balance row, and learns the payment ids. Example: total 100,
     * nothing undiscounted, no lijian, discount 8.5 and a 10 voucher give 100 × 0.85 − 10 = 75;
     * the half-up rounding to two decimals clears floating-point noise before the value is stored.
     */
    private void showBalancePayMethod(ConfirmOrderDataBean bean) {
        if (null != bean) {
            mCalcPayPrice = twoDouble(twoDecimal(calcPayPrice()));
            if (mType == 0) {
                // Balance applies to what remains after the coupon: with mCanPrice "0" and a
                // balance of 20, a price of 75 shows -¥20.00 and mUseBalance becomes 20.
                double b = mCalcPayPrice - Double.parseDouble(mCanPrice);
                if (b <= 0) {
                    favor_redu_TwoTv.setText("-¥0");
                } else {
                    favor_redu_TwoTv.setText(StringHandler.format("-¥%s", twoDecimal(getBalance(bean.balance, b))));
                }
            } else if (mType == 1) {
                favor_redu_TwoTv.setText(StringHandler.format("-¥%s", twoYuanDecimal(String.valueOf(mBalance))));
            }
            favor_priceTwo.setText(StringHandler.format("可用余额%s元", twoDecimal(bean.balance)));
            balanceLayout.setVisibility(bean.recharge_open == 1 ? View.VISIBLE : View.GONE);

            // Ids are scanned from payment_info only while one of them is still missing, matching
            // each entry's type label by substring.
            if (TextUtils.isEmpty(weachatId) || TextUtils.isEmpty(alipayId) || TextUtils.isEmpty(balanceId)) {
                List<PaymentInfoBean> paymentInfo = bean.payment_info;

                if (null != paymentInfo && !paymentInfo.isEmpty()) {
                    for (PaymentInfoBean order : paymentInfo) {
                        if (null != order) {
                            String payType = order.type;

                            if (!TextUtils.isEmpty(payType)) {
                                if (payType.contains("微信")) {
                                    weachatId = order.paymentId;
                                } else if (payType.contains("支付宝")) {
                                    alipayId = order.paymentId;
                                } else if (payType.contains("红包")) {
                                    balanceId = order.paymentId;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the mode 0 card offer from the first discountCard entry, visible only when the card is
     * open, a card exists and the user is not a member. When checked, price1 is the saving
     * excluding the voucher and price2 the card-discounted price times range_end. Example: total
     * 100, discount 8.5, voucher 10, range_end 0.05 give price1 = 100 − 75 − 10 = 15 and price2 =
     * 75 × 0.05 = 3.75.
     */
    private void showHuiCard(List<MonthCarBean> data) {
        if (mVipOpen == 1 && data != null && !data.isEmpty()) {
            cardLayout.setVisibility(mHasVip ? View.GONE : View.VISIBLE);
        } else {
            cardLayout.setVisibility(View.GONE);
        }
        if (null != data && !data.isEmpty()) {
            MonthCarBean bean = data.get(0);

            if (null != bean) {
                double price1 = 0D;
                double price2 = 0D;

                if (mVipStatus) {
                    price2 = getTwoPrice();
                    price1 = (getOnePrice() * 100 - mCalcPayPrice * 100 - (mVoucherBean == null ? 0D : mVoucherBean.coupon_money) * 100) / 100;
                    double maxRes = ((getOnePrice() - getTwoPrice() - mAlonePrice) * 0.1 * mVipDiscount + price2) - (mVoucherBean == null ? 0D : mVoucherBean.coupon_money);

                    price2 = maxRes * twoDouble(bean.range_end);
                }
                // mCardId and mCardMoney are set only while the card is open; getPayMoney and
                // showPaymentAndDiscount add mCardMoney to the amount due.
                if (mVipOpen == 1) {
                    mCardId = bean.id;
                    mCardMoney = twoDouble(bean.cardMoney);
                } else {
                    mCardMoney = 0;
                }
                if (0D >= price2) {
                    favor_priceThr.setText(StringHandler.format("本单立省%s元", twoDecimal(0D >= price1 ? 0D : price1)));
                } else {
                    favor_priceThr.setText(StringHandler.format("本单立省%s元\n最高%s元返现", twoDecimal(0D >= price1 ? 0D : price1), twoDecimal(price2)));
                }
                // Renders the card price large and bold, followed by its cardTyle text.
                String html = StringHandler.format("<big><strong>%s</strong></big>/%s", bean.cardMoney, bean.cardTyle);
                favor_redu_ThrTv.setText(Html.fromHtml(html));
            }
        }
    }

    /**
     * Mode 1 counterpart of showHuiCard: price1 sums (price − vip_price) × num for each chosen row
     * divided by 100, and price2 is (mBalance + payMoney) × range_end truncated to an int in
     * hundredths and shown through twoYuanDecimal. The row's visibility here does not depend on
     * whether a card exists.
     */
    private void showHuiCard4Speed(List<MonthCarBean> data) {
        if (mVipOpen == 1) {
            cardLayout.setVisibility(mHasVip ? View.GONE : View.VISIBLE);
        } else {
            cardLayout.setVisibility(View.GONE);
        }
        if (null != data && !data.isEmpty()) {
            MonthCarBean bean = data.get(0);

            if (null != bean) {
                double price1 = 0D;
                int price2 = 0;

                if (!mVipStatus) {
                } else {
                    if (mSpeedlist.size() > 0) {
                        for (PaySpeedBean item : mSpeedlist) {
                            if (item.num > 0) {
                                price1 = price1 + (item.price - item.vip_price) * item.num / 100;
                            }
                        }
                    }
                    price2 = (int) ((mBalance + payMoney) * twoDouble(bean.range_end));
                }
                if (mVipOpen == 1) {
                    mCardId = bean.id;
                    mCardMoney = twoDouble(bean.cardMoney);
                } else {
                    mCardMoney = 0;
                }
                if (0 >= price2) {
                    favor_priceThr.setText(StringHandler.format("本单立省%s元", twoDecimal(0D >= price1 ? 0D : price1)));
                } else {
                    favor_priceThr.setText(StringHandler.format("本单立省%s元\n最高%s元返现", twoDecimal(0D >= price1 ? 0D : price1), twoYuanDecimal(String.valueOf(price2))));
                }
                String html = StringHandler.format("<big><strong>%s</strong></big>/%s", bean.cardMoney, bean.cardTyle);
                favor_redu_ThrTv.setText(Html.fromHtml(html));
            }
        }
    }

    /**
     * Sets the amount-due and discount labels. In mode 0 the coupon mCanPrice applies only once
     * mCalcPayPrice reaches the rule threshold, then the balance comes off, floored at zero, and
     * the card price is added for a non-member who checked it. Example: mCalcPayPrice 75, rule 50,
     * coupon 5 and balance 20 give 50, or 59.9 with a 9.9 card.
     */
    private void showPaymentAndDiscount() {
        if (mType == 0) {
            double money = getOnePrice();
            if (money == 0) {
                tvCouponSave.setText(StringHandler.format("-¥%s", "0"));
            } else {
                tvCouponSave.setText(StringHandler.format("-¥%s", mCanPrice));
            }
            // This first value only decides whether anything remains after the coupon; the balance
            // is subtracted in the recomputation below.
            double calcPayPrice = mCalcPayPrice >= NumberHelper.getZDouble(mConfirmOrderDataBean.rule) ? mCalcPayPrice - Double.parseDouble(mCanPrice) : mCalcPayPrice;
            // 实际支付价格-抵用券抵用金额-红包余额
            double o = 0;
            if (calcPayPrice <= 0) {
                o = 0;
            } else {
                calcPayPrice = mCalcPayPrice >= NumberHelper.getZDouble(mConfirmOrderDataBean.rule) ? (mCalcPayPrice - Double.parseDouble(mCanPrice)) - (mConfirmOrderDataBean != null ? mConfirmOrderDataBean.balance : 0D) : mCalcPayPrice - (mConfirmOrderDataBean != null ? mConfirmOrderDataBean.balance : 0D);
                o = 0D < calcPayPrice ? calcPayPrice : 0D;
            }
            double realPrice = o + (mHasVip == false && mVipStatus ? mCardMoney : 0D);
            mRealPayPrice = realPrice;
            priceTv.setText(builderPrice(realPrice));
            // For the discount label the inner comparison equals mCalcPayPrice < mCanPrice, in
            // which case the whole total counts as saved; otherwise the saving is total −
            // mCalcPayPrice + coupon, for example 100 − 75 + 5 = 30.
            if (mCalcPayPrice >= NumberHelper.getZDouble(mConfirmOrderDataBean.rule)) {
                if (money <= Double.parseDouble(mCanPrice)) {
                    favor_priceTv.setText(StringHandler.format("优惠金额: %s元", builderPrice(money)));
                } else {
                    if (money < money - mCalcPayPrice + Double.parseDouble(mCanPrice)) {
                        favor_priceTv.setText(StringHandler.format("优惠金额: %s元", builderPrice(money)));
                    } else {
                        favor_priceTv.setText(StringHandler.format("优惠金额: %s元", twoDecimal((money * 100 - mCalcPayPrice * 100 + Double.parseDouble(mCanPrice) * 100) / 100)));
                    }
                }
            } else {
                favor_priceTv.setText(StringHandler.format("优惠金额: %s元", twoDecimal((money * 100 - mCalcPayPrice * 100) / 100)));
            }
            // mMoney is the amount the success screen reports: mCalcPayPrice when the balance
            // alone exceeds it, otherwise balance plus mRealPayPrice.
            mMoney = mConfirmOrderDataBean.balance > mCalcPayPrice ? mCalcPayPrice : (mConfirmOrderDataBean.balance + mRealPayPrice);
        } else if (mType == 1) {
            // Mode 1 labels come straight from payMoney and lijianMoney, converted from
            // hundredths.
            priceTv.setText(twoYuanDecimal(String.valueOf(payMoney)));
            favor_priceTv.setText(StringHandler.format("优惠金额: %s元", twoYuanDecimal(String.valueOf(lijianMoney))));
        }
        // Runs on every pass because whether the coupon row can show depends on the freshly
        // computed mCalcPayPrice.
        showCouponLayout();
    }

    /**
     * 金额大于抵金券标准时，才显示抵金券布局
     */
    private void showCouponLayout() {
        // hasCouponHide and the rule check read mConfirmOrderDataBean; any exception is logged and
        // leaves the visibility as it was.
        try {
            if (hasCouponHide()) {
                couponLayout.setVisibility(View.GONE);
            } else {
                if (mCalcPayPrice < NumberHelper.getZDouble(mConfirmOrderDataBean.rule)) {
                    couponLayout.setVisibility(View.GONE);
                } else {
                    couponLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Mode 0 price before coupon and balance: the total minus the undiscounted part and the lijian
     * deduction is discounted, the undiscounted part is added back and the voucher subtracted.
     * Example: total 100, undiscounted 20, lijian 0, discount 8 and voucher 5 give 80 × 0.8 + 20 −
     * 5 = 79.
     */
    private double calcPayPrice() {
        double twoPrice = getTwoPrice();
        return ((getOnePrice() - twoPrice - mAlonePrice) * mCalcDiscount * 0.1 + twoPrice) - (mVoucherBean == null ? 0D : mVoucherBean.coupon_money);
    }

    /**
     * Lijian deduction for mode 0, read from mDataBean. With base = total − undiscounted part, d1
     * = business_discount / 10, d2 = chosen discount / 10 and d3 = lijianProportion, the formula
     * reduces to base × (1 − d1/d2 − d3), capped at lijianMoney and truncated to two decimals.
     * Example: base 100, d1 0.7, d2 0.85, d3 0.1 give about 7.64, and a lijianMoney of 5 caps it
     * to 5.
     */
    private double calcAlonePrice() {
        if (0.0f >= mDataBean.lijianMoney) {
            return 0.0f;
        }

        double ret = 0.0f;
        double price1 = 0.0f;
        double price2 = 0.0f;

        try {
            price1 = twoDouble(mFavorEditText.get(0).getText());
            price2 = mCheckBox.isChecked() ? twoDouble(mFavorEditText.get(1).getText()) : 0.0f;
            FavorPayData.DataBean.ShopsListBean shopsListBean = mDataBean.shops_list;
            double d1 = 0.1 * shopsListBean.business_discount;
            double d2 = 0.1 * (mHasVip ? shopsListBean.payment_discount2 : (!mVipStatus ? shopsListBean.novip_discount : Double.parseDouble(shopsListBean.vip_discount)));
            double d3 = mDataBean.lijianProportion;
            ret = (price1 - price2) - (d1 * (price1 - price2) + d2 * (price1 - price2) * d3) / d2;
            // A minus sign appears for negative results and for tiny magnitudes printed in
            // scientific notation such as 1.0E-5; formatting to ten plain decimals first lets
            // twoDouble's substring truncation read the number.
            if (String.valueOf(ret).contains("-")) {
                DecimalFormat format = new DecimalFormat("0.0000000000");
                String result = format.format(ret);
                ret = twoDouble(result);
            }
            if (ret > mDataBean.lijianMoney) {
                ret = mDataBean.lijianMoney;
            }
        } catch (Exception e) {
            // Any failure, such as an unparsable vip_discount, is only logged, and whatever ret
            // holds at that point is returned.
            Log.e(e.toString());
        }
        return twoDouble(ret + "");
    }

    /**
     * True when there are no coupons, or when neither this month nor next allows any.
     */
    private boolean hasCouponHide() {
        return mCouponList.isEmpty() || (mConfirmOrderDataBean.canUse < 1 && mConfirmOrderDataBean.nextCanUse < 1);
    }

    /**
     * The leading space is part of the label; the pay button trims it before comparing with
     * "0.00".
     */
    private Spannable builderPrice(double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringHandler.format(" %s", twoDecimal(price)));
        return builder;
    }

    /**
     * Builds the non-cancelable dialog once; showProgress calls this again so the dialog exists
     * before it is shown.
     */
    private void initLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(mContext).setMessage("加载中...").setCancelable(false).create();
        }
    }

    private void dismiss() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Removes the registration made in init before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
        dismiss();
    }

    @Override
    public void onPayError() {

    }

    /**
     * Opens the success screen after 500 ms through MyHandler message 1.
     */
    @Override
    public void onPaySuccess() {
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onPayCancel() {
        showToast("用户取消");
    }

    @Override
    public void showProgress() {
        initLoadingDialog();
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * Main load result: copies mode, card and membership flags, fills the item list, renders every
     * section in the same order calcPrice uses, then prepares the coupon row and reveals the
     * content.
     */
    public void showData(ConfirmOrderRespBean data) {
        Log.e(data);
        if (data != null) {
            mConfirmOrderDataBean = data.data;
            if (mConfirmOrderDataBean != null) {
                mVipOpen = mConfirmOrderDataBean.monthcard_is_open;
                // Membership from the server replaces the value derived from the isDiscount extra.
                mHasVip = mConfirmOrderDataBean.zz_vip > 0;
                mType = mConfirmOrderDataBean.type;
                showMainView(mType);

                if (mConfirmOrderDataBean.pro_list != null && mConfirmOrderDataBean.pro_list.size() > 0) {
                    // Rows are appended to the list the adapter already shares.
                    mSpeedlist.addAll(mConfirmOrderDataBean.pro_list);
                    if (mHasVip) {
                        mPayAdapter.setVip(1);
                    } else {
                        if (mVipOpen == 1 && mVipStatus) {
                            mPayAdapter.setVip(1);
                        } else {
                            mPayAdapter.setVip(0);
                        }
                    }
                    mPayAdapter.notifyDataSetChanged();
                }
                if (mConfirmOrderDataBean.shops_list != null) {
                    showOrderInfo(mConfirmOrderDataBean.shops_list);
                }
                showAlonePrice(mConfirmOrderDataBean);
                showVoucher(mConfirmOrderDataBean);
                showBalancePayMethod(mConfirmOrderDataBean);
                showHuiCard(mConfirmOrderDataBean.discountCard);
                showPaymentAndDiscount();

                List<CouponBean> gain = mConfirmOrderDataBean.phoneGain;
                if (null != gain && !gain.isEmpty()) {
                    mCouponList.clear();
                    mCouponList.addAll(gain);
                }
                if (hasCouponHide()) {
                    couponLayout.setVisibility(View.GONE);
                } else {
                    tvCouponSave.setText(StringHandler.format("- ¥%s", mCanPrice));
                    if (TextUtils.isEmpty(mConfirmOrderDataBean.canPrice) || TextUtils.equals(mConfirmOrderDataBean.canPrice, "0")) {
                        tvCouponTitle.setText("抵扣券");
                    } else {
                        // Once set, mCanPrice feeds the coupon deduction in showBalancePayMethod
                        // and showPaymentAndDiscount.
                        mCanPrice = mConfirmOrderDataBean.canPrice;
                        tvCouponTitle.setText(StringHandler.format("%s元抵扣券", mCanPrice));
                    }
                    if (mConfirmOrderDataBean.canUse > 0) {
                        tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + mConfirmOrderDataBean.canUse + "张");
                    } else {
                        tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + mConfirmOrderDataBean.nextCanUse + "张");
                    }
                }
                // The coupon row starts hidden; showCouponLayout on the next calcPrice pass
                // decides whether it appears.
                couponLayout.setVisibility(View.GONE);
                view_bg.setVisibility(View.VISIBLE);
                rl_pay.setVisibility(View.VISIBLE);
                sc_container.setVisibility(View.VISIBLE);
            }
        }
        // Pre-checks the card for non-members when the card is open. setChecked calls
        // onCheckedChanged only when the state actually changes, which then sets mVipStatus and
        // recalculates.
        mCheckBoxVip.setChecked(1 == mVipOpen && !mHasVip);
    }

    /**
     * Mode 0 shows the amount form; any other mode shows the item list with the pay button
     * disabled until a quantity is added.
     */
    private void showMainView(int type) {
        if (type == 0) {
            ll_pay_discount.setVisibility(View.VISIBLE);
            rv_pay_speed.setVisibility(View.GONE);
        } else {
            favor_btn.setBackground(getResources().getDrawable(R.drawable.shape_solid_grey));
            favor_btn.setText("选择快捷项目～");
            favor_btn.setTextSize(13);
            favor_btn.setClickable(false);
            ll_pay_discount.setVisibility(View.GONE);
            rv_pay_speed.setVisibility(View.VISIBLE);
            put_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the screen from the application context, which requires FLAG_ACTIVITY_NEW_TASK; no
     * storeId extra is set, so init falls back to "-1".
     */
    public static void startActivity(String businessId, String disCount) {
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, TestFavorPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isDiscount", disCount);
        intent.putExtra("busId", businessId);
        context.startActivity(intent);
    }

    /**
     * A message exactly matching the token text sends the user to login; any other message is
     * shown as a toast and hides the content.
     */
    @Override
    public void showInfo(String msg) {
        if (TextUtils.equals("token过期", msg)) {
            showToast("token过期，请重新登录！");
            toActivity(LoginActivity.class);
        } else {
            showToast(msg);
            sc_container.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the store data that calcAlonePrice, getLijianMoney, the map tap and the success screen
     * read; shops_list is only replaced when data.data is non-null.
     */
    @Override
    public void showData(FavorPayData data) {
        mDataBean = data.data;
        if (mDataBean != null) {
            shops_list = mDataBean.shops_list;
        }

    }

    /**
     * Handles the pay reply. Only code 200 continues; data is optional and its JSON and orderId
     * are kept when present. Other codes show msg and close the screen, and parse errors are only
     * logged.
     */
    @Override
    public void showPayInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);

            if (object.has("code") && 200 == object.optInt("code")) {
                // data 字段可能不存在
                try {
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        mNotificationJson = data.toString();
                        if (data.has("orderId")) {
                            orderId = data.getString("orderId");
                        }
                    }
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
                // 余额支付的处理
                if (TextUtils.equals(paymentId, balanceId)) {
                    // paymentId equals balanceId when the pay button saw nothing left to pay, so
                    // no external app is involved and the success screen opens directly.
                    NotificationPayHelper.showNotification(mContext, mNotificationJson);

                    Intent intent = new Intent(mContext, PaySuccActivity.class);
                    intent.putExtra("store", storeNameTv.getText().toString());
                    intent.putExtra("url", shops_list.getShops_logo());
                    if (mType == 0) {
                        intent.putExtra("money", twoDecimal(mMoney));
                    } else if (mType == 1) {
                        intent.putExtra("money", twoYuanDecimal(String.valueOf(mBalance)));
                    }
                    intent.putExtra("res", favor_priceTv.getText().toString());
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                    finish();
                } else {
                    Gson gson = new Gson();
                    if (TextUtils.equals(paymentId, weachatId)) {
                        // WeChat needs its app installed and receives the whole reply JSON, after
                        // the order id is read from it.
                        if (HuiApplication.getWxapi().isWXAppInstalled()) {
                            orderId = gson.fromJson(json, WxPayData.class).getOrderId();
                            PayUtils.getInstance(mContext).pay(1, json);
                        } else {
                            showToast("没有安装微信");
                            return;
                        }
                    } else if (TextUtils.equals(paymentId, alipayId)) {
                        AlipayData data = gson.fromJson(json, AlipayData.class);
                        orderId = data.getOrderId();
                        // Alipay receives only the aliparam from the reply's data object.
                        PayUtils.getInstance(mContext).pay(2, data.getData().getAliparam());
                    }
                }
            } else {
                showToast(object.optString("msg"));
                finish();

            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * True when more than two characters follow the first point: "1.234" yes, "1.23" no, "12" no.
     */
    private boolean has2Decimal(String source) {
        if (source.contains(".")) {
            int pos = source.indexOf(".");
            String str = source.substring(pos + 1);

            return str.length() > 2;
        }
        return false;
    }

    /**
     * Copies both fields, then after 800 ms on handler recomputes mode 0 figures from voucherList:
     * keeps vouchers whose threshold the total reaches, takes those whose coupon_money equals
     * maxJian, then the one with the highest threshold, setting quanId, quanMoney and
     * mVoucherBeans, and sends a FavorPayFigyreData message with balance used, amount left, saving
     * and card figures.
     */
    private void getAllMoney() {
        mVoncherBeanList.clear();
        mVoncherMan.clear();
        mOneEditPrice = StringHandler.defVal(mFavorEditText.get(0).getText().toString().trim(), "0.00");
        mTwoEditPrice = StringHandler.defVal(mFavorEditText.get(1).getText().toString().trim(), "0.00");
        if (TextUtils.isEmpty(mOneEditPrice) && "".equals(mOneEditPrice)) {
            Runnable timeRunnable = new Runnable() { // 开启定时器
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            };
            handler.postDelayed(timeRunnable, 800);
            return;
        } else {
            Runnable timeRunnable = new Runnable() { // 开启定时器
                @Override
                public void run() {
                    if (voucherList != null && voucherList.size() > 0) {
                        for (int i = 0; i < voucherList.size(); i++) {
                            if (Double.parseDouble(mOneEditPrice) >= Double.parseDouble(voucherList.get(i).getCoupon_manMoney())) {
                                mVoncherBeanList.add(voucherList.get(i));
                            }
                        }
                        if (mVoncherBeanList.size() > 0) {
                            for (int i = 0; i < mVoncherBeanList.size(); i++) {
                                if (!(i == mVoncherBeanList.size() - 1)) {
                                    maxJian = Math.max(maxJian, Double.parseDouble(mVoncherBeanList.get(i).getCoupon_money()));
                                }
                            }
                            for (int i = 0; i < mVoncherBeanList.size(); i++) {
                                if (Double.parseDouble(mVoncherBeanList.get(i).getCoupon_money()) == maxJian) {
                                    mVoncherMan.add(mVoncherBeanList.get(i));
                                }
                            }
                            for (int i = 0; i < mVoncherMan.size(); i++) {
                                man = Math.max(man, Double.parseDouble(mVoncherMan.get(i).getCoupon_manMoney()));
                            }
                            for (int i = 0; i < mVoncherMan.size(); i++) {
                                if (man == Double.parseDouble(mVoncherMan.get(i).getCoupon_manMoney())) {
                                    quanId = mVoncherMan.get(i).getCoupon_id() + "";
                                    quanMoney = mVoncherMan.get(i).getCoupon_money();
                                    mVoucherBeans = mVoncherMan.get(i);
                                    break;
                                }
                            }
                        }
                    }
                    mOneEditPrice = StringHandler.defVal(mOneEditPrice, "0");
                    mTwoEditPrice = mCheckBox.isChecked() ? StringHandler.defVal(mTwoEditPrice, "0") : "0";
                    // Price at the card or zheNum discount plus the undiscounted part minus
                    // quanMoney, truncated just below to two decimals, so "75.256" becomes "75.25"
                    // and "75" becomes "75.00".
                    String m = String.valueOf((Double.parseDouble(mOneEditPrice) - Double.parseDouble(mTwoEditPrice) - mAlonePrice) * (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 + Double.parseDouble(mTwoEditPrice)
                            - Double.parseDouble(quanMoney));

                    String yuan = StringHandler.format("%s%s", m, m.contains(".") ? "0000" : ".0000");
                    String res = yuan.substring(0, yuan.indexOf(".") + 3);
                    FavorPayFigyreData data = new FavorPayFigyreData();
                    String useBalance;
                    // Balance used is the smaller of res and balance.
                    if (Double.parseDouble(res) <= Double.parseDouble(balance)) {
                        data.setmDeduBalance(res);
                        useBalance = res;
                    } else {
                        if (Double.parseDouble(res) > Double.parseDouble(balance)) {
                            useBalance = balance;
                            data.setmDeduBalance(useBalance);
                        } else {
                            useBalance = "0.00";
                        }
                    }
                    mLastMoney = String.valueOf(Double.parseDouble(res) - Double.parseDouble(useBalance));
                    // With the card, its price is added to what is left, ResMoney holds the saving
                    // against the total at the card discount, and MaxMoney is the card-discounted
                    // price times endTime, or "0.00" while endTime is "0".
                    if (isCard) {
                        mLastMoney = String.valueOf(Double.parseDouble(mLastMoney) + Double.parseDouble(cardMoney));
                        double res1 = Double.parseDouble(mOneEditPrice) - ((Double.parseDouble(mOneEditPrice) - Double.parseDouble(mTwoEditPrice) - calcAlonePrice()) * 0.1 * Double.parseDouble(vipDiscount) + Double.parseDouble(mTwoEditPrice));
                        data.setResMoney(String.valueOf(twoDouble(String.valueOf(res1))));
                        if ("0".equals(endTime)) {
                            data.setMaxMoney("0.00");
                        } else {
                            data.setMaxMoney(String.valueOf((((Double.parseDouble(mOneEditPrice) - Double.parseDouble(mTwoEditPrice) - calcAlonePrice()) * 0.1 * Double.parseDouble(vipDiscount) + Double.parseDouble(mTwoEditPrice) - Double.parseDouble(quanMoney)) * Double.parseDouble(endTime))));
                        }
                        Log.e("sss");
                    } else {
                        data.setResMoney("0.00");
                        data.setMaxMoney("0.00");
                    }
                    data.setmSumMoney(mLastMoney);
                    data.setmYhMoney(String.valueOf(Double.parseDouble(mOneEditPrice) - Double.parseDouble(res)));
                    Message message = new Message();
                    message.obj = data;
                    handler.sendMessage(message);
                }
            };
            handler.postDelayed(timeRunnable, 800);
        }
    }

    /**
     * Reads the undiscounted part, resets it to mOneEditPrice when larger, then after 800 ms posts
     * a FavorPayFigyreData message built like getAllMoney's. With text present the price is (total
     * − lijian) × discount − quanMoney; with empty text it is (total − quanMoney) × discount, and
     * the card figures are rounded to two decimals.
     */
    private void getNoDisMoney() {
        if (!TextUtils.isEmpty(mFavorEditText.get(1).getText().toString().trim())) {
            mTwoEditPrice = mFavorEditText.get(1).getText().toString().trim();
            if ((Double.parseDouble(mTwoEditPrice) > Double.parseDouble(mOneEditPrice))) {
                showToast("不优惠金额不能大于输入金额");
                mFavorEditText.get(1).setText(mOneEditPrice);
            }
            Runnable timeRunnable = new Runnable() { // 开启定时器
                @Override
                public void run() {
                    String res = String.valueOf((Double.parseDouble(mOneEditPrice) - mAlonePrice) * (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 - Double.parseDouble(quanMoney));
                    FavorPayFigyreData data = new FavorPayFigyreData();
                    String useBalance;
                    if (Double.parseDouble(res) <= Double.parseDouble(balance)) {
                        data.setmDeduBalance(res);
                        useBalance = res;
                    } else {
                        useBalance = balance;
                        data.setmDeduBalance(useBalance);
                    }
                    mLastMoney = String.valueOf(Double.parseDouble(res) - Double.parseDouble(useBalance));
                    if (isCard) {
                        mLastMoney = String.valueOf(Double.parseDouble(mLastMoney) + Double.parseDouble(cardMoney));
                        Log.e(mLastMoney + "last");
                        // ResMoney is res scaled by the gap between the zheNum and card discounts,
                        // times 0.1.
                        double res1 = Double.parseDouble(res) * (zheNum - Double.parseDouble(vipDiscount)) * 0.1;
                        Log.e("res->" + res1);
                        data.setResMoney(String.valueOf(res1));
                        double max;
                        if ("0".equals(endTime)) {
                            data.setMaxMoney("0.00");
                        } else {
                            max = Double.parseDouble(res) * Double.parseDouble(vipDiscount) * 0.1 * Double.parseDouble(endTime);
                            Log.e("max->" + max);
                            data.setMaxMoney(String.valueOf(max));
                        }
                        Log.e("sss");
                    } else {
                        data.setResMoney("0.00");
                        data.setMaxMoney("0.00");
                    }
                    data.setmSumMoney(mLastMoney);
                    data.setmYhMoney(String.valueOf(Double.parseDouble(mOneEditPrice) - Double.parseDouble(res)));
                    Message message = new Message();
                    message.obj = data;
                    handler.sendMessage(message);
                }
            };
            handler.postDelayed(timeRunnable, 800);
        } else {
            mTwoEditPrice = "0";
            Runnable timeRunnable = new Runnable() { // 开启定时器
                @Override
                public void run() {
                    String res = String.valueOf((Double.parseDouble(mOneEditPrice) - Double.parseDouble(quanMoney) - Double.parseDouble(mTwoEditPrice)) * (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 + Double.parseDouble(mTwoEditPrice));
                    FavorPayFigyreData data = new FavorPayFigyreData();
                    String useBalance;
                    if (Double.parseDouble(res) <= Double.parseDouble(balance)) {
                        data.setmDeduBalance(res);
                        useBalance = res;
                    } else {
                        useBalance = balance;
                        data.setmDeduBalance(useBalance);
                    }
                    mLastMoney = String.valueOf(Double.parseDouble(res) - Double.parseDouble(useBalance));
                    if (isCard) {
                        mLastMoney = String.valueOf(Double.parseDouble(mLastMoney) + Double.parseDouble(cardMoney));
                        Log.e(mLastMoney + "last");
                        // 保留两位小数（四舍五入）
                        double res1 = Math.round(Double.parseDouble(res) * (zheNum - Double.parseDouble(vipDiscount)) * 0.1 * 100.0) / 100.0;
                        Log.e("res->" + res1);
                        data.setResMoney(String.valueOf(res1));
                        double max;
                        if ("0".equals(endTime)) {
                            data.setMaxMoney("0.00");
                        } else {
                            max = Double.parseDouble(res) * Double.parseDouble(vipDiscount) * 0.1 * Double.parseDouble(endTime);
                            Log.e("max->" + max);
                            data.setMaxMoney(String.valueOf(Math.round(max * 100.0) / 100.0));
                        }
                        Log.e("sss");
                    } else {
                        data.setResMoney("0.00");
                        data.setMaxMoney("0.00");
                    }
                    data.setmSumMoney(mLastMoney);
                    data.setmYhMoney(String.valueOf(Double.parseDouble(mOneEditPrice) - Double.parseDouble(res)));
                    Message message = new Message();
                    message.obj = data;
                    handler.sendMessage(message);
                }
            };
            handler.postDelayed(timeRunnable, 800);
        }
    }

    /**
     * True above 999999 and for text that does not parse, so "1000000" and "abc" are beyond while
     * "999999" and empty text are not.
     */
    private boolean hasBeyond(String text) {
        boolean result = false;

        try {
            if (!TextUtils.isEmpty(text)) {
                result = MAX_VALUE < Double.parseDouble(text);
            }
        } catch (Exception e) {
            Log.e(e.toString());
            result = true;
        }
        return result;
    }

    /**
     * Truncates to two decimals through twoDecimal rather than rounding; anything unparsable gives
     * 0.
     */
    private double twoDouble(CharSequence text) {
        double value = 0D;

        try {
            value = Double.parseDouble(twoDecimal(String.valueOf(text)));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return value;
    }

    /**
     * Absolute value, rounded half-up and then cut to two decimals.
     */
    private String cutDoubleNumber(double source) {
        return twoDecimal(Math.abs(source));
    }

    /**
     * Cuts a decimal string to exactly two decimals by padding with zeros and slicing after the
     * point: "3.14159" gives "3.14", "7" gives "7.00", "-1.239" gives "-1.23". It never rounds.
     */
    private String twoDecimal(String text) {
        String value = "0.00";

        try {
            text = StringHandler.defVal(text, "0.00");
            text = text + (text.contains(".") ? "0000" : ".0000");
            value = text.substring(0, text.indexOf(".") + 3);
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return value;
    }

    /**
     * Turns an integer count of hundredths into a yuan string with BigDecimal's exact division, so
     * 1850 gives "18.5", 5 gives "0.05" and 0 gives "0"; text that is not an integer throws
     * NumberFormatException.
     */
    private String twoYuanDecimal(String text) {
        BigDecimal tmp = BigDecimal.valueOf(Long.valueOf(text));
        return tmp.divide(new BigDecimal(100)).toString();
    }

    /**
     * Rounds half-up to two places before padding; BigDecimal.valueOf starts from the double's
     * shortest decimal text, so 2.675 becomes "2.68".
     */
    private String twoDecimal(double price) {
        return twoDecimal(BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * One chosen item; Gson writes each as an object with id and num fields.
     */
    class PayBean {
        public String id;
        public int num;
    }

    /**
     * Great-circle distance in km by the spherical law of cosines with a 6371 km radius; one
     * degree of longitude along the equator gives 6371 × π / 180 ≈ 111.19 km.
     */
    private double getDistance(double longitude, double latitude, double longitude2, double latitude2) {
        double er = 6371; //地球半径
        double PI = Math.PI;
        //根据经纬度算出一个目标的大约距离，数据仅供参考,距离单位为km
        //将角度转换为弧度，longitude和latitude都是角度,PI表示π
        longitude = longitude * (PI / 180);
        latitude = latitude * (PI / 180);
        longitude2 = longitude2 * (PI / 180);
        latitude2 = latitude2 * (PI / 180);
        //先算出两点之间的直线距离，并以地球半径为斜边 算出对边的夹角
        double t = Math.sin(latitude) * Math.sin(latitude2) + Math.cos(latitude) * Math.cos(latitude2)
                * Math.cos(longitude2 - longitude);
        //求反余弦值
        t = Math.acos(t);
        //弧度乘以地球半径得到距离
        return t * er;
    }

    /**
     * Sets zheNum from the store: payment_discount2 when isVip is 2, vip_discount when the card
     * box is checked (with defVal supplying "0.0"), and novip_discount otherwise.
     */
    private void setPref() {
        if (null != shops_list) {
            zheNum = 2 == isVip ? shops_list.payment_discount2 : mCheckBoxVip.isChecked() ? Double.parseDouble(StringHandler.defVal(shops_list.vip_discount, "0.0")) : shops_list.novip_discount;
        }
    }

    /**
     * Static and holding only a weak reference, so a delayed message does not keep the activity
     * alive. Message 1 opens the success screen with the store name, logo, amount, discount label,
     * order id and mode, then finishes the activity.
     */
    static class MyHandler extends Handler {

        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activity) {
            this.mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TestFavorPayActivity activity = (TestFavorPayActivity) mActivity.get();

            if (msg.what == 1) {
                activity.showToast("支付成功");
                NotificationPayHelper.showNotification(activity, activity.mNotificationJson);
                Intent intent = new Intent(activity, PaySuccActivity.class);
                intent.putExtra("store", activity.storeNameTv.getText().toString());
                intent.putExtra("url", activity.shops_list.getShops_logo());
                // Mode 0 reports mMoney; mode 1 reports the balance used, converted from
                // hundredths.
                if (activity.mType == 0) {
                    intent.putExtra("money", activity.twoDecimal(activity.mMoney));
                } else if (activity.mType == 1) {
                    intent.putExtra("money", activity.twoYuanDecimal(String.valueOf(activity.mBalance)));
                }
                intent.putExtra("res", activity.favor_priceTv.getText().toString());
                intent.putExtra("orderid", activity.orderId);
                intent.putExtra("type", activity.mType);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
