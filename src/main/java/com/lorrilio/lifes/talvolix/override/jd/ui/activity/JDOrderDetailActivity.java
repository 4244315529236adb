/*
 * Shows one order's detail and lets the user pay for it, cancel it, delete it, track it, or call
 * support. init reads the order id from the intent and calls getDetail, and showDetail then fills
 * the bound views and stores the status, amounts, payment ids and order number on fields. Those
 * fields are later read by the click handlers and the three popups. Status 1 starts a
 * once-per-second countdown on the main-thread handler and enables the pay popup and the
 * cancel-with-reason popup. Status 3 turns the cancel button into a delete action. Server results
 * return through rx Observers, and dismiss closes whichever popups exist. onDestroy stops the
 * countdown and calls dismiss.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BPayActivity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCancelRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDOrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.OrderDetailAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.Order_reason_pop_Adapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.widget.ReasonDialog;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class JDOrderDetailActivity extends BPayActivity implements OnClickListener {
    /**
     * This field and the view fields below are filled by JDOrderDetailActivity$$ViewBinder. They
     * must be bound before init runs, because init uses them directly.
     */
    ImageView ivBack;

    List<ImageView> ivState;

    List<TextView> tvCarInfos;

    List<TextView> tvStates;

    List<TextView> tvInfos;

    List<LinearLayout> llInfo;

    List<TextView> tvUserInfos;

    List<TextView> tvFooter;

    TextView tvTitle;

    RecyclerView recyclerView;

    View scroll_container;
    LinearLayout llConn;

    RelativeLayout rlCar;

    RelativeLayout rlUser;

    LinearLayout llVip;

    TextView tvVip;

    RelativeLayout rlFooter;

    /**
     * Rebuilt on every showing, so it always reflects the current sendInfo list.
     */
    PopupWindow cancelPopup;
    ReasonDialog dialog;
    OrderDetailAdapter orderDetailAdapter;
    /**
     * Set when the pay button is tapped, and read in onPaySuccess to choose the payment method
     * label.
     */
    private boolean isWxSelected;
    /**
     * Both ids come from showDetail, and mPaymentId takes one of them according to the checked
     * option.
     */
    String aliId, wxId;
    /**
     * payMoney from shop_info. It is shown in the pay popup, sent by payOrder and passed to the
     * success screen.
     */
    String amt;
    String mPaymentId;
    String orderNo;
    String tel;
    private PopupWindow ppwProOrder;
    /**
     * Replaced in init by the "orderId" intent extra, which is null when the extra is absent.
     */
    String orderId = "1";
    /**
     * order_status from the last detail response. It decides the layout in showDetail and the
     * footer actions in onClick.
     */
    int state;
    /**
     * Cancel reasons are fetched once and appended here. onClick then skips the fetch while the
     * list is non-empty.
     */
    List<JDCancelBean.SendInfoBean> sendInfo = new ArrayList<>();
    /**
     * Empty means nothing chosen. The confirm button needs at least one of cancelId and cancelDesc
     * to be non-empty.
     */
    private String cancelId = "";
    private String cancelDesc = "";
    private PopupWindow phoneppw;
    private ScrollView mScrollView;
    /**
     * The most recent countdown text, reused in the leave-payment warning dialog.
     */
    private String payTime;

    @Override
    public int getContentViewId() {
        return R.layout.activity_jd_order_detail;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ivBack.setImageResource(R.mipmap.arrow_left);
        tvTitle.setText("订单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getStringExtra gives null when the extra is missing, and that null is then passed to
        // getDetail and later to the tracking screen.
        orderId = getIntent().getStringExtra("orderId");
        getDetail(orderId);
    }

    public void getDetail(String orderId) {
        // The loading dialog is closed in onCompleted or onError, not in onNext.
        showDialog();
        ApiService.orderDetail(new Observer<JDOrderDetailRespBean>() {
            @Override
            public void onCompleted() {
                JDOrderDetailActivity.this.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                JDOrderDetailActivity.this.dismissDialog();
            }

            @Override
            public void onNext(JDOrderDetailRespBean bean) {
                // A null response is ignored, so the content stays hidden.
                if (bean != null) {
                    if (bean.isSuccessful()) {
                        showDetail(bean);
                        scroll_container.setVisibility(View.VISIBLE);
                    } else {
                        StatusHandler.statusCodeHandler(JDOrderDetailActivity.this, bean);
                    }
                }
            }
        }, orderId);
    }

    /**
     * Every tvInfos, tvUserInfos, llInfo and tvFooter index used here relies on the list order set
     * in the binder.
     */
    private void showDetail(JDOrderDetailRespBean bean) {
        JDOrderDetailBean data = bean.data;
        JDOrderDetailBean.OrderInfoBean order_info = data.order_info;
        JDOrderDetailBean.ShopInfoBean shop_info = data.shop_info;
        state = data.order_status;
        tvStates.get(0).setText(data.order_title);
        tel = data.service_tel;

        // Status 1 hides the tracking row and both the pay time and delivery time rows, then
        // starts the countdown. The first tick comes after one second, and the runnable reposts
        // itself from then on.
        if (state == 1) {
            rlCar.setVisibility(View.GONE);
            getResTime(data.input_time);
            handler.postDelayed(runnable, 1000);
            ivState.get(0).setImageResource(R.mipmap.jd_detail_state);
            ivState.get(1).setImageResource(R.mipmap.jd_detail_state_mon);
            llInfo.get(0).setVisibility(View.GONE);
            llInfo.get(1).setVisibility(View.GONE);
        } else {
            tvStates.get(1).setVisibility(View.GONE);
            ivState.get(0).setImageResource(R.mipmap.detail_state_finish);
            ivState.get(1).setImageResource(R.mipmap.detail_state_finish_icon);
            rlCar.setVisibility(View.VISIBLE);
            JDOrderDetailBean.LogisticsStatusBean logistics_status = data.logistics_status;
            if (logistics_status != null) {
                tvCarInfos.get(0).setText(logistics_status.logistics_site);
                tvCarInfos.get(1).setText(logistics_status.logistics_time);
            }
            tvInfos.get(3).setText(order_info.pay_time);
            // Status 2 hides the delivery time row and the whole footer. Every other status shows
            // the delivery time and keeps only the cancel button, relabelled as "删除订单" (delete
            // order); onClick acts on it only for status 3.
            if (state == 2) {
                llInfo.get(1).setVisibility(View.GONE);
                rlFooter.setVisibility(View.GONE);
            } else {
                tvInfos.get(8).setText(order_info.take_delivery);
                tvFooter.get(1).setVisibility(View.GONE);
                tvFooter.get(0).setText("删除订单");
            }
        }
        JDOrderDetailBean.UserInfoBean user_info = data.user_info;
        tvUserInfos.get(0).setText(user_info.user_name);
        tvUserInfos.get(1).setText(user_info.user_tel);
        tvUserInfos.get(2).setText(user_info.user_site);
        tvUserInfos.get(3).setText(data.shop_name);
        tvUserInfos.get(4).setText(data.order_desc);
        List<JDOrderDetailBean.GoodsInfoBean> goods_info = data.goods_info;
        orderDetailAdapter = new OrderDetailAdapter(this, goods_info);
        recyclerView.setAdapter(orderDetailAdapter);

        orderNo = order_info.order_num;
        tvInfos.get(0).setText(orderNo);
        tvInfos.get(1).setText(order_info.order_time);
        tvInfos.get(2).setText(order_info.pay_type_name);
        tvInfos.get(4).setText(order_info.delivery_type_name);
        // Amounts are displayed as strings with prefixes. For example, a freight_price of "5"
        // shows "+¥5", and a red_packet of "2" shows "-¥2".
        tvInfos.get(5).setText("¥" + shop_info.shop_price);
        tvInfos.get(6).setText("+¥" + shop_info.freight_price);
        tvInfos.get(9).setText("-¥" + shop_info.red_packet);
        amt = shop_info.payMoney;
        tvInfos.get(7).setText("¥" + shop_info.order_price);
        // The member price row is made visible only when member_price is non-empty and not exactly
        // "0". For example, "0" or "" leave the row as it is.
        if (!TextUtils.isEmpty(shop_info.member_price) && !"0".equals(shop_info.member_price)) {
            tvVip.setText("¥" + shop_info.member_price);
            llVip.setVisibility(View.VISIBLE);
        }
        aliId = data.aliPaymentId;
        wxId = data.weChatPaymentId;
    }

    private void getResTime(String time1) {
        // Seconds left until input_time. For example, input_time 10:30:00 with the clock at
        // 10:00:00 gives 1800. If the time cannot be parsed, timeStrToMillis gives -1, so reduce
        // lands far below zero: the label is hidden and the countdown stops after its first tick.
        reduce = (timeStrToMillis(time1) - System.currentTimeMillis()) / 1000;
    }

    /**
     * Seconds left in the payment countdown, set by getResTime and decremented once per tick.
     */
    private long reduce;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        //在runnable中的消息队列中，run中的代码更新就在主UI线程了
        @Override
        public void run() {
            // The value is decremented before formatting, so the first text shown is one second
            // below the value getResTime computed.
            reduce--;
            String time = formatLongToTimeStr(reduce);
            // Splits on the full-width colon that formatLongToTimeStr places between the parts.
            String[] split = time.split("：");
            String format1 = "0";
            String format2 = "0";
            String format3 = "0";
            // Each part below 10 gets a leading "0". For example, reduce 3725 formats as "1：2：5"
            // and is shown as "01时02分05秒".
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(split[0]) < 10) {
                        format1 = "0" + split[0];
                    } else {
                        format1 = split[0];
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(split[1]) < 10) {
                        format2 = "0" + split[1];
                    } else {
                        format2 = split[1];
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(split[2]) < 10) {
                        format3 = "0" + split[2];
                    } else {
                        format3 = split[2];
                    }
                }
            }
            payTime = format1 + "时" + format2 + "分" + format3 + "秒";
            // Once reduce goes negative, formatLongToTimeStr leaves the whole value in the seconds
            // part. For example, -3 gives "0：0：-3", which becomes format3 "0-3"; the "-" then
            // hides the label.
            if (!format3.contains("-")) {
                tvStates.get(1).setText("剩余:" + format1 + "时" + format2 + "分" + format3 + "秒");
            } else {
                tvStates.get(1).setVisibility(View.GONE);
            }
            // Reposting stops when reduce reaches 0 or below, so a countdown that started in the
            // past ticks once and stops.
            if (reduce > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Splits a count of seconds into hours, minutes and seconds, for example 3725 → "1：2：5".
     * Negative input is never divided and stays entirely in the seconds part, and intValue keeps
     * only the low 32 bits of the long.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }

    @Override
    public void onClick(View v) {
        // Reached through the binder's debounced listeners. Each case matches one of the five ids
        // that were given click handling.
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.detail_car_rl:
                Intent intent = new Intent(this, OrderTrackActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.detail_conn_ll:
                // Without a support number the user sees "暂无客服" (no customer service), and no
                // popup is built.
                if (TextUtils.isEmpty(tel)) {
                    showToast("暂无客服");
                    return;
                }
                getPhonePopupWindowInstance();
                //呼叫
                phoneppw.showAtLocation((View) findViewById(R.id.tv_order_commit), Gravity.CENTER, 0, 0);
                break;
            case R.id.detail_footer_cancel:
                // Status 1 cancels with a reason: the reason list is fetched on first use and
                // shown directly afterwards. Status 3 deletes the order, and other statuses ignore
                // the tap.
                if (state == 1) {
                    if (sendInfo.isEmpty()) {
                        getReason();
                    } else {
                        showReason();
                    }
                } else if (state == 3) {
                    deleteOrder();
                }
                break;
            case R.id.detail_footer_submit:
                // The pay popup opens only for status 1. hideVirtualKey here is paired with
                // showVirtualKey in dismiss.
                if (state == 1) {
                    getProOrderWindow();
                    ppwProOrder.showAtLocation((View) findViewById(R.id.tv_order_commit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    hideVirtualKey();
                }
                break;
        }
    }

    /**
     * Closes any phone popup that is showing and builds a new one, so the dialog always carries
     * the current tel.
     */
    public void getPhonePopupWindowInstance() {
        if (null != phoneppw) {
            if (phoneppw.isShowing()) {
                phoneppw.dismiss();
            }
        }
        initPhonePopupWindow();
    }

    private void initPhonePopupWindow() {
        View view = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView title =  view.findViewById(R.id.toast_titleTv);
        TextView doc =  view.findViewById(R.id.toast_docTv);
        Button cancle =  view.findViewById(R.id.cancle_btn);
        Button confirm =  view.findViewById(R.id.confirm_btn);
        doc.setTextColor(getResources().getColor(R.color.orange));
        ((TextView)view.findViewById(R.id.timeTv)).setVisibility(View.VISIBLE);
        title.setText("呼叫客服");
        confirm.setText("呼叫");
        doc.setText(tel);
        doc.setTextColor(getResources().getColor(R.color.orange));
        confirm.setWidth(view.getWidth());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm acts only while this popup is showing. On permission grant, it places
                // the call directly with ACTION_CALL and a "tel:" URI, then closes the popups.
                if (null != phoneppw) {
                    if (phoneppw.isShowing()) {
                        performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + tel));
                                startActivity(intent);
                                dismiss();
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("已拒绝该权限");
                            }
                        });
                    }
                }
            }
        });
        // A full-screen popup with a translucent background. Turning clipping off lets it extend
        // past the screen bounds.
        phoneppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        phoneppw.setClippingEnabled(false);
    }

    /**
     * Rebuilt on every showReason call. The adapter is handed the shared sendInfo list, and the
     * selection callbacks write cancelId and cancelDesc.
     */
    private void initReasonPopupWindowInstance() {
        View contentView = View.inflate(this, R.layout.dialog_jd_reason, null);
        cancelPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the reason EditText can take input. INPUT_METHOD_NEEDED together with
        // SOFT_INPUT_ADJUST_RESIZE lets the popup resize to make room for the soft keyboard.
        cancelPopup.setFocusable(true);
        mScrollView = (ScrollView) contentView.findViewById(R.id.scroll_container);
        RecyclerView recyclerView =  contentView.findViewById(R.id.dialog_recyclerview);
        EditText dailog_et =  contentView.findViewById(R.id.dialog_et_reason);
        dailog_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String stext = s.toString();
                // Only non-empty text is stored, so clearing the field leaves the last typed
                // reason in cancelDesc.
                if (!"".equals(stext)){
                    cancelDesc = stext;
                }
            }
        });
        RelativeLayout cancel =  contentView.findViewById(R.id.dialog_cancel);
        RelativeLayout sure =  contentView.findViewById(R.id.dialog_sure);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        Order_reason_pop_Adapter prompterAdapter = new Order_reason_pop_Adapter(this);
        recyclerView.setAdapter(prompterAdapter);
        Log.d("TAG",sendInfo.toString());
        prompterAdapter.setData(sendInfo);
        cancelPopup.setBackgroundDrawable(new ColorDrawable(0x20000000));
        cancelPopup.setOutsideTouchable(true);
        cancelPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        cancelPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        prompterAdapter.setOnItemClickListenter(new OnItemClickListenter() {
                @Override
                public void setOnItemClickListenter(View view, int position) {
                    // The reason id is read from the tapped row's tag under R.id.tag_key.
                    cancelId = String.valueOf(view.getTag(R.id.tag_key));
                }
            });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG","id"+cancelId);
                Log.d("TAG","id"+cancelDesc);
                // With neither a reason picked nor text entered, the user sees "请选择取消原因" (please
                // choose a reason). Otherwise deleteOrder sends both values with the order number.
                if("".equals(cancelId) && "".equals(cancelDesc)){
                    ToastMgr.builder.display("请选择取消原因");
                }else{
                    deleteOrder();
                    dismiss();
                }
            }
        });
    }

    public void getReason()
    {
        // Shows no loading dialog, and network errors are ignored. The request uses orderNo, which
        // is set only after showDetail has run.
        ApiService.cancelReason(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JDCancelRespBean bean) {
                // The list is used only when statusCodeHandler returns false for the response.
                if (!StatusHandler.statusCodeHandler(JDOrderDetailActivity.this, bean)) {
                    try {
                        List<JDCancelBean.SendInfoBean> send_info = bean.data.send_info;
                        if (send_info != null && !send_info.isEmpty()) {
                            sendInfo.addAll(send_info);
                            showReason();
                        }
                    }catch (Throwable e){
                        Log.e(e.toString());
                    }
                }
            }
        },orderNo);
    }

    private void showReason() {
        getCancelWindow();
        Window win = mContext.getWindow();
        if (win != null) {
            View decorView = win.getDecorView();
            int y = 0;
            // When a navigation bar is present, the popup is raised by its height so that it sits
            // above the bar.
            if (ViewHelper.hasNavigationBar()) {
                y = ViewHelper.getVirtualHeight();
            }
            cancelPopup.showAtLocation(decorView,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
            // Scrolls the popup's ScrollView to the bottom, so the end of the reason form is in
            // view.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    public void deleteOrder()
    {
        // The same endpoint serves both cancelling (status 1, with the reason) and deleting
        // (status 3, with the still-empty reason fields).
        ApiService.deleteOrder(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JDCancelRespBean bean) {
                if (bean != null) {
                    if (bean.isSuccessful()) {
                        // The server message is shown first, followed by a local toast: "取消成功"
                        // (cancelled) for status 1 and "删除成功" (deleted) otherwise.
                        ToastMgr.builder.display(bean.msg);
                        if(state == 1){
                            ToastMgr.builder.display("取消成功");
                        }else{
                            ToastMgr.builder.display("删除成功");
                        }
                        Intent intent = new Intent();
                        // Any local receiver registered for the "cancelOrdelete" action is told
                        // about the change before this screen finishes.
                        intent.setAction("cancelOrdelete");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        JDOrderDetailActivity.this.finish();
                    } else {
                        StatusHandler.statusCodeHandler(JDOrderDetailActivity.this, bean);
                    }
                }
            }
        },orderNo,cancelId,cancelDesc);
    }

    public void payOrder()
    {
        // Sends orderId and amt. On success it only shows the server message, and errors go to
        // StatusHandler.
        ApiService.orderPay(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JDCancelRespBean bean) {
                if (bean != null) {
                    if (bean.isSuccessful()) {
                        ToastMgr.builder.display(bean.msg);
                    } else {
                        StatusHandler.statusCodeHandler(JDOrderDetailActivity.this, bean);
                    }
                }
            }
        },orderId,amt);
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        Intent intent = new Intent(mContext, JDPaySuccessActivity.class);
        intent.putExtra("price", amt);
        intent.putExtra("pay_type", isWxSelected ? "微信" : "支付宝");
        intent.putExtra("from", OldMainActivity.class.getCanonicalName());
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayError() {
        // A failed pay result only closes the popups; the order screen stays open.
        dismiss();
    }

    @Override
    public void onPayCancel() {
        // Cancelling payment is handled the same way as a failure.
        dismiss();
    }

    private void getProOrderWindow() {
        // The pay popup is built only once: later calls only dismiss it before it is shown again.
        // Its amount and WeChat visibility therefore keep the values they had at first build.
        if (null != ppwProOrder) {
            ppwProOrder.dismiss();
        } else {
            initProOrderPopuptWindow();
        }
    }

    private void getCancelWindow() {
        if (null != cancelPopup) {
            if (cancelPopup.isShowing()) {
                cancelPopup.dismiss();
            }
        }
        initReasonPopupWindowInstance();
    }

    private void initProOrderPopuptWindow() {
        View view = View.inflate(this, R.layout.layout_jd_pay, null);
        AppCompatImageView iv_hide = view.findViewById(R.id.iv_hide);
        ImageView iv_pay = view.findViewById(R.id.iv_pay);
        TextView tv_title = view.findViewById(com.talvolix.baselib.R.id.tv_title);
        TextView tv_pay = view.findViewById(R.id.order_amt);
        View alipay_layout = view.findViewById(R.id.alipay_layout);
        View weachat_layout = view.findViewById(R.id.weachat_layout);
        ImageView weachat_check = view.findViewById(R.id.weachat_check);
        ImageView alipay_check = view.findViewById(R.id.alipay_check);
        // The Alipay option is always hidden. The WeChat option shows unless wxId is exactly "",
        // so a null wxId still shows it.
        alipay_layout.setVisibility(View.GONE);
        weachat_layout.setVisibility(!"".equals(wxId) ? View.VISIBLE : View.GONE);
        // WeChat starts checked, so isWxSelected stays true unless the Alipay check is tapped.
        weachat_check.setSelected(true);
        tv_pay.setText(amt);
        ppwProOrder = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        ppwProOrder.setBackgroundDrawable(dw);
        ppwProOrder.setClippingEnabled(false);
        iv_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The checked option is read at tap time and decides which payment id
                    // generateOrder sends.
                    isWxSelected = weachat_check.isSelected();
                    mPaymentId = isWxSelected ? wxId : aliId;
                    generateOrder();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        iv_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning includes payTime as orange HTML, telling the user the order will be
                // cancelled if unpaid within that time.
                String str = "您的订单在<font color='#FF9900'>"+payTime+"</font>内未支付将<br>被取消，请尽快完成支付。";
                TipsHelper.showDialog(mContext,
                        "确认离开支付页面",
                        Html.fromHtml(str) ,
                        "确认离开",
                        "继续支付",
                        new DialogCallback() {
                            @Override
                            public void onClick(int index, Object... args) {
                                // Index 0 closes the popups. Every callback then dismisses any
                                // Dialog passed in args.
                                if (index == 0) {
                                    dismiss();
                                }

                                for (Object arg : args) {
                                    if (arg instanceof Dialog) {
                                        ((Dialog) arg).dismiss();
                                    }
                                }
                            }
                        });
            }
        });
        // The two checks work like radio buttons: tapping one selects it and clears the other.
        weachat_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                weachat_check.setSelected(true);
                alipay_check.setSelected(false);
            }
        });
        alipay_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                weachat_check.setSelected(false);
                alipay_check.setSelected(true);
            }
        });
    }

    public void generateOrder() {
        // Sends the fixed value "13", mPaymentId and orderNo. If statusCodeHandler returns false,
        // the response is serialised with Gson and passed to PayUtils.
        ApiService.generateOrder(new Observer<JDGenerateOrderRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
            }

            @Override
            public void onNext(JDGenerateOrderRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    PayUtils.getInstance(mContext).pay(bean.toJson(new Gson()));
                }
                // The response is logged whether or not it was an error.
                Log.e(bean);
            }
        }, "13", mPaymentId, orderNo);
    }

    /**
     * Safe to call before any popup exists, because each one is checked for null. showVirtualKey
     * runs only for the pay and reason popups, which are the ones opened alongside hideVirtualKey.
     */
    public void dismiss() {
        if (null != ppwProOrder) {
            ppwProOrder.dismiss();
            showVirtualKey();
        }
        if (cancelPopup != null){
            cancelPopup.dismiss();
            showVirtualKey();
        }
        if (null !=  phoneppw){
            phoneppw.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching views after destruction;
        // dismiss then closes any open popups.
        handler.removeCallbacks(runnable);
        dismiss();
    }

    /**
     * 将Long类型毫秒数转化成日期字符串格式
     *
     * @param timeInMillis
     * @return
     */
    public static String getDateTimeFromMillisecond(Long timeInMillis) {
        // Same pattern and default time zone as timeStrToMillis.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(timeInMillis));
    }

    /**
     * 将指定格式的时间字符串转化成Long类型时间毫秒数
     *
     * @param time
     * @return
     */
    public static Long timeStrToMillis(String time) {
        // Read in the device's default time zone. Any parse failure gives -1.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long secondTime;
        try {
            Date date = format.parse(time);
            secondTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            secondTime = -1L;
        }
        return secondTime;
    }
}
