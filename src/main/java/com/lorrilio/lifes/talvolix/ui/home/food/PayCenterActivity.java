/*
 * Runs a checkout screen: it loads item, price, balance, coupon and payment-channel data, keeps a
 * running total as the quantity and options change, and places the order. init reads the groupId,
 * busId and second_kill_id extras and asks PayCenterPresenter for data; the presenter answers
 * through showData, which stores the response, takes the payment ids by position and calls
 * setPriceTv. setPriceTv is the single price calculator: quantity clicks, the card checkbox and
 * MyHandler messages all rerun it, and it rewrites the shared paymentId, sumPrice and the total in
 * mSumPriceTv. The pay click posts the order through payOrder, whose response goes to showPayInfo.
 * showPayInfo either completes a balance payment at once or hands WeChat or Alipay data to
 * PayUtils, whose result comes back through the PayResultListener callbacks.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.helper.TipsHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.PayCenterData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.helper.NotificationPayHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PhoneBillCouponAdapter;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Activity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The annotated fields are public or package-private because the ViewBinder in this package
 * assigns them directly; they are null before binding and after unbinding.
 */
public class PayCenterActivity extends BaseActivity implements PayCenterContract.PayCenterView, CompoundButton.OnCheckedChangeListener, PayResultListener {

    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.numTv)
    public TextView mNumTv;
    @BindView(R.id.rema_priceTv)
    public TextView mRemPriceTv;
    @BindView(R.id.balanceTv)
    public TextView mBalanceTv;
    @BindView(R.id.balance_money)
    public TextView mBalanceMoneyTv;
    @BindView(R.id.sumTv)
    public TextView mSumPriceTv;
    @BindView(R.id.pay_btn)
    public Button mPayBtn;
    @BindView(R.id.pack_upTv)
    public TextView mPackUpTv;
    @BindView(R.id.cardLayout)
    public RelativeLayout cardLayout;
    @BindView(R.id.favor_priceThr)
    public TextView mCardText;
    @BindView(R.id.favor_redu_ThrTv)
    public TextView mCardName;
    @BindView(R.id.sele_check_vip)
    public CheckBox mCbCard;
    @BindView(R.id.rl_container)
    View rl_container;
    @BindView(R.id.rl_alone_container)
    View rl_alone_container1;
    @BindView(R.id.tv_alone_desc)
    TextView tv_alone_desc1;
    @BindView(R.id.tv_alone_price)
    TextView tv_alone_price1;
    @BindView(R.id.couponLayout)
    View couponLayout;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_detail)
    TextView tvCouponDetail;
    @BindView(R.id.tv_coupon_save)
    TextView tvCouponSave;
    /**
     * Built by initLoadingDialog during init. showProgress assumes it exists, and dismiss closes
     * it only while it is showing.
     */
    private LoadingDialog dialog1;

    private PopupWindow numPPw;
    private MyHandler myHandler;
    private PayCenterPresenter mPresenter;
    /**
     * isCard means the discount card fee is added to the total; isVip comes from the zzvip flag in
     * showData. Together they choose the branch that setPriceTv takes.
     */
    private boolean isCard, isVip;
    private String groupId;
    private String busId;
    private String skecillId;
    /**
     * Null until showData runs; hasCouponHide, showCouponLayout and the VIP branch of setPriceTv
     * read its fields.
     */
    private PayCenterData.DataBean bean;

    /**
     * Also receives clicks on sumTv, which the binder routes here as well; no case matches that
     * id, so the click does nothing.
     */
    @OnClick({R.id.tab_image_back, R.id.pack_up_layout, R.id.add_numTvTv, R.id.red_numTv, R.id.pay_btn, R.id.couponLayout})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.couponLayout:
                showCouponWindow();
                break;
            case R.id.pack_up_layout:
                // isOpen starts true, so the first tap collapses the list. Collapsing hides the
                // Alipay and balance rows; expanding always shows Alipay and shows balance only
                // when isBalance is set.
                if (isOpen) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.bot_arrow);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set before the arrow is attached; otherwise the arrow would have empty
                    // bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPackUpTv.setCompoundDrawables(null, null, drawable, null);
                    mPayLayout.get(1).setVisibility(View.GONE);
                    mPayLayout.get(2).setVisibility(View.GONE);
                    mPackUpTv.setText("展开");
                    isOpen = false;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.top_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPackUpTv.setCompoundDrawables(null, null, drawable, null);
                    mPayLayout.get(1).setVisibility(View.VISIBLE);
                    if (isBalance) {
                        mPayLayout.get(2).setVisibility(View.VISIBLE);
                    } else {
                        mPayLayout.get(2).setVisibility(View.GONE);
                    }

                    mPackUpTv.setText("收起");
                    isOpen = true;
                }
                break;
            case R.id.add_numTvTv:
                Log.d("TAG", "ss");
                // With maxNum "3" and a shown count of 3, the limit toast appears and the method
                // returns before any price is recomputed.
                int addCount = NumberHelper.getZInteger(mNumTv.getText());
                if (NumberHelper.getZInteger(maxNum) > addCount) {
                    mNumTv.setText(String.valueOf(addCount + 1));
                } else {
                    showToast("您输入的数量已经超过限购数量！");
                    return;
                }

                // Prices are recomputed before the coupon row because showCouponLayout reads the
                // total text that setPriceTv writes.
                setPriceTv(isCard);

                showCouponLayout();
                break;

            case R.id.red_numTv:
                int redCount = NumberHelper.getZInteger(mNumTv.getText());
                // The quantity never drops below 1; a tap at 1 returns without recomputing.
                if (redCount == 1) {
                    return;
                }
                mNumTv.setText(String.valueOf((redCount - 1)));

                setPriceTv(isCard);

                showCouponLayout();
                break;

            case R.id.pay_btn:
                String numStr = String.valueOf(mNumTv.getText());

                String priceStr = String.valueOf(mTopTvs.get(0).getText());
                // substring(2) removes the two-character "-¥" prefix that setPriceTv and showData
                // put on the balance text.
                Log.d("TAG", "balance" + String.valueOf(mBalanceMoneyTv.getText()).substring(2));

                double card = 0;
                if (isCard) {
                    // The card fee counts only while the card is selected.
                    card = NumberHelper.getZDouble(cardMoney);
                }
                double needPay = Math.round((NumberHelper.getZDouble(priceStr) * NumberHelper.getZDouble(numStr) + card
                        - (Double.parseDouble(mCanPrice))) * 100);
                // substring(1) removes the leading "¥". A shown total of "¥0" or "¥0.00" means the
                // balance covers everything, so balance is chosen as the channel.
                String balanceStr = String.valueOf(mSumPriceTv.getText()).substring(1);
                if ("0.00".equals(balanceStr) || "0".equals(balanceStr)) {
                    paymentId = balanceId;
                }
                // When a card fee above 0 is included and balance was chosen, the channel switches
                // to WeChat if its box is checked and to Alipay otherwise. For example, a selected
                // card with cardMoney "9.9" and goods covered by balance posts the WeChat id.
                if (0 < card && TextUtils.equals(paymentId, balanceId)) {
                    paymentId = mCheckBoxs.get(0).isChecked() ? weachatId : alipayId;
                }

                Log.d("TAG", "id" + paymentId);
                // The shown quantity is sent; the limit was already checked on each add click.
                payOrder(paymentId, skecillId, NumberHelper.getZInteger(numStr));
                break;
        }
    }

    /**
     * Shows the coupon list over the full screen. Tapping an item, the close image or the back key
     * only dismisses it, and any failure while building the window is logged and nothing is shown.
     */
    public void showCouponWindow() {
        try {
            View view = View.inflate(mContext, R.layout.window_phone_coupon, null);
            final PopupWindow couponWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView closeImg = view.findViewById(R.id.img_close);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            RecyclerView helpGainView = view.findViewById(R.id.recycler_coupon);
            // The header matches the coupon row text built in showData: it gives this month's
            // usable count when canUse is positive and next month's count otherwise.
            if (bean != null && bean.canUse > 0) {
                tvTitle.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + bean.canUse + "张");
            } else {
                tvTitle.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + bean.nextCanUse + "张");
            }
            PhoneBillCouponAdapter giftAdapter = new PhoneBillCouponAdapter(R.layout.item_phonebill_coupon, mCouponList);
            helpGainView.setLayoutManager(new LinearLayoutManager(mContext));
            helpGainView.setNestedScrollingEnabled(false);
            helpGainView.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    couponWindow.dismiss();
                }
            });
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponWindow.dismiss();
                }
            });
            // Works with setFocusable(true) below, which lets the popup receive the back key.
            view.setOnKeyListener((v, keyCode, event) -> {
                if (KeyEvent.KEYCODE_BACK == keyCode && couponWindow.isShowing()) {
                    couponWindow.dismiss();
                    return true;
                }
                return false;
            });
            couponWindow.setFocusable(true);
            couponWindow.setClippingEnabled(false);
            couponWindow.setOutsideTouchable(true);
            couponWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            // Anchored to the bottom of the window and raised by the virtual navigation bar height
            // when there is one, so the list is not covered.
            couponWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The ViewBinder fills these in a fixed order: mPayLayout is the toggle row, the Alipay row
     * and the balance row; mTopTvs is price, then title; mCheckBoxs is WeChat, then Alipay.
     */
    public List<RelativeLayout> mPayLayout;
    public List<TextView> mTopTvs;
    public List<ImageView> mNumImgs;
    public List<CheckBox> mCheckBoxs;
    private boolean isOpen = true;
    private boolean isBalance = true;
    /**
     * The payment id that payOrder sends. Checkbox changes, setPriceTv, showData and the pay click
     * all rewrite it, so it holds whatever value was set last.
     */
    private String paymentId = "";
    /**
     * The regular selling price as text; used when no card is selected and in the saving shown.
     */
    private String sellPrice = "0.00";

    private String weachatId = "";
    private String balanceId = "";
    private String alipayId = "";
    /**
     * The usable balance as text; it stays "0.00" until showData sets it, and also when balance
     * payment is off.
     */
    private String use_balance = "0.00";
    /**
     * sumPrice is the amount left for WeChat or Alipay after the balance and instant discount are
     * applied; sheng is the saving shown when the card is selected.
     */
    private double sumPrice = 0, balancePrice = 0, sheng = 0;
    /**
     * Per-order quantity limit text taken from groupInfo and checked on each add click.
     */
    String maxNum;

    private String price;
    private List<CouponBean> mCouponList = new ArrayList<>();
    /**
     * Coupon value as text, parsed with Double.parseDouble, so it must stay a plain number string.
     * It changes only when canPrice is non-empty and not "0".
     */
    private String mCanPrice = "0";

    /**
     * Listeners are attached before any data loads, so the setChecked calls in showData reach
     * onCheckedChanged.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("支付中心");
        // Registers for payment results so that onPaySuccess, onPayError and onPayCancel are
        // called; onDestroy removes the registration.
        PayListenerUtils.getInstance(this).addListener(this);
        myHandler = new MyHandler(new WeakReference<Activity>(this));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        initLoadingDialog();

        mCheckBoxs.get(0).setOnCheckedChangeListener(this);
        mCheckBoxs.get(1).setOnCheckedChangeListener(this);
        mCbCard.setOnCheckedChangeListener(this);

        // Extras that identify the item. Each defaults to an empty string and goes unchanged to
        // the presenter; second_kill_id is also sent with the order.
        groupId = getIntentData("groupId", "");
        busId = getIntentData("busId", "");
        skecillId = getIntentData("second_kill_id", "");
        mPresenter = new PayCenterPresenter(this);
        // 判断网络状态
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getData(groupId, busId, skecillId);
        }
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * Not cancelable, so the user cannot close it while a request is running.
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics page timing needs onPause and onResume reported in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    //初始化提示窗口
    public void getNumPopupWindowInstance() {
        if (numPPw != null) {
            numPPw.dismiss();
            return;
        } else {
            initNumPop();
        }
    }

    /**
     * Builds a one-button notice about going over the purchase limit; the cancel button is hidden
     * so only the confirm button remains.
     */
    public void initNumPop() {
        View popView = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView titleTv = popView.findViewById(R.id.toast_titleTv);
        TextView docTv = popView.findViewById(R.id.toast_docTv);
        Button cancleBtn = popView.findViewById(R.id.cancle_btn);
        View lineView = popView.findViewById(R.id.line);
        Button conBtn = popView.findViewById(R.id.confirm_btn);
        conBtn.setText("知道了");
        docTv.setText("您输入的数量已经超\n过限购数量");
        cancleBtn.setVisibility(View.GONE);
        conBtn.setWidth(popView.getWidth());
        numPPw = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        numPPw.setBackgroundDrawable(cd);
        numPPw.setClippingEnabled(false);
    }

    /**
     * Used both when a request ends (through hideProgress) and on destroy; each part checks for
     * null, so it can run before init has built anything.
     */
    public void dismiss() {
        if (numPPw != null)
            numPPw.dismiss();
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        // Removed before teardown so the shared PayListenerUtils instance stops calling this
        // screen.
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
        dismiss();
    }


    /**
     * The WeChat and Alipay boxes act as a radio pair that is never left with both unchecked.
     * Unchecking WeChat checks Alipay, which comes back here as alipay_check with isChecked true.
     * That call unchecks WeChat (already unchecked, so no further callback) and sets paymentId to
     * alipayId.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.weachat_check:
                if (isChecked) {
                    mCheckBoxs.get(1).setChecked(false);
                    paymentId = weachatId;
                } else {
                    mCheckBoxs.get(0).setChecked(false);
                    mCheckBoxs.get(1).setChecked(true);
                    paymentId = alipayId;

                }
                break;
            case R.id.alipay_check:
                if (isChecked) {
                    mCheckBoxs.get(0).setChecked(false);

                    paymentId = alipayId;
                } else {
                    mCheckBoxs.get(1).setChecked(false);

                    mCheckBoxs.get(0).setChecked(true);
                    paymentId = weachatId;
                }
                break;

            // Toggling the card recomputes the totals with the new state; only the isChecked
            // branch of setPriceTv adds the card fee.
            case R.id.sele_check_vip:
                if (isChecked) {
                    isCard = true;
                } else {
                    isCard = false;
                }
                setPriceTv(isChecked);
                break;
        }
    }

    /**
     * mAlonePrice is the instant discount applied to this order, and mPrice is the per-unit
     * discount. mAlonePrice stays 0 unless showData seeds it, so the recalculation in setPriceTv
     * runs only when a discount has been set.
     */
    private double mAlonePrice = 0; // 记录立减金额
    private double mPrice = 0;
    /**
     * 计算金额
     *
     * @param isChecked
     */
    public void setPriceTv(boolean isChecked) {
        String num = String.valueOf(mNumTv.getText());
        // vip
        if (isVip) {
            mTopTvs.get(0).setText(price);
            if (mAlonePrice > 0 && mAloneTotalPrice > 0) {
                // The discount scales with quantity and is capped at the available total: mPrice
                // 1.5 times 3 gives 4.5, which is capped to 4.0 when mAloneTotalPrice is 4.
                mAlonePrice = Math.round(mPrice * NumberHelper.getZInteger(num) * 100) / 100.0;
                mAlonePrice = mAlonePrice > mAloneTotalPrice ? mAloneTotalPrice : mAlonePrice;
                tv_alone_price1.setText(StringHandler.format("- ¥ %s", twoDecimal(mAlonePrice)));
            }
            // 精准金额
            double c1 = Math.round((NumberHelper.getZDouble(price) * NumberHelper.getZDouble(num)) * 100);
            double c2 = c1 / 100;
            Double val = (c2);
            Double use_bal = (NumberHelper.getZDouble(use_balance));
            if (val > mAlonePrice) {
                // Example: price "12.50", quantity 2, discount 1.00 and balance "10.00" give 25.0,
                // then 24.0 after the discount. Since 24.0 > 10.0, sumPrice is 14.0 and the
                // balance line shows "-¥10.00".
                if (val - mAlonePrice > use_bal) {
                    // 计算精准的金额

                    double c11 = Math.round(((val - mAlonePrice - use_bal) * 100));
                    double c22 = c11 / 100;
                    sumPrice = c22;
                    mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf(use_bal)));
                    // 构建支付id
                    paymentId = mCheckBoxs.get(0).isChecked() ? weachatId : (
                            mCheckBoxs.get(1).isChecked() ? alipayId : "");
                } else {
                    mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf((val - mAlonePrice))));
                    paymentId = balanceId;
                    sumPrice = 0;
                }
            } else {
                mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf(0.0)));
                paymentId = balanceId;
                sumPrice = 0;
            }
            // 满足使用条件时扣除抵扣券金额，仅用于显示
            double payPrice;
            // The coupon changes only the shown total, and only once sumPrice reaches bean.rule;
            // sumPrice itself keeps the amount without the coupon. For example, sumPrice 14.0,
            // rule "10" and coupon "5" show "¥9.00".
            if (this.sumPrice >= NumberHelper.getZDouble(bean.rule)) {
                payPrice = Math.round((sumPrice - Double.parseDouble(mCanPrice)) * 100) / 100.0;
            } else {
                payPrice = sumPrice;
            }
            // A coupon larger than the remaining amount would give a negative figure, so anything
            // at or below zero is shown as "¥0".
            if (payPrice <= 0.00) {
                mSumPriceTv.setText("¥0");
            } else {
                mSumPriceTv.setText("¥" + buildPrice(String.valueOf(payPrice)));
            }
        } else if (isChecked) {
            if (mAlonePrice > 0 && mAloneTotalPrice > 0) {
                mAlonePrice = Math.round(mPrice * NumberHelper.getZInteger(num) * 100) / 100.0;
                mAlonePrice = mAlonePrice > mAloneTotalPrice ? mAloneTotalPrice : mAlonePrice;
                tv_alone_price1.setText(StringHandler.format("- ¥ %s", twoDecimal(mAlonePrice)));
                tv_alone_desc1.setText(StringHandler.format("可用立减红包%s元", twoDecimal(mAloneTotalPrice)));
                rl_alone_container1.setVisibility(View.VISIBLE);
            }
            mTopTvs.get(0).setText(price);
            // 精准金额
            double c = Math.round((NumberHelper.getZDouble(price) * NumberHelper.getZDouble(num)) * 100);
            double c2 = c / 100;
            Double val = (c2);
            Double use_bal = (NumberHelper.getZDouble(use_balance));
            if (val > mAlonePrice) {
                if (val - mAlonePrice > use_bal) {
                    // 计算精准的金额

                    double c11 = Math.round((val - mAlonePrice - use_bal + NumberHelper.getZDouble(cardMoney)) * 100);
                    double c22 = c11 / 100;
                    sumPrice = c22;
                    mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf(use_bal)));
                    // 构建支付id
                    paymentId = mCheckBoxs.get(0).isChecked() ? weachatId : (
                            mCheckBoxs.get(1).isChecked() ? alipayId : "");
                } else {
                    // The balance covers the goods but the card fee is still due, so sumPrice
                    // becomes cardMoney while paymentId stays on balance; the pay click later
                    // moves such an order to WeChat or Alipay.
                    mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf((val - mAlonePrice))));
                    double c11 = Math.round((NumberHelper.getZDouble(cardMoney) * 100));
                    double c22 = c11 / 100;
                    sumPrice = c22;

                    // 构建支付id
                    paymentId = balanceId;
                }
            } else {
                mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf((0.0))));
                // 精准金额
                double c11 = Math.round((NumberHelper.getZDouble(cardMoney) * 100));
                double c22 = c11 / 100;
                sumPrice = c22;
                // 构建支付id
                paymentId = balanceId;
            }
            // 精准金额
            double sheng1 = Math.round(
                    ((NumberHelper.getZDouble(sellPrice) - NumberHelper.getZDouble(price))
                            * NumberHelper.getZDouble(num)
                            + mAlonePrice) * 100);
            double sheng2 = sheng1 / 100;
            sheng = (sheng2);

            mSumPriceTv.setText("¥" + buildPrice(String.valueOf(sumPrice)));
            mCardText.setText("本单立省" + buildPrice(String.valueOf(sheng)) + "元");
        } else {
            // Without the card, the instant discount row is hidden and the discount is not
            // subtracted, and the saving shown is zero.
            rl_alone_container1.setVisibility(View.GONE);
            mTopTvs.get(0).setText(sellPrice);
            // 精准金额
            double c = Math.round((NumberHelper.getZDouble(sellPrice) * NumberHelper.getZDouble(num)) * 100);
            double c2 = c / 100;
            Double val = (c2);
            Double use_bal = (NumberHelper.getZDouble(use_balance));
            if (val > use_bal) {
                // 计算精准的金额

                double c11 = Math.round(((val - use_bal) * 100));
                double c22 = c11 / 100;
                sumPrice = c22;
                mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf(use_bal)));
                // 构建支付id
                paymentId = mCheckBoxs.get(0).isChecked() ? weachatId : (
                        mCheckBoxs.get(1).isChecked() ? alipayId : "");
            } else {
                mBalanceMoneyTv.setText("-¥" + buildPrice(String.valueOf(val)));
                sumPrice = 0;
                paymentId = balanceId;
            }

            mSumPriceTv.setText("¥" + buildPrice(String.valueOf(sumPrice)));
            mCardText.setText("本单立省" + "0.00" + "元");
        }
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * Total instant discount available to this user, taken from lijianMoney; a value of 0 turns
     * the discount off everywhere.
     */
    private double mAloneTotalPrice = 0;

    /**
     * The steps run in a fixed order: balance availability, coupon list and texts, payment ids,
     * prices by user type, a full setPriceTv pass, the pay button state, and finally the discount
     * and coupon rows.
     */
    @Override
    public void showData(PayCenterData data) {
        PayCenterData.DataBean dataBean = data.getData();
        this.bean = dataBean;
        String zzvip = dataBean.getZzvip();
        mAloneTotalPrice = NumberHelper.getZDouble(bean.lijianMoney); // 可用立减金额
        List<PayCenterData.DataBean.GroupInfoBean> groupInfo = dataBean.getGroupInfo();
        List<PayCenterData.DataBean.PaymentInfoBean> paymentInfo = dataBean.getPaymentInfo();
        List<PayCenterData.DataBean.DiscountCard> discountCard = dataBean.getDiscountCard();
        //判断余额支付是否开启
        String recharge_open = dataBean.getRecharge_open();
        // A null recharge_open leaves isBalance true and use_balance "0.00", so balance is offered
        // but covers nothing.
        if (recharge_open != null) {//0是没开启余额支付,1是开启
            if (recharge_open.equals("0")) {
                isBalance = false;
                mPayLayout.get(2).setVisibility(View.GONE);
            } else {
                isBalance = true;
                use_balance = StringHandler.defVal(dataBean.getUse_balance(), "0.00");
                // A zero balance hides the balance row but leaves isBalance true.
                if (TextUtils.isEmpty(use_balance) || "0".equals(use_balance) || "0.00".equals(use_balance)) {//可用余额
                    mPayLayout.get(2).setVisibility(View.GONE);
                } else {
                    mBalanceTv.setText("可用余额" + use_balance + "元");
                }

            }
        }
        // The list is replaced only by a non-empty one; an empty or missing list keeps the earlier
        // coupons.
        List<CouponBean> phoneGain = dataBean.phoneGain;
        if (phoneGain != null && !phoneGain.isEmpty()) {
            mCouponList.clear();
            mCouponList.addAll(phoneGain);
        }
        if (hasCouponHide()) {
            couponLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(dataBean.canPrice) || TextUtils.equals(dataBean.canPrice, "0")) {
                tvCouponTitle.setText("抵扣券");
            } else {
                mCanPrice = dataBean.canPrice;
                tvCouponTitle.setText(StringHandler.format("%s元抵扣券", mCanPrice));
            }
            tvCouponSave.setText(StringHandler.format("- ¥%s", mCanPrice));
            if (dataBean.canUse > 0) {
                tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，本月可用" + dataBean.canUse + "张");
            } else {
                tvCouponDetail.setText("共有" + mCouponList.size() + "张抵扣券，下月可用" + dataBean.nextCanUse + "张");
            }
        }
        // Hidden here in every case; showCouponLayout at the end decides the final visibility from
        // the total and bean.rule.
        couponLayout.setVisibility(View.GONE);
        // Payment ids are taken by position: index 0 is Alipay, index 1 is WeChat and index 2 is
        // balance. When balance is on, it becomes the default channel; otherwise WeChat is
        // checked, and that check also sets paymentId through onCheckedChanged.
        if (paymentInfo != null && paymentInfo.size() > 0) {
            if (isBalance) {
                alipayId = paymentInfo.get(0).getPaymentId();
                weachatId = paymentInfo.get(1).getPaymentId();
                paymentId = paymentInfo.get(2).getPaymentId();
                balanceId = paymentInfo.get(2).getPaymentId();
            } else {
                alipayId = paymentInfo.get(0).getPaymentId();
                weachatId = paymentInfo.get(1).getPaymentId();
                paymentId = weachatId;
                mCheckBoxs.get(0).setChecked(true);
                // Without balance payment, a missing third entry is allowed and balanceId falls
                // back to "0".
                try {
                    balanceId = paymentInfo.get(2).getPaymentId();
                } catch (Throwable throwable) {
                    Log.e(throwable);
                    balanceId = "0";
                }
            }
        }
        if (groupInfo != null && groupInfo.size() > 0) {
            maxNum = groupInfo.get(0).getLimit_pro_num();
            // The server value is divided by 100, so 150 becomes 1.5 per unit.
            mPrice = NumberHelper.getZDouble(groupInfo.get(0).dandanlijian_money) / 100.00;

            // Seeding mAlonePrice with one unit's discount is what lets setPriceTv apply the
            // discount; when no total is available, it stays 0.
            if (mAloneTotalPrice > 0) {
                mAlonePrice = mPrice;
            }


            // Any zzvip value other than "0" marks a VIP, who gets no card and pays price.
            if (!zzvip.equals("0")) {//zzvip用户
                //价格
                isCard = false;
                cardLayout.setVisibility(View.GONE);
                isVip = true;
                price = groupInfo.get(0).getVip_price();
                mTopTvs.get(0).setText(price);
                double mSumprice2 = NumberHelper.getZDouble(price);

                // The discount is subtracted only when the price exceeds it.
                if (mSumprice2 > mAlonePrice) {
                    mSumprice2 = mSumprice2 - mAlonePrice;
                }

                // These first totals set an initial paymentId and text; the setPriceTv pass below
                // replaces them.
                if (mSumprice2 > NumberHelper.getZDouble(use_balance)) {
                    sumPrice = mSumprice2 - NumberHelper.getZDouble(use_balance);
                    mBalanceMoneyTv.setText(StringHandler.format("-¥%s", buildPrice(use_balance)));
                    paymentId = weachatId;
                } else {
                    mBalanceMoneyTv.setText(StringHandler.format("-¥%s", buildPrice(mSumprice2)));
                    sumPrice = 0;
                    paymentId = balanceId;
                }

                mSumPriceTv.setText(StringHandler.format("¥%s", buildPrice(String.valueOf(sumPrice))));

            } else {//普通用户
                isVip = false;
                //默认会员卡支付判断
                if (null != discountCard && !discountCard.isEmpty()) {
                    // Only the first card is used, and selected equal to 1 preselects it. A change
                    // to mCbCard here runs onCheckedChanged before the prices are set, and the
                    // later setPriceTv pass uses the final values.
                    PayCenterData.DataBean.DiscountCard card = discountCard.get(0);
                    isCard = 1 == card.selected;
                    mCbCard.setChecked(isCard);
                    mCardName.setText(Html.fromHtml(StringHandler.format("<small>¥</small>%s", card.getName())));
                    cardMoney = card.getCardMoney();
                    cardId = card.getId();
                } else {
                    isCard = false;
                    mCbCard.setChecked(false);
                }
                cardLayout.setVisibility(isCard ? View.VISIBLE : View.GONE);

                sellPrice = groupInfo.get(0).getSelling_price();
                price = groupInfo.get(0).getVip_price();

                // Per-unit saving for a single item; setPriceTv then rewrites this text using the
                // quantity.
                double shengMoney = NumberHelper.getZDouble(sellPrice) - NumberHelper.getZDouble(price);
                mCardText.setText(StringHandler.format("本单立省%s元", buildPrice(String.valueOf(shengMoney))));

                mTopTvs.get(0).setText(price);
                if (NumberHelper.getZDouble(price) > NumberHelper.getZDouble(use_balance)) {
                    sumPrice = NumberHelper.getZDouble(price) + NumberHelper.getZDouble(cardMoney) - NumberHelper.getZDouble(use_balance);
                    mBalanceMoneyTv.setText(StringHandler.format("-¥%s", buildPrice(String.valueOf(use_balance))));
                    paymentId = weachatId;
                } else {
                    mBalanceMoneyTv.setText(StringHandler.format("-¥%s", buildPrice(price)));
                    sumPrice = NumberHelper.getZDouble(cardMoney);
                    paymentId = weachatId;
                }
                mSumPriceTv.setText(StringHandler.format("¥%s", buildPrice(String.valueOf(sumPrice))));
            }


            if (groupInfo.get(0).getTitle() != null) {
                mTopTvs.get(1).setText(groupInfo.get(0).getTitle());
            }

            // Recomputes with the final isCard, replacing the totals and paymentId set above.
            setPriceTv(isCard);
            // An issell of 0 disables payment; if the server sent a message, it is shown in a
            // dialog whose only button closes the screen.
            mPayBtn.setEnabled(bean.issell != 0);
            if (!mPayBtn.isEnabled() && !StringHandler.isEmpty(bean.msg)) {
                TipsHelper.showWindow(mContext, "温馨提示", bean.msg, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }

        // These run even when groupInfo is empty.
        showAlonePrice();
        showCouponLayout();
        rl_container.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the discount row only for VIPs with a positive total and per-unit discount; for a
     * regular user with the card, setPriceTv shows it instead.
     */
    private void showAlonePrice() {
        if (mAloneTotalPrice <= 0 || mPrice <= 0 || !isVip) {
            rl_alone_container1.setVisibility(View.GONE);
        } else {
            tv_alone_desc1.setText(StringHandler.format("可用立减红包%s元", twoDecimal(mAloneTotalPrice)));
            tv_alone_price1.setText(StringHandler.format("- ¥ %s", twoDecimal(mAlonePrice)));
            rl_alone_container1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Coupons are hidden when there are none, or when neither this month's nor next month's count
     * is at least 1; bean must already be loaded.
     */
    private boolean hasCouponHide() {
        return mCouponList.isEmpty() || (bean.canUse < 1 && bean.nextCanUse < 1);
    }

    /**
     * Reads the total back from mSumPriceTv and parses the text from the first digit onward, so
     * "¥14.00" becomes "14.00". A total below bean.rule hides the row, for example 14.00 against a
     * rule of "20". Any error is logged and leaves the visibility unchanged.
     */
    private void showCouponLayout() {
        try {
            if (hasCouponHide()) {
                couponLayout.setVisibility(View.GONE);
            } else {
                String sumText = String.valueOf(mSumPriceTv.getText()).trim();
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(sumText);
                if (matcher.find()) {
                    sumText = sumText.substring(matcher.start());
                }
                if (NumberHelper.getZDouble(sumText) < NumberHelper.getZDouble(bean.rule)) {
                    couponLayout.setVisibility(View.GONE);
                } else {
                    couponLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void showInfo(String msg) {
        // Only this exact message logs the user out: the stored token and user id are cleared and
        // the login screen opens.
        if (msg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(msg);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.pay_center_layout;
    }

    private String mNotificationJson;

    /**
     * Handles the order response that payOrder passes on.
     */
    @Override
    public void showPayInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Only code 200 counts as success. Any other code shows the server message and closes
            // with RESULT_OK.
            if (object.has("code") && 200 == object.optInt("code")) {
                try {
                    if (object.has("data")) {
                        // Kept so a notification can be shown on success, either here for balance
                        // payments or later in onPaySuccess.
                        mNotificationJson = String.valueOf(object.getJSONObject("data"));
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                // A balance payment needs no external step, so the success screen opens at once
                // with the order id and this screen finishes with RESULT_OK.
                if (paymentId.equals(balanceId)) {
                    showToast("余额支付成功");
                    NotificationPayHelper.showNotification(mContext, mNotificationJson);
                    orderId = object.getJSONObject("data").optString("orderId");
                    Log.d("TAG", "id" + orderId);
                    toActivity(Mine_Succ_Activity.class, "orderid", orderId);
                    setResult(RESULT_OK, new Intent());
                    finish();

                } else {//其他支付方式
                    Gson gson = new Gson();
                    // WeChat requires its app to be installed. The order id is read first so
                    // onPaySuccess can pass it on, and the raw response goes to PayUtils as
                    // channel 1.
                    if (TextUtils.equals(paymentId, weachatId)) {
                        if (HuiApplication.getWxapi().isWXAppInstalled()) {
                            WxPayData wxPayData = gson.fromJson(json, WxPayData.class);
                            orderId = wxPayData.getOrderId();
                            PayUtils.getInstance(this).pay(1, json, new Object[0]);
                        } else {
                            showToast("没有安装微信");
                        }
                    } else if (paymentId == alipayId) {
                        // Alipay receives only its aliparam string, as channel 2.
                        AlipayData alipayData = gson.fromJson(json, AlipayData.class);
                        orderId = alipayData.getOrderId();
                        PayUtils.getInstance(this).pay(2, alipayData.getData().getAliparam(), new Object[0]);
                    }
                }
            } else {
                showToast(object.optString("msg"));
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } catch (Throwable throwable) {
            showToast("网络错误，请检查后重试!");
            throwable.printStackTrace();
        }
    }

    /**
     * Set by showPayInfo before an external payment starts; onPaySuccess passes it to the success
     * screen.
     */
    String orderId;

    /**
     * Follows the balance success path in showPayInfo, using the order id and notification data
     * saved there.
     */
    @Override
    public void onPaySuccess() {
        showToast("支付成功");
        NotificationPayHelper.showNotification(mContext, mNotificationJson);
        toActivity(Mine_Succ_Activity.class, "orderid", orderId);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onPayError() {
        showToast("错误支付");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    /**
     * Truncates to two decimals without rounding by padding with zeros and cutting after the
     * second digit: "4.567" gives "4.56" and "3" gives "3.00". Errors are logged and the result is
     * "0.00".
     */
    private String twoDecimal(String money) {
        String result = "0.00";
        try {
            String money1 = StringHandler.defVal(money, "0.00");
            String last = money1.contains(".") ? "0000" : ".0000";
            String m = money1 + last;
            result = m.substring(0, m.indexOf(".") + 3);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return result;
    }

    private String twoDecimal(double money) {
        return twoDecimal(String.valueOf(money));
    }

    /**
     * Pads and cuts to two decimals only when a dot follows at least one digit: "9.0" gives "9.00"
     * and "4.567" gives "4.56". "10" comes back unchanged, and empty or null input is returned as
     * it is.
     */
    private String buildPrice(String value) {
        if (!TextUtils.isEmpty(value)) {
            int i = value.indexOf(".");
            if (i > 0) {
                value = value + "00";
                value = value.substring(0, i + 3);
            }
        }
        return value;
    }

    private String buildPrice(double value) {
        return buildPrice(String.valueOf(value));
    }

    private static int groupNum = 1;
    /**
     * Card fee text and id from the first discount card; cardMoney stays null when there is no
     * card.
     */
    private String cardMoney;
    private int cardId;

    /**
     * Posts seckill_id, num and payment_id. Without a connection it only shows a toast, and any
     * exception while building the request closes the dialog and is logged.
     */
    private void payOrder(String user_paySureId, String skecillId, int countNum) {
        try {
            boolean connected = AppHelper.hasConnected();
            if (!connected) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                PostRequest request = OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10001005.php"));
                request.tag(mContext);
                request.params("seckill_id", skecillId);
                request.params("num", countNum);
                request.params("payment_id", user_paySureId);
                RequestHelper.execute(request, new com.talvolix.network.handler.Callback<String, Throwable>() {
                    @Override
                    public void onSuccessful(String response) {
                        dismissDialog();
                        // An empty response only closes the dialog, with no message.
                        if (!TextUtils.isEmpty(response)) {
                            showPayInfo(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(StringUtils.getNetString());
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


    /**
     * Messages with what equal to 1 or 2 both rerun setPriceTv with the current isCard, and other
     * values do nothing. As an inner class, it calls the enclosing activity's method directly.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> weakReference;

        public MyHandler(WeakReference<Activity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = weakReference.get();
            TextView numTv = (TextView) activity.findViewById(R.id.numTv);
            ImageView redNumImg = (ImageView) activity.findViewById(R.id.red_numTv);
            TextView rePriceTv = (TextView) activity.findViewById(R.id.rema_priceTv);
            TextView sumPriceTv = (TextView) activity.findViewById(R.id.sumTv);
            if (msg.what == 1) {
                setPriceTv(isCard);
            } else if (msg.what == 2) {
                setPriceTv(isCard);

            }
        }
    }
}
