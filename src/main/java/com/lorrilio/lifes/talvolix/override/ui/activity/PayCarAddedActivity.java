/*
 * Shows the payment screen for a car-service add-on order and starts payment for it. init reads
 * ids and the wash order from the launching Intent, registers with PayListenerUtils and styles the
 * title. It then asks ApiService.confirmCarServiceInfo for the price details, which refreshData
 * puts on screen and keeps in mBean. The two check boxes act as one choice and set mPaymentId. A
 * pay click sends that id, the price and the message to ApiService.confirmCarServiceOrder and
 * passes the returned payInfo to PayUtils. Results come back through the PayResultListener
 * callbacks, and success moves on to PaySucc4CarAddedActivity through MyHandler.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarOrderBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceInfoRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceInfoDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceOrderDataBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarAddedPayAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;

import java.lang.ref.WeakReference;

import rx.Observer;

public class PayCarAddedActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        PayResultListener {

    /**
     * Assigned by PayCarAddedActivity$$ViewBinder, which writes them directly, so they cannot be
     * private.
     */
    MultipleTitleBar mtb_title;
    TextView title_middle_name;
    TextView tvShopname;
    TextView tvTotalPrice;
    TextView tvTotalKind;
    EditText etMessage;
    TextView tvMessageNum;
    TextView msgRightOne;
    TextView msgRightTwo;
    CheckBox weachatCheck;
    CheckBox alipayCheck;
    TextView sumTv;
    Button payBtn;
    ScrollRecyclerView rvAdded;

    private String mAddedId;
    private String mId;
    private CarServiceInfoDataBean mBean;
    /**
     * Payment id sent with the order. It starts as the server's payMode and is replaced by a
     * paymentInfo entry whenever the user turns a check box on.
     */
    private String mPaymentId;//支付方式临时
    private WashCarOrderBean mOrderBean;
    private String mSmallId;
    private CarServiceOrderDataBean mServiceOrderDataBean;
    private MyHandler mHandler;
    /**
     * Source flag from the Intent, 0 when absent. It is passed to both API calls, and when it
     * equals 1 a successful payment replaces mId with the new order's id.
     */
    private int mFrom = 0;

    @Override
    public void init() {
        Intent intent = getIntent();
        mAddedId = IntentHelper.getValue(intent, "addedId", "");
        mId = IntentHelper.getValue(intent, "id");
        mSmallId = IntentHelper.getValue(intent, "smallId");
        // May be absent, in which case refreshData leaves the shop name and wash time unset.
        mOrderBean = (WashCarOrderBean) intent.getSerializableExtra("data");
        mFrom = IntentHelper.getValue(intent, "from", 0);
        // Paired with removeListener in onDestroy, so payment results stop reaching this screen
        // once it is destroyed.
        PayListenerUtils.getInstance(this).addListener(this);
        setStatusColor("#FFFFFF");
        mtb_title.setBackgroundColor(Color.WHITE);
        mtb_title.setLeftImage(R.mipmap.login_back).setRightThreeInvisibleImage().setTitle("订单详情");
        title_middle_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
        title_middle_name.setTextColor(getResources().getColor(R.color.black));
        title_middle_name.getPaint().setFakeBoldText(true);
        weachatCheck.setOnCheckedChangeListener(this);
        alipayCheck.setOnCheckedChangeListener(this);
        // The handler holds the activity only weakly, so a delayed message after payment success
        // does not keep a finished activity alive.
        mHandler = new MyHandler(new WeakReference<>(this));

        // The loading dialog is closed by onCompleted or onError, whichever ends the request.
        showDialog();
        ApiService.confirmCarServiceInfo(new Observer<CarServiceInfoRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("请稍后重试");
            }

            @Override
            public void onNext(CarServiceInfoRespBean bean) {
                // A true result from statusCodeHandler stops here and leaves mBean and the screen
                // unchanged.
                if (StatusHandler.statusCodeHandler(mContext, bean)) return;
                mBean = bean.data;
                if (mBean != null) {
                    refreshData(mBean);
                }
            }
        }, mSmallId, mId, mAddedId, mFrom);

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 45; for example, twelve characters give "12/45".
                tvMessageNum.setText(StringHandler.format("%s/45", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refreshData(CarServiceInfoDataBean bean) {

        if (mOrderBean != null) {
            tvShopname.setText(mOrderBean.shopsname);
            msgRightTwo.setText(String.format("%s %s", mOrderBean.wash_date, mOrderBean.time_interval));
        }
        msgRightOne.setText(mId);
        tvTotalKind.setText(StringHandler.format("共%s种商品    小计", bean.totalNumber));
        // The currency sign is drawn smaller than the amount by the small tag.
        String priceHtml = "<font><small>\u00A5</small>" + bean.totalPrice + "</font>";
        tvTotalPrice.setText(Html.fromHtml(priceHtml));
        // A payMode containing "-2" starts with alipayCheck on; any other value starts with
        // weachatCheck on. Each setChecked that changes state also calls onCheckedChanged, which
        // sets mPaymentId.
        if (bean.payMode.contains("-2")) {
            weachatCheck.setChecked(false);
            alipayCheck.setChecked(true);
        } else {
            weachatCheck.setChecked(true);
            alipayCheck.setChecked(false);
        }
        // Assigned after the setChecked calls, so a pay click sends the server's payMode, not the
        // paymentInfo id picked in onCheckedChanged, until the user switches method.
        mPaymentId = bean.payMode;
        sumTv.setText(StringHandler.format("¥%s", buildPrice(bean.totalPrice)));
        // A total of zero or less greys out and disables pay; for example, "0.00" parses to 0.0.
        if (0.0 >= Double.parseDouble(bean.totalPrice)) {
            payBtn.setBackgroundResource(R.drawable.shape_solid_grey);
            payBtn.setEnabled(false);
        }

        // The list is set up only when services has entries; with none, rvAdded gets no adapter.
        if (bean.services != null && bean.services.size() > 0) {
            rvAdded.setLayoutManager(new LinearLayoutManager(this));
            rvAdded.setNestedScrollingEnabled(false);
            CarAddedPayAdapter adapter = new CarAddedPayAdapter(R.layout.item_car_added, bean.services);
            rvAdded.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_car_added;
    }

    /**
     * Shared click target for the views bound in the ViewBinder; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_linear:
                finish();
                break;
            case R.id.pay_btn:
                // mBean is set only after confirmCarServiceInfo returns data, so a pay click
                // before that, or after that call failed, just shows the retry toast.
                if (null == mBean) {
                    showToast("请稍后重试");
                    break;
                }
                showDialog();
                // Sends the payment id, total price, trimmed message, ids and mFrom. The
                // response's payInfo is what PayUtils.pay receives.
                ApiService.confirmCarServiceOrder(new Observer<CarServiceOrderRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showToast("请稍后重试");
                    }

                    @Override
                    public void onNext(CarServiceOrderRespBean bean) {
                        if (StatusHandler.statusCodeHandler(mContext, bean)) return;
                        mServiceOrderDataBean = bean.data;
                        String payInfo = mServiceOrderDataBean.payInfo;
                        Log.e("payinfo----------->" + payInfo);
                        if (TextUtils.isEmpty(payInfo)) {
                            showToast("请稍后重试");
                            return;
                        }
                        // The method is read from the check boxes when the response arrives, not
                        // when pay was clicked. pay gets 1 when weachatCheck is on and 2 when
                        // alipayCheck is on.
                        if (weachatCheck.isChecked()) {
                            // Stops without paying when getWxapi reports its app is not installed.
                            if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                                showToast("没有安装微信");
                                return;
                            }
                            PayUtils.getInstance(mContext).pay(1, payInfo, true);
                        } else if (alipayCheck.isChecked()) {
                            PayUtils.getInstance(mContext).pay(2, payInfo);
                        }

                    }
                }, mPaymentId, mBean.totalPrice, etMessage.getText().toString().trim(), mId, mAddedId, mFrom);
                break;
        }

    }


    /**
     * Makes the two check boxes act as one choice. Turning one on turns the other off and leaves
     * only the other clickable, so tapping the checked one cannot uncheck it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.weachat_check:
                if (isChecked) {
                    weachatCheck.setChecked(true);
                    alipayCheck.setChecked(false);
                    // weachatCheck takes the second paymentInfo entry and alipayCheck the first.
                    // With too few entries, mPaymentId keeps its previous value.
                    if (null != mBean && null != mBean.paymentInfo && 1 < mBean.paymentInfo.size()) {
                        mPaymentId = mBean.paymentInfo.get(1).paymentId;
                    }
                    weachatCheck.setClickable(false);
                    alipayCheck.setClickable(true);

                }
                break;
            case R.id.alipay_check:
                if (isChecked) {
                    weachatCheck.setChecked(false);
                    alipayCheck.setChecked(true);
                    if (null != mBean && null != mBean.paymentInfo && mBean.paymentInfo.size() > 0) {
                        mPaymentId = mBean.paymentInfo.get(0).paymentId;
                    }

                    weachatCheck.setClickable(true);
                    alipayCheck.setClickable(false);

                }
                break;
        }
    }


    /**
     * Cuts or pads the decimal part to two digits. "12.5" becomes "12.500" and then "12.50";
     * "12.345" becomes "12.34" with no rounding. A price with no dot, or one that starts with a
     * dot, is returned unchanged.
     */
    private String buildPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            int index = price.indexOf(".");
            if (index > 0) {
                price += "00";
                price = price.substring(0, index + 3);
            }
        }
        return price;
    }


    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added. No "from"
     * extra is put, so mFrom reads as 0.
     */
    public static void startActivity(String addedId, String id, String smallId, WashCarOrderBean data) {
        Context app = HuiApplication.getInstance();
        Intent intent = new Intent(app, PayCarAddedActivity.class);
        intent.putExtra("addedId", addedId);
        intent.putExtra("id", id);
        intent.putExtra("smallId", smallId);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
        dismissDialog();
    }

    @Override
    public void onPaySuccess() {
        // When mFrom is 1, the success screen gets the order id from confirmCarServiceOrder
        // instead of the id this screen was opened with.
        if (1 == mFrom && null != mServiceOrderDataBean) {
            mId = mServiceOrderDataBean.orderId;
        }
        // What 1 means is decided in MyHandler. The half-second delay comes before the toast and
        // the move to the success screen.
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onPayError() {
        showToast("请稍后重试");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    static class MyHandler extends Handler {
        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activity) {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Fields are read when the message is delivered, so mId already holds any
                    // change from onPaySuccess. If the activity has been collected, nothing
                    // happens.
                    PayCarAddedActivity activity = (PayCarAddedActivity) mActivity.get();
                    if (activity != null) {
                        activity.showToast("支付成功");
                        PaySucc4CarAddedActivity.startActivity(activity.mId, activity.mSmallId, activity.mServiceOrderDataBean, activity.mFrom);
                        activity.setResult(Activity.RESULT_OK, new Intent());
                        activity.finish();
                    }
                    break;
            }
        }
    }
}
