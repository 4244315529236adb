/*
 * Lets the user buy a car-related service. It takes the service ids and plate number from its
 * Intent, asks ImmedPayPresenter for price data, and builds one TabLayout of car classes and one
 * of purchase periods, plus the payment options in the reply. Each tab change reruns calcPrice,
 * which multiplies the chosen class's price (or vip_price) by the chosen period's value. Tapping
 * pay checks the plate, the payment choice and the balance, then calls toPay. The presenter
 * answers through showPayInfo or showInfo, and PayListenerUtils, registered in init and removed in
 * onDestroy, reports the outcome to onPaySuccess, onPayError or onPayCancel.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.ImmedPayShowData;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.helper.NotificationPayHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Pay_Activity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImmedPayActivity extends BaseActivity implements ImmedPayContract.ImmedPayView, TabLayout.OnTabSelectedListener, PayResultListener {
    /**
     * These public view fields are filled by ImmedPayActivity$$ViewBinder and must not be used
     * before binding or after unbinding.
     */
    public RelativeLayout mBg_rel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mPlateNumTv;
    public TextView mBalanceNumTv;
    public TextView mBuyPriceTv;
    public Button mPayBtn;
    /**
     * Made visible in showData only when the reply includes at least one purchase period.
     */
    public List<View> mShowViews;
    public List<TextView> mTopTvs;
    /**
     * Rows in the order weachat, alipay, balance; the same index in mShowPays is the check view
     * for that row.
     */
    public List<View> mPayLayout;
    /**
     * The selected check view marks the chosen payment, and each one carries its paymentId under
     * tag_key_number.
     */
    public List<View> mShowPays;

    private ImmedPayPresenter mPresenter;
    /**
     * Server lists kept so that tab positions can index them in calcPrice.
     */
    private final List<ImmedPayShowData.DataBean.PaymentInfoBean> mPaymentInfoBeans = new ArrayList<>();
    private final List<ImmedPayShowData.DataBean.BuyArrBean> mBuyArrBeans = new ArrayList<>();
    private final List<ImmedPayShowData.DataBean.CarInfoBean> mCarInfoBeans = new ArrayList<>();
    TabLayout time_container;
    TabLayout type_container;
    /**
     * These ids start from the Intent and may be replaced by the result returned from
     * Change_Car_Activity.
     */
    private String mServerId;
    private String mServerSmallId;
    /**
     * Payment ids recorded in showData; mPaymentId is compared with them in onClick, and
     * showPayInfo compares the returned tag with them.
     */
    private String mAliPayId;
    private String mBalanceId;
    private String mWeChatId;
    private String mCarClassId;
    private String mPlateNumber;
    private String mBalance;
    /**
     * The "0.00"-formatted product from calcPrice, sent as-is to toPay and compared against
     * mBalance.
     */
    private String mTotalPrice;
    private String mPaymentId;
    private String mTag;
    private boolean mHasVip;
    private String mCardName;
    /**
     * The selected period's value, stored as a side effect of calcPrice and sent to toPay as an
     * integer.
     */
    private String mTotalTime;
    /**
     * The "data" object of the last order reply, passed to the notification in onPaySuccess.
     */
    private String mNotificationJson;

    @Override
    public int getContentViewId() {
        return R.layout.activity_immed_pay_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mTitleTv.setText("立即支付");
        mBg_rel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        /*微信、支付宝、余额支付*/
        PayListenerUtils.getInstance(mContext).addListener(this);

        // Both tab layouts report to this activity, so a change in either one reruns calcPrice.
        time_container.addOnTabSelectedListener(this);
        type_container.addOnTabSelectedListener(this);

        Intent intent = getIntent();
        // The tag is echoed back in setResult and checked in onPaySuccess.
        mTag = IntentHelper.getValue(intent, "tag");
        mServerId = IntentHelper.getValue(intent, "serverId");
        mPlateNumber = IntentHelper.getValue(intent, "plateNumber");
        mServerSmallId = IntentHelper.getValue(intent, "serverSmallId");

        mPlateNumTv.setText(mPlateNumber);

        mPresenter = new ImmedPayPresenter(this);
        // A netType of 0 is treated as offline; the data is then not requested, so the screen
        // stays without tabs or payment options.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getPayData(mServerSmallId);
        }
    }

    /**
     * Single handler for every view that the binder gives a click listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.bind_layout: {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                // Request code 0 is what onActivityResult checks for when Change_Car_Activity
                // returns.
                toActivityForResult(Change_Car_Activity.class, new String[]{mServerId, mServerSmallId, mPlateNumber}, 0, "serverId", "serverSmallId", "plateNumber");
                break;
            }
            case R.id.alipay_layout:
            case R.id.weachat_layout:
            case R.id.balance_layout: {
                // indexOf finds the row because mPayLayout holds the same view objects. For
                // example, tapping alipay_layout gives 1, so mShowPays[1] is selected and the
                // other two are deselected.
                int index = mPayLayout.indexOf(v);

                for (int i = 0; i < mShowPays.size(); i++) {
                    View payView = mShowPays.get(i);
                    payView.setSelected(index == i);

                    if (payView.isSelected()) {
                        mPaymentId = String.valueOf(payView.getTag(R.id.tag_key_number));
                    }
                }
                break;
            }
            case R.id.pay_btn:
                // Without a network the screen is closed rather than left open.
                if (netType() == 0) {
                    showToast("暂无网络不能生成支付订单，请刷新后重试！");
                    finish();
                    return;
                }
                try {
                    if (StringHandler.isEmpty(mPlateNumber)) {
                        showToast("请先绑定车辆");
                        return;
                    }
                    if (StringHandler.isEmpty(mPaymentId)) {
                        showToast("请选择支付方式");
                        return;
                    }
                    // The balance check applies only when the balance option is chosen. For
                    // example, a total of 30.00 against a balance of 20.00 stops here.
                    if (TextUtils.equals(mPaymentId, mBalanceId) && NumberHelper.getDouble(mTotalPrice) > NumberHelper.getDouble(mBalance)) {
                        showToast("当前余额不足");
                        return;
                    }

                    mPresenter.toPay(NumberHelper.getInteger(mServerId), NumberHelper.getInteger(mServerSmallId), NumberHelper.getInteger(mCarClassId), mPlateNumber, NumberHelper.getInteger(mTotalTime), mTotalPrice, NumberHelper.getInteger(mPaymentId));
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }


    @Override
    public void showData(ImmedPayShowData data) {
        ImmedPayShowData.DataBean bean = data.getData();

        // An empty balance becomes "0.00", which the label test and the later getDouble comparison
        // both depend on.
        mBalance = StringHandler.isEmpty(bean.balance) ? "0.00" : bean.balance;
        mBalanceNumTv.setText(TextUtils.equals(mBalance, "0.00") ? "暂无余额" : StringHandler.format("可用余额%s元", mBalance));
        // A positive zzVip switches calcPrice to vip_price.
        mHasVip = !StringHandler.isEmpty(bean.zzVip) && NumberHelper.getInteger(bean.zzVip) > 0;

        mCarInfoBeans.clear();
        List<ImmedPayShowData.DataBean.CarInfoBean> carInfo = bean.carInfo;
        if (carInfo != null && !carInfo.isEmpty()) {
            mCarInfoBeans.addAll(carInfo);
            for (ImmedPayShowData.DataBean.CarInfoBean carInfoBean : mCarInfoBeans) {
                final TabLayout.Tab tab = type_container.newTab();
                // Adding the first tab to an empty TabLayout selects it and fires onTabSelected,
                // so calcPrice already runs here with partly filled lists. The text view handles
                // the touch itself, so its listener selects the tab by hand.
                type_container.addTab(tab.setCustomView(getTabLayout(type_container, carInfoBean, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!v.isSelected()) {
                            v.setSelected(true);
                            tab.select();
                        }
                    }
                })));
            }
        }
        mBuyArrBeans.clear();
        List<ImmedPayShowData.DataBean.BuyArrBean> buyArr = bean.buyArr;
        if (buyArr != null && !buyArr.isEmpty()) {
            mBuyArrBeans.addAll(buyArr);

            for (ImmedPayShowData.DataBean.BuyArrBean buyArrBean : mBuyArrBeans) {
                final TabLayout.Tab tab = time_container.newTab();
                time_container.addTab(tab.setCustomView(getTabLayout(time_container, buyArrBean, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!v.isSelected()) {
                            v.setSelected(true);
                            tab.select();
                        }
                    }
                })));
            }
        }
        mPaymentInfoBeans.clear();
        List<ImmedPayShowData.DataBean.PaymentInfoBean> paymentInfo = bean.paymentInfo;
        if (paymentInfo != null && !paymentInfo.isEmpty()) {
            mPaymentInfoBeans.addAll(paymentInfo);

            for (ImmedPayShowData.DataBean.PaymentInfoBean paymentInfoBean : mPaymentInfoBeans) {
                if (paymentInfoBean != null) {
                    String typeName = StringHandler.defVal(paymentInfoBean.type);
                    // The payment type is matched by substring; an entry that matches none of the
                    // branches is ignored.
                    if (typeName.contains("微信")) {
                        mPayLayout.get(0).setVisibility(View.VISIBLE);

                        View payView = mShowPays.get(0);
                        payView.setTag(R.id.tag_key, paymentInfoBean);
                        mWeChatId = paymentInfoBean.paymentId;
                        payView.setTag(R.id.tag_key_number, mWeChatId);
                    } else if (typeName.contains("支付宝")) {
                        mPayLayout.get(1).setVisibility(View.VISIBLE);

                        View payView = mShowPays.get(1);
                        payView.setTag(R.id.tag_key, paymentInfoBean);
                        mAliPayId = paymentInfoBean.paymentId;
                        payView.setTag(R.id.tag_key_number, mAliPayId);
                    } else if (typeName.contains("余额") || typeName.contains("红包")) {
                        View payView = mShowPays.get(2);
                        payView.setTag(R.id.tag_key, paymentInfoBean);
                        mBalanceId = paymentInfoBean.paymentId;
                        payView.setTag(R.id.tag_key_number, mBalanceId);
                    }
                }
            }
            // Preselects the check view of the first visible row, so that calcPrice can read a
            // mPaymentId without a tap.
            for (int i = 0; i < mPayLayout.size(); i++) {
                if (mPayLayout.get(i).getVisibility() == View.VISIBLE) {
                    mShowPays.get(i).setSelected(true);
                    break;
                }
            }
        }

        // Rerun once all lists and payment tags are in place, since the runs fired while adding
        // tabs saw incomplete data.
        calcPrice();

        mCardName = bean.cardName;
        if (!StringHandler.isEmpty(mCardName)) {
            mTopTvs.get(1).setText(mCardName);
        }
        if (!mBuyArrBeans.isEmpty()) {
            // The spacing values 10 and 30 reflect the extra horizontal padding that getTabLayout
            // gives to car-class tabs.
            calcScrollable(time_container, findViewById(R.id.tv_buy), mBuyArrBeans.size(), 10);
            calcScrollable(type_container, findViewById(R.id.tv_type), mCarInfoBeans.size(), 30);
            for (View view : mShowViews) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showInfo(String info) {
        // The presenter reports results as plain strings; "token过期" clears the stored token and
        // user id and opens login.
        if (TextUtils.equals("success", info)) {
            showToast("支付成功");
            toActivity(Mine_Succ_Pay_Activity.class, "flag", "0");
            finish();
        } else if (TextUtils.equals("token过期", info)) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    public void showPayInfo(int tag, String orderInfo) {
        try {
            try {
                // Kept in its own try so that a reply without valid JSON still goes on to payment.
                JSONObject jsonObject = new JSONObject(orderInfo);
                if (jsonObject.has("data")) {
                    mNotificationJson = jsonObject.getJSONObject("data").toString();
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            if (NumberHelper.getInteger(mWeChatId) == tag) {
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                } else {
                    // This channel receives the whole reply string, while the alipay branch passes
                    // only the aliparam field parsed out of it.
                    PayUtils.getInstance(mContext).pay(1, orderInfo);
                }
            } else if (NumberHelper.getInteger(mAliPayId) == tag) {
                AlipayData result = new Gson().fromJson(orderInfo, AlipayData.class);
                PayUtils.getInstance(mContext).pay(2, result.getData().getAliparam());
            } else if (NumberHelper.getInteger(mBalanceId) == tag) {
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    // Code 200 and code 300 only show a message; the screen stays open.
                    if (200 == jsonObject.optInt("code")) {
                        showToast("支付成功");
                    } else if (300 == jsonObject.optInt("code")) {
                        showToast("订单提交成功");
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        } catch (Throwable e) {
            showToast("支付错误，请稍后重试");
            Log.e(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ids and plate text are updated; the tabs and prices already shown are not
        // reloaded.
        if (requestCode == 0) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
                return;
            }
            if (data != null) {
                mServerId = data.getStringExtra("serverId");
                mServerSmallId = data.getStringExtra("serverSmallId");
                mPlateNumber = data.getStringExtra("plateNumber");
                mPlateNumTv.setText(mPlateNumber);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        calcPrice();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
        NotificationPayHelper.showNotification(mContext, mNotificationJson);
        // Every successful payment shows the notification, but the success screen is skipped when
        // the screen was opened with tag "washcarspeed".
        if (!"washcarspeed".equals(mTag)) {
            toActivity(Mine_Succ_Pay_Activity.class, "flag", String.valueOf(0));
        }
        finish();
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    @Override
    public void finish() {
        // Overridden so that every exit path returns RESULT_OK with the tag.
        setResult();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Removed before teardown so that the shared listener list no longer holds this activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
        dismissDialog();
    }


    /**
     * Inflates one tab view and stores the bean on its text view; car-class tabs get wider pixel
     * padding and show the class name, while period tabs show the title.
     */
    private <T> View getTabLayout(ViewGroup container, T bean, View.OnClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_layout, container, false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setOnClickListener(listener);
        textView.setTag(R.id.tag_key, bean);

        if (bean instanceof ImmedPayShowData.DataBean.CarInfoBean) {
            view.setPadding(10, 0, 10, 0);
            textView.setPadding(60, textView.getPaddingTop(), 60, textView.getPaddingBottom());
            textView.setText(((ImmedPayShowData.DataBean.CarInfoBean) bean).getClassName());
        } else if (bean instanceof ImmedPayShowData.DataBean.BuyArrBean) {
            textView.setText(((ImmedPayShowData.DataBean.BuyArrBean) bean).getTitle());
        }

        return view;

    }

    /**
     * Keeps mTotalPrice, mTotalTime, mCarClassId and mPaymentId in step with the current
     * selection.
     */
    private void calcPrice() {
        String totalPrice = "0.00";
        try {
            String timesStr;
            if (mBuyArrBeans.isEmpty()) {
                timesStr = "0";
            } else {
                int position = time_container.getSelectedTabPosition();
                // getSelectedTabPosition returns -1 when no tab is selected, which falls back to
                // position 0.
                timesStr = mBuyArrBeans.get(position > 0 ? position : 0).value;
            }

            String price;
            if (mCarInfoBeans.isEmpty()) {
                price = "0";
            } else {
                int position = type_container.getSelectedTabPosition();
                ImmedPayShowData.DataBean.CarInfoBean carInfoBean = mCarInfoBeans.get(position > 0 ? position : 0);
                price = !mHasVip ? carInfoBean.price : carInfoBean.vip_price;

                mCarClassId = carInfoBean.getCarClassId();
            }

            // mPaymentId is reread from the selected check view so that the preselection made in
            // showData counts without a tap.
            for (View showPay : mShowPays) {
                if (showPay.isSelected()) {
                    mPaymentId = String.valueOf(showPay.getTag(R.id.tag_key_number));
                    break;
                }
            }

            BigDecimal priceDec = new BigDecimal(StringHandler.defVal(price, "0"));
            BigDecimal timesDec = new BigDecimal(mTotalTime = StringHandler.defVal(timesStr, "0"));

            DecimalFormat format = new DecimalFormat("0.00");
            // For example, a price of "25.5" and a period value of "3" give 76.50. BigDecimal
            // avoids the rounding error of binary doubles.
            totalPrice = format.format(priceDec.multiply(timesDec));

            mTotalPrice = totalPrice;
        } catch (Throwable e) {
            // On failure, the text shows "0.00" while mTotalPrice keeps its previous value.
            Log.e(e.toString());
        }
        mTopTvs.get(0).setText(totalPrice);
        mBuyPriceTv.setText(totalPrice);
    }

    /**
     * For example, with a 1080-pixel screen and a 200-pixel label, 880 pixels are available; six
     * tabs of 150 plus spacing 10 need 960, so the layout becomes scrollable. It never switches
     * back.
     */
    private void calcScrollable(TabLayout tabLayout, View view, int totalSize, int space) {
        if (tabLayout == null || view == null || totalSize <= 0) {
            return;
        }
        try {
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            if (tabAt == null) {
                return;
            }
            int availableWidth = SystemHelper.getDisplayMetrics()[0] - ViewHelper.viewMeasure(view)[0];

            // The width of the first tab is used as the width of every tab.
            int totalWidth = (ViewHelper.viewMeasure(tabAt.getCustomView())[0] + space) * totalSize;

            if (totalWidth > availableWidth) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("tag", mTag);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Convenience overload that passes a null plate number.
     */
    public static void startActivity(String tag, String serverId, String serverSmallId) {
        startActivity(tag, serverId, serverSmallId, null);
    }

    public static void startActivity(String tag, String serverId, String serverSmallId, String plateNumber) {
        // Starts from the current top activity, so one must exist. The extra keys match those read
        // in init.
        Activity topActivity = HuiApplication.getTopActivity();
        Intent intent = new Intent(topActivity, ImmedPayActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("serverId", serverId);
        intent.putExtra("serverSmallId", serverSmallId);
        intent.putExtra("plateNumber", plateNumber);
        topActivity.startActivity(intent);
    }

}
