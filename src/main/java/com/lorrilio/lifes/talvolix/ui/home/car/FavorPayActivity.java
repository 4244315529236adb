/*
 * Drives a checkout screen: the user enters a spend amount and an excluded amount, toggles the
 * member card, and sees the payable total after any voucher, discount rate and balance. init wires
 * text watchers and check-box listeners, then asks FavorPayPresenter for store data. showData
 * stores the rates, voucher list, payment ids, balance and card details in fields that every
 * calculation reads. setAllMoney and setCountMoney compute totals inside Runnables posted to
 * MyHandler; each sends a message whose what code (1 to 4) tells handleMessage which values to
 * render and how much balance to deduct. Payment responses arrive through showPayInfo and the
 * PayResultListener callbacks, which are registered in init and removed in onDestroy.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.FavorPayData;
import com.lorrilio.lifes.talvolix.entity.WxPayData;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Activity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.WXPayUtils;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavorPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, FavorPayContract.FavorPayView, PayResultListener {

    public TextView mFavor;
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public ImageView mStoreImg;
    public LinearLayout mNotPutLayout;
    public TextView mPackUpTv;
    public CheckBox mSeleCheck;
    public CheckBox mSeleCheckVip;
    public TextView mPriceTv;
    public TextView mFavorPriceTv;
    public Button mFavorBtn;
    private FavorPayPresenter mPresenter;
    private LoadingDialog dialog1;
    public List<TextView> mTopTvs;

    public List<EditText> mFavorEd;

    public List<RelativeLayout> mLayouts;

    public List<RelativeLayout> mPayRels;

    public List<CheckBox> mPayCheck;

    public List<TextView> mFavorLists;
    int cardId;
    /**
     * Coupon id of the voucher picked by the last voucher scan. It is sent as a string in the
     * what=4 bundle.
     */
    int id;
    String cardName;
    String cardMoney;
    /**
     * True while the member-card box is ticked. Every formula then uses vipDiscount instead of
     * zheNum as the rate.
     */
    boolean isCard;
    /**
     * Member-card rate from showData, kept as a string on the same tenths scale as zheNum. While
     * it is null, setAllMoney only resets the labels.
     */
    String vipDiscount;
    /**
     * Last response from showData. The voucher scan and the favor_btn click read it, so they need
     * showData to have run first.
     */
    FavorPayData datas;
    //判断支付方式是否展开
    private boolean isOpen = true;
    //判断是否打折
    private boolean isZhe;
    /**
     * Rate in tenths: the payable is amount × rate × 0.1. The default 10 leaves the price
     * unchanged, and 8 turns 100 into 80.
     */
    private double zheNum = 10;

    private String buy_shops_id = "", buyId;

    //判断是否能使用余额
    private boolean isBalance = true;
    //判断是否能使用代金券
    private boolean iscoupopOpen = false;

    /**
     * The voucher scan in setAllMoney recomputes this value on every run. The favor_btn click also
     * resets it to 0 when vouchers are off.
     */
    double max = 0;  //最大代金券
    FavorPayData favorPayData = new FavorPayData();
    /**
     * Balance kept as text. handleMessage parses it on every message, so it must stay a number
     * string; showData stores "0" when the server sends null.
     */
    private String balance = "0";

    private String isDiscount;
    private String zhifu;
    private String busId;
    private double sumPriceNum;  //消费金额
    private double notCanPriceNum;   //不参与消费的金额
    private double poorPriceNum;   //优惠的金额
    private double zheSumPriceNum;//折后的金额
    private MyHandler myHandler;
    private String weachatId;
    private String alipayId;
    private String balanceId;
    /**
     * Id of the chosen payment method. It comes from the showData payment list and is cleared to
     * an empty string when a pay box is unticked.
     */
    private String payMentId;
    private String storeId;
    private String favorId;
    private String type;  //优惠方式
    String manMon;
    /**
     * Taken from the first discount card's range end. An empty value selects the shorter savings
     * label in setAllMoney.
     */
    String endTime ="";


    @Override
    public int getContentViewId() {
        return R.layout.favor_pay_layout;
    }

    /**
     * The three intent extras default to an empty string, which Integer.parseInt rejects, so
     * callers must pass isDiscount, zhifu and busId as numeric strings. The presenter request
     * comes last, after the dialog, handler and listeners exist.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("优惠买单");
        // The layout shows the pay rows TestFavorPayActivity binds; this screen binds the check boxes.
        findViewById(R.id.ll_pay_rows).setVisibility(View.GONE);
        findViewById(R.id.ll_pay_checks).setVisibility(View.VISIBLE);
        // Registers for pay results. onDestroy removes the same instance.
        PayListenerUtils.getInstance(this).addListener(this);
        isDiscount = getIntentData("isDiscount", "");
        zhifu = getIntentData("zhifu", "");
        busId = getIntentData("busId", "");
        // Sets the alignment before any typing: left while the field is empty, right once it holds
        // text.
        if (mFavorEd.get(0).getText().toString().trim().equals("")) {
            mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        myHandler = new MyHandler(new WeakReference<>(FavorPayActivity.this));
        // All three callbacks repeat the alignment check. Only afterTextChanged recalculates,
        // through setAllMoney for the spend field.
        mFavorEd.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mFavorEd.get(0).getText().toString().trim().equals("")) {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFavorEd.get(0).getText().toString().trim().equals("")) {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFavorEd.get(0).getText().toString().trim().equals("")) {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(0).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                setAllMoney();
            }
        });
        // Same alignment handling for the excluded-amount field, but it recalculates through
        // setCountMoney. That method keeps the excluded amount out of the discount.
        mFavorEd.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mFavorEd.get(1).getText().toString().trim().equals("")) {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFavorEd.get(1).getText().toString().trim().equals("")) {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFavorEd.get(1).getText().toString().trim().equals("")) {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mFavorEd.get(1).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                setCountMoney();
            }
        });
        // Both boxes share onCheckedChanged, which branches on the view id.
        mSeleCheck.setOnCheckedChangeListener(this);
        mSeleCheckVip.setOnCheckedChangeListener(this);
        mPresenter = new FavorPayPresenter(this);
        mPresenter.getData(Integer.parseInt(isDiscount), Integer.parseInt(zhifu), Integer.parseInt(busId), "");
    }

    //先扣除代金券，再按折扣计算实付与优惠金额
    private void setAllMoney() {
        final String sumPrice = mFavorEd.get(0).getText().toString();
        if (!"".equals(sumPrice) && vipDiscount != null) { // 选择会员后策略
            // Saving from the member-card rate. With sum 100, zheNum 10 and vipDiscount 8: res =
            // 100 × 0.1 × (10 − 8) = 20.
            double res = Double.parseDouble(sumPrice) * 0.1 * (zheNum - Double.parseDouble(vipDiscount));
            // An empty endTime shows only the saving; otherwise a cashback suffix is appended.
            if ("".equals(endTime)) {
                mFavorLists.get(4).setText("本单立省" + String.valueOf(res) + "元");
            } else {
                mFavorLists.get(4).setText("本单立省" + String.valueOf(res) + "元" + "最高+" + "元返现");
            }
            if (!iscoupopOpen) {  //判断代金券是否打开
                if (!TextUtils.isEmpty(sumPrice)) {   //判断总消费金额（第一个edi）是否有内容
                    // The calculation runs in a Runnable posted with zero delay, so it executes on
                    // a later turn of the handler's looper, not inside the text watcher. Results
                    // reach the views only through the message it sends.
                    Runnable r = new Runnable() {


                        @Override
                        public void run() {
                            // isDiscount "2" applies a rate and sends what=1 with payable and
                            // saving. Any other value sends what=2 with the raw sum, which the
                            // handler shows without a saving line.
                            if (isDiscount.equals("2")) {
                                sumPriceNum = Double.parseDouble(sumPrice);
                                // Member-card rate when isCard, else zheNum. For example, rate 9
                                // and sum 200 give 9 × 0.1 × 200 = 180 payable and 20 saved.
                                zheSumPriceNum = (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 * sumPriceNum;
                                poorPriceNum = sumPriceNum - zheSumPriceNum;
                                //使用handler移交消息
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = new Double[]{zheSumPriceNum, poorPriceNum};
                                myHandler.sendMessage(msg);
                            } else {
                                sumPriceNum = Double.parseDouble(sumPrice);
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = sumPriceNum;
                                myHandler.sendMessage(msg);
                            }
                        }
                    };
                    myHandler.postDelayed(r, 0);
                }
            } else {
                // Voucher path: picks the best usable voucher, then reports through what=4 with a
                // Bundle of strings.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        sumPriceNum = Double.parseDouble(sumPrice);
                        List<FavorPayData.DataBean.VoucherBean> voucher = datas.getData().getVoucher();
                        max = 0;
                        // A voucher qualifies only when its threshold is strictly below the spend,
                        // and the largest value among those wins. Because of <=, a later voucher
                        // of equal value replaces an earlier one. Spend 100 with vouchers
                        // (threshold 100, value 20) and (50, 10) gives max 10. If none qualifies,
                        // max stays 0 while id and manMon keep earlier values.
                        for (int i = 0; i < voucher.size(); i++) {
                            if (Double.parseDouble(voucher.get(i).getCoupon_manMoney()) < sumPriceNum) {
                                double m = Double.parseDouble(voucher.get(i).getCoupon_money());
                                if (max <= m) {
                                    max = m;
                                    id = voucher.get(i).getCoupon_id();
                                    manMon = voucher.get(i).getCoupon_manMoney();
                                }
                            }
                        }
                        // Voucher first, then rate: rate 8, sum 100 and voucher 10 pay 8 × 0.1 ×
                        // 90 = 72 and save 28. For other isDiscount values only the voucher is
                        // deducted.
                        if (isDiscount.equals("2")) {
                            zheSumPriceNum = (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 * (sumPriceNum - max);
                            Log.i("TAG", "run: "+zheNum);
                            poorPriceNum = sumPriceNum - zheSumPriceNum;
                        } else {
                            zheSumPriceNum = sumPriceNum - max;
                            poorPriceNum = max;
                        }
                        // Every value travels as a string. handleMessage parses total back to a
                        // number for the balance split.
                        Message msg = new Message();
                        msg.what = 4;
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id + "");
                        bundle.putString("money", max + "");
                        bundle.putString("maxNum", manMon);
                        bundle.putString("total", zheSumPriceNum + "");
                        bundle.putString("res", poorPriceNum + "");
                        Log.d("TAG", id + "");
                        Log.d("TAG", max + "");
                        Log.d("TAG", manMon + "");
                        Log.d("TAG", zheSumPriceNum + "");
                        Log.d("TAG", poorPriceNum + "");
                        msg.obj = bundle;
                        myHandler.sendMessage(msg);
                    }
                };
                myHandler.postDelayed(r, 0);
            }
        } else {
            // No spend or no member rate yet: zero the balance line and the saving. The price
            // shows cardMoney when the card box is ticked, otherwise 0.0.
            mFavorLists.get(3).setText(0.0 + "");
            mPriceTv.setText(isCard ? cardMoney : 0.0 + "");
            mFavorPriceTv.setText(0.0 + "");
        }
    }

    //方法设置不参与字段
    private void setCountMoney() {
        String sumPrice = mFavorEd.get(0).getText().toString();  //金额
        String notCanPrice = mFavorEd.get(1).getText().toString();  //不参与
        // Nothing happens while the spend field is empty. An empty excluded field uses the
        // no-voucher formula, but still subtracts max from the last voucher scan.
        if (!TextUtils.isEmpty(sumPrice)) {
            if (!TextUtils.isEmpty(notCanPrice)) {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (isDiscount.equals("2")) {
                            sumPriceNum = Double.parseDouble(sumPrice);//总消费金额
                            Log.d("TAG", sumPriceNum + "");
                            notCanPriceNum = Double.parseDouble(notCanPrice);  //不参与
                            Log.d("TAG", notCanPriceNum + "");
                            // The excluded amount is taken out before the rate and added back
                            // after, and max is deducted too. Sum 100, excluded 20, max 10 and
                            // rate 8 give 8 × 0.1 × 70 + 20 = 76 payable and 24 saved.
                            zheSumPriceNum = (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 * (sumPriceNum - max - notCanPriceNum) + notCanPriceNum; //折后
                            Log.d("TAG", zheSumPriceNum + "");
                            poorPriceNum = sumPriceNum - zheSumPriceNum;   //差价
                            Log.d("TAG", poorPriceNum + "");
                            Message message = new Message();
                            // what=3 is rendered the same way as what=1.
                            message.what = 3;
                            message.obj = new Double[]{zheSumPriceNum, poorPriceNum};
                            myHandler.sendMessage(message);
                        } else {
                            // Without a rate, the excluded amount does not change the payable, so
                            // the full sum is sent as what=2.
                            double f = Double.parseDouble(sumPrice);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = f;
                            myHandler.sendMessage(message);
                        }
                    }
                };
                myHandler.postDelayed(r, 0);
            } else {
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (isDiscount.equals("2")) {
                            sumPriceNum = Double.parseDouble(sumPrice);
                            zheSumPriceNum = (isCard ? Double.parseDouble(vipDiscount) : zheNum) * 0.1 * (sumPriceNum - max);
                            poorPriceNum = sumPriceNum - zheSumPriceNum;
                            //使用handler移交消息
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = new Double[]{zheSumPriceNum, poorPriceNum};
                            myHandler.sendMessage(msg);
                        } else {
                            sumPriceNum = Double.parseDouble(sumPrice);
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = sumPriceNum;
                            myHandler.sendMessage(msg);
                        }
                    }
                };
                myHandler.postDelayed(r, 0);
            }

        }
    }

    /**
     * Built once in init and marked non-cancelable. hideProgress and onDestroy close it through
     * dismissPPw.
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(FavorPayActivity.this)
                .setMessage("加载中...")
                .setCancelable(false).create();
    }

    /**
     * Receives clicks from the five views bound to setOnClick and branches on their id.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            // Prepares payment state but sends no request here. It resets max when vouchers are
            // off, defaults to WeChat when balance is off, and fills an empty excluded field with
            // "0"; that setText fires the field's watcher and so setCountMoney.
            case R.id.favor_btn:
                if (!iscoupopOpen) {  //代金券未打开
                    max = 0;
                }
                // This sets zheNum for every later recalculation: full price when the member
                // discount is off, otherwise the store's member rate.
                if (!isZhe) {//会员折扣未打开
                    zheNum = 10;
                } else {
                    zheNum = datas.getData().getShops_list().getPayment_discount2();
                }
                if (!isBalance) {
                    payMentId = weachatId;
                    mPayCheck.get(0).setChecked(true);  //默认是微信支付
                    balance = 0 + "";  //余额开关关闭，赋值0
                }
                if ("".equals(mFavorEd.get(1).getText().toString())) {
                    mFavorEd.get(1).setText("0");
                }
                if ("".equals(mFavorEd.get(0).getText().toString())) {
                    showToast("请输入消费金额");
                } else {
                    // Parses the displayed payable, which already has balance deducted. A positive
                    // amount selects WeChat and ticks its box.
                    if (Double.parseDouble(mPriceTv.getText().toString()) > 0) {
                        payMentId = weachatId;
                        mPayCheck.get(0).setChecked(true);  //默认是微信支付
                    }
                }
                break;
            // Tapping a pay row changes only payMentId. The matching check box is not updated
            // here.
            case R.id.weachat_layout:
                payMentId = weachatId;
                break;
            case R.id.alipay_layout:
                payMentId = alipayId;
                break;
            // isOpen starts true, so the first tap hides the Alipay row (mPayRels index 1) and
            // shows a down arrow; the next tap reverses it. setCompoundDrawables draws nothing
            // without bounds, hence setBounds with the drawable's minimum size.
            case R.id.pack_up_layout:
                if (isOpen) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.bot_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPackUpTv.setCompoundDrawables(null, null, drawable, null);
                    mPayRels.get(1).setVisibility(View.GONE);
                    mPackUpTv.setText("展开");
                    isOpen = false;
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.top_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mPackUpTv.setCompoundDrawables(null, null, drawable, null);
                    mPayRels.get(1).setVisibility(View.VISIBLE);
                    mPackUpTv.setText("收起");
                    isOpen = true;
                }
                break;
        }

    }

    //关闭PPw
    public void dismissPPw() {
        // The isShowing check lets both hideProgress and onDestroy call this whether or not the
        // dialog is up.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(FavorPayActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(FavorPayActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the super call so later pay results are not delivered to this
        // activity.
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
        dismissPPw();
    }

    //checkbox的监听
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sele_check:
                if (isChecked) {
                    mNotPutLayout.setVisibility(View.VISIBLE);
                } else {
                    mNotPutLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.sele_check_vip:
                // Both branches rerun both calculations, because switching isCard changes the rate
                // every formula uses.
                if (isChecked) {
                    isCard = true;
                    setAllMoney();
                    setCountMoney();
                } else {
                    isCard = false;
                    setAllMoney();
                    setCountMoney();
                }
                break;
            case R.id.weachat_check:
                // Ticking one pay box unticks the other and sets payMentId to its id. Unticking
                // clears payMentId to an empty string.
                if (isChecked) {
                    mPayCheck.get(0).setChecked(true);
                    mPayCheck.get(1).setChecked(false);
                    payMentId = weachatId;
                } else {
                    mPayCheck.get(0).setChecked(false);
                    payMentId = "";
                }
                break;
            case R.id.alipay_check:
                if (isChecked) {
                    mPayCheck.get(0).setChecked(false);
                    mPayCheck.get(1).setChecked(true);
                    payMentId = alipayId;
                } else {
                    mPayCheck.get(1).setChecked(false);
                    payMentId = "";
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismissPPw();
    }

    @Override
    public void showData(FavorPayData data) {
        this.datas = data;
        buyId = data.getData().getBuy_store_id();
        storeId = String.valueOf(data.getData().getStore_id());
        type = data.getData().getShops_list().getYh_way();
        final FavorPayData.DataBean.ShopsListBean shops_list = data.getData().getShops_list();
        List<FavorPayData.DataBean.PaymentInfoBean> payment_info = data.getData().getPayment_info();
        // couponOpen "0" turns vouchers off and hides the first mLayouts row. Any other value,
        // including null, turns them on.
        if ("0".equals(data.getData().getCouponOpen())) {
            iscoupopOpen = false;
            mLayouts.get(0).setVisibility(View.GONE);
        } else {
            iscoupopOpen = true;
        }
        // recharge_open 0 disables balance payment and hides mPayRels index 3. Otherwise a null
        // balance is stored as "0" so the handler can parse it.
        if (data.getData().getRecharge_open() == 0) {
            isBalance = false;
            mPayRels.get(3).setVisibility(View.GONE);
        } else {
            isBalance = true;
            balance = data.getData().getBalance();
            if (balance != null) {
                mFavorLists.get(1).setText("可用余额" + balance + "元");  //余额
            } else {
                balance = "0";
            }
        }
        //图片加载
        if (shops_list.getShops_logo() != null && !shops_list.getShops_logo().equals("") && !shops_list.getShops_logo().equals("null")) {
            GlideImgManager.loadImage(this, shops_list.getShops_logo(), mStoreImg);
        }
        //商家名称
        if (shops_list.getShopsname() != null && !shops_list.getShopsname().equals("") && !shops_list.getShopsname().equals("null")) {
            mTopTvs.get(0).setText(shops_list.getShopsname());
        }
        //商家地址
        if (shops_list.getAddress() != null && !shops_list.getAddress().equals("") && !shops_list.getAddress().equals("null")) {
            mTopTvs.get(1).setText(shops_list.getAddress());
        }
        //判断会员是否打开
        if (data.getData().getIs_discount() == 1) {
            isZhe = false;
            mTopTvs.get(2).setVisibility(View.GONE);
        } else {
            isZhe = true;
            //折扣
            zheNum = shops_list.getPayment_discount2();
            mTopTvs.get(2).setText("会员" + zheNum + "折");

        }

        // payMentId gets the WeChat id when balance is off and the balance id when it is on. If
        // balance is on but has no id, payMentId keeps its earlier value and the balance row in
        // mLayouts is hidden.
        if (payment_info.get(0).getPaymentId() != null) {
            alipayId = payment_info.get(0).getPaymentId();
        }
        if (payment_info.get(1).getPaymentId() != null) {
            weachatId = payment_info.get(1).getPaymentId();
            if (!isBalance) {
                payMentId = weachatId;
            }
        }
        if (payment_info.get(2).getPaymentId() != null) {
            balanceId = payment_info.get(2).getPaymentId();
            if (isBalance) {
                payMentId = balanceId;
            }
        } else {
            mLayouts.get(1).setVisibility(View.GONE);
        }
        //享受会员卡折扣
        vipDiscount = shops_list.getVip_discount();

        // Only the first discount card is read. Its price is shown when the card box is ticked and
        // no amount is entered.
        List<FavorPayData.DataBean.DiscountCard> discountCard = data.getData().getDiscountCard();
        cardMoney = discountCard.get(0).getCardMoney();
        cardName = discountCard.get(0).getName();
        if(discountCard.get(0).getRange_end() != null){
            endTime = discountCard.get(0).getRange_end();
        }
        mFavorLists.get(5).setText(cardName);
    }

    /**
     * 请求失败提示
     *
     * @param s 提示信息
     */
    @Override
    public void showInfo(String s) {
        // Only the exact text "token过期" sends the user to LoginActivity; every other message is
        // only toasted.
        if (s.equals("token过期")) {
            showToast("token过期，请重新登录！");
            toActivity(LoginActivity.class);
        } else {
            showToast(s);
        }
    }

    /**
     * Code 200 with no data object is a finished balance payment. A data object with prepayid
     * starts WeChat pay, one with aliparam starts Alipay, and one with neither does nothing. Any
     * other code toasts msg and reloads store data with the same intent values, and malformed JSON
     * is only printed.
     */
    @Override
    public void showPayInfo(String s) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
            if (jsonObject.optInt("code") == 200) {
                if (jsonObject.optJSONObject("data") == null) {
                    showToast("余额支付成功");
                    toActivity(Mine_Succ_Activity.class);
                } else {
                    if (!TextUtils.isEmpty(jsonObject.optJSONObject("data").optString("prepayid"))) {
                        WxPayData wxPayData = new Gson().fromJson(s, WxPayData.class);
                        // The package value is the fixed "Sign=WXPay"; every other field comes
                        // from the server response.
                        new WXPayUtils.WXPayBuilder()
                                .setAppId(wxPayData.getData().getAppid())
                                .setPartnerId(wxPayData.getData().getPartnerid())
                                .setPrepayId(wxPayData.getData().getPrepayid())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(wxPayData.getData().getNoncestr())
                                .setTimeStamp(String.valueOf(wxPayData.getData().getTimestamp()))
                                .setSign(wxPayData.getData().getSign())
                                .build()
                                .toWXPayNotSign(this);
                    } else if (!TextUtils.isEmpty(jsonObject.optJSONObject("data").optString("aliparam"))) {
                        AlipayData alipayData = new Gson().fromJson(s, AlipayData.class);
                        PayUtils.getInstance(this).pay(2, alipayData.getData().getAliparam());
                    }
                }
            } else {
                showToast(jsonObject.optString("msg"));
                mPresenter.getData(Integer.parseInt(isDiscount), Integer.parseInt(zhifu), Integer.parseInt(busId), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pay-result callbacks for WeChat or Alipay. A balance payment goes to the success screen from
     * showPayInfo instead.
     */
    @Override
    public void onPaySuccess() {
        toActivity(Mine_Succ_Activity.class);
        showToast("支付成功");
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    /**
     * The activity's views are reached through the weak reference. Being an inner class, it also
     * reads balance and mFavorLists of the enclosing activity directly.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> weakReference;

        public MyHandler(WeakReference<Activity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Views are looked up by id again on every message.
            TextView mPriceTv = weakReference.get().findViewById(R.id.priceTv);
            TextView mFavorPriceTv = weakReference.get().findViewById(R.id.favor_priceTv);
            //代金券

            TextView disTv = weakReference.get().findViewById(R.id.favor_titleOne);
            TextView maxTv = weakReference.get().findViewById(R.id.favor_redu_oneTv);
            TextView num = weakReference.get().findViewById(R.id.favor_priceOne);
            EditText edi = weakReference.get().findViewById(R.id.favor_one_ed);

            // For what 1 and 3, the message holds payable and saving as a Double array, and the
            // balance covers as much as it can. Payable 80 with balance 50 shows -50 and 30.0
            // payable; payable 40 shows -40 and 0.0.
            if (msg.what == 1) {
                Double res[] = (Double[]) msg.obj;
                mPriceTv.setText(res[0] + "");
                mFavorPriceTv.setText("优惠金额：" + res[1] + "元");
                if (res[0] <= Double.parseDouble(balance)) {                  //实付小于剩余余额
                    mFavorLists.get(3).setText("-" + res[0]);  //余额
                    mPriceTv.setText("0.0");
                } else {
                    mFavorLists.get(3).setText("-" + balance);
                    mPriceTv.setText((res[0] - Double.parseDouble(balance)) + "");
                }
            } else if (msg.what == 2) {
                // No rate was applied, so the saving line is hidden; the balance split is the
                // same.
                Double res = (Double) msg.obj;
                mPriceTv.setText(res + "");
                mFavorPriceTv.setVisibility(View.GONE);
                if (res <= Double.parseDouble(balance)) {                  //实付小于剩余余额
                    mFavorLists.get(3).setText("-" + res);  //余额
                    mPriceTv.setText("0.0");
                } else {
                    mFavorLists.get(3).setText("-" + balance);
                    mPriceTv.setText((res - Double.parseDouble(balance)) + "");
                }

            } else if (msg.what == 3) {
                Double res[] = (Double[]) msg.obj;
                mPriceTv.setText(res[0] + "");
                mFavorPriceTv.setText("优惠金额：" + res[1] + "元");

                if (res[0] <= Double.parseDouble(balance)) {                  //实付小于剩余余额
                    mFavorLists.get(3).setText("-" + res[0]);  //余额
                    mPriceTv.setText("0.0");
                } else {
                    mFavorLists.get(3).setText("-" + balance);
                    mPriceTv.setText((res[0] - Double.parseDouble(balance)) + "");
                }

            } else if (msg.what == 4) {
                // Voucher result: money fills the deduction and the available-voucher lines, res
                // fills the saving, and total goes through the same balance split.
                Bundle bundle = (Bundle) msg.obj;
                String id = bundle.getString("id");
                String money = bundle.getString("money");
                String maxNum = bundle.getString("maxNum");
                String total = bundle.getString("total");
                String res = bundle.getString("res");
                maxTv.setText("-" + money);
                mFavorPriceTv.setText("优惠金额：" + res + "元");
                num.setText("可用奖励金" + money + "元");

                if (Double.parseDouble(total) <= Double.parseDouble(balance)) {                  //实付小于剩余余额
                    mFavorLists.get(3).setText("-" + total);  //余额
                    mPriceTv.setText("0.0");
                } else {
                    mFavorLists.get(3).setText("-" + balance);
                    mPriceTv.setText((Double.parseDouble(total) - Double.parseDouble(balance)) + "");
                }

            }
        }
    }
}
