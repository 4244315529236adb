/*
 * Shows one shop order. init reads orderId, getDetail fetches the order, and showDetail fills the
 * bound views, choosing rows, icons and footer buttons by order_state. An ongoing order runs a
 * one-second Handler countdown and offers cancel (reasons fetched once, then a reason popup) and
 * pay (a channel popup leading to generateOrder and PayUtils). A finished order can be deleted.
 * Cancel and delete both go through deleteOrder, which broadcasts and closes the screen. onDestroy
 * stops the countdown and dismisses all popups.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BPayActivity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderAddressInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderShopInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiOrderDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCancelRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDPaySuccessActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.Order_reason_pop_Adapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.widget.ReasonDialog;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiOrderProAdapter;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import rx.Observer;

/**
 * Hui订单详情
 */

public class HuiOrderDetailActivity extends BPayActivity implements View.OnClickListener{

    @BindView(R.id.tab_image_back)
    ImageView ivBack;
    @BindView(R.id.scroll_container)
    View scroll_container;
    @BindView(R.id.tab_text)
    TextView tvTitle;
    @BindView(R.id.rv_pro)
    RecyclerView rvPro;
    @BindView(R.id.detail_car_rl)
    RelativeLayout rlCar;
    @BindView(R.id.detail_user_rl)
    RelativeLayout rlUser;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.detail_order_vip)
    TextView tvVip;
    @BindView(R.id.footer)
    RelativeLayout rlFooter;

    @BindViews({R.id.detail_state_title, R.id.detail_state_time})
    List<TextView> tvStates;
    @BindViews({R.id.detail_state_icon, R.id.detail_state})
    List<ImageView> ivState;
    @BindViews({R.id.detail_car_tv, R.id.detail_time})
    List<TextView> tvCarInfos;
    @BindViews({R.id.detail_username,  R.id.detail_tel, R.id.detail_address})
    List<TextView> tvUserInfos;
    /**
     * showDetail reads this list by index in the id order given here: 0 order no, 1 order time, 2
     * pay type, 3 pay time, 4 ps, 5 product amount, 6 route money, 7 amount, 8 ps time, 9 red
     * money. Reordering these ids moves values into the wrong rows.
     */
    @BindViews({R.id.detail_order_no, R.id.detail_order_time, R.id.detail_order_pay_type, R.id.detail_order_pay_time,
                R.id.detail_order_ps, R.id.detail_order_pro_amt, R.id.detail_order_route_money, R.id.detail_order_amt,
                R.id.detail_order_ps_time, R.id.detail_order_red_money})
    List<TextView> tvInfos;
    @BindViews({R.id.detail_order_pay_time_ll, R.id.detail_order_ps_time_ll})
    List<LinearLayout> llInfo;
    @BindViews({R.id.detail_footer_cancel, R.id.detail_footer_submit})
    List<TextView> tvFooter;


    /**
     * Pay-channel popup. getProOrderWindow builds it on the first pay tap and reuses it after
     * that.
     */
    private PopupWindow ppwProOrder;
    /**
     * Set when the pay button in the popup is tapped, and read by onPaySuccess to label the
     * channel.
     */
    private boolean isWxSelected;
    /**
     * Overwritten from the intent in init. It goes to the detail, track and orderPay calls, while
     * orderNo from the response goes to the reason, cancel/delete and generateOrder calls.
     */
    String orderId = "1";
    /** 进行中 1；已取消 2；已完成 3 **/
    int state;
    /**
     * Cancel reasons, filled once by getReason. A non-empty list lets later cancel taps skip the
     * request.
     */
    List<JDCancelBean.SendInfoBean> sendInfo = new ArrayList<>();
    PopupWindow cancelPopup;
    ReasonDialog dialog;
    private ScrollView mScrollView;
    /**
     * cancelId and cancelDesc both start empty. The reason popup's submit button needs at least
     * one of them to be non-empty. They keep their values across openings of the popup.
     */
    private String cancelId = "";
    private String cancelDesc = "";
    private HuiOrderProAdapter mOrderProAdapter;
    /**
     * Created with the looper of the thread that builds the activity, so the countdown ticks
     * posted to it run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Backing list shared with mOrderProAdapter. showDetail appends to it, and the row-child click
     * reads shop_tel from it by position.
     */
    private List<HuiOrderShopInfoBean> mProList = new ArrayList<>();

    /**
     * Set by showDetail from order_info. aliId and wxId decide which channels the pay popup
     * offers, amt is shown and passed on, and orderNo feeds the order-number requests.
     */
    String aliId, wxId, amt, orderNo;
    /**
     * Channel id chosen in the pay popup and sent by generateOrder.
     */
    private String mPaymentId;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hui_order_detail;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ivBack.setImageResource(R.mipmap.arrow_left);
        tvTitle.setText("订单详情");

        // Must come before getDetail, which sends this value. A missing extra leaves orderId null.
        orderId = getIntent().getStringExtra("orderId");
        // Creates the adapter before the request starts, so it exists when showDetail notifies it.
        initView();
        getDetail(orderId);
    }

    private void initView(){
        mOrderProAdapter = new HuiOrderProAdapter(R.layout.item_hui_order_pro, mProList);
        rvPro.setLayoutManager(new LinearLayoutManager(this));
        rvPro.setNestedScrollingEnabled(false);//禁止滑动
        rvPro.setAdapter(mOrderProAdapter);

        // Child clicks in a product row open the call popup for that row's shop_tel. tel is a
        // field, so the popup text and the dial action read the same number.
        mOrderProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tel = mProList.get(position).shop_tel;
                if (TextUtils.isEmpty(tel)) {
                    showToast("暂无客服");
                } else {
                    getPhonePopupWindowInstance();
                    phoneppw.showAtLocation((View) findViewById(R.id.tv_order_commit),
                            Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, which onCompleted or onError dismisses. onNext goes on only when
     * statusCodeHandler returns false, and the container is made visible only after showDetail has
     * filled it.
     */
    public void getDetail(String orderId){
        showDialog();
        ApiService.orderDetail(new Observer<HuiOrderRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast(StringUtils.getNetString());
            }

            @Override
            public void onNext(HuiOrderRespBean bean) {
                if (!StatusHandler.statusCodeHandler(HuiOrderDetailActivity.this, bean)) {
                    HuiOrderDataBean data = bean.data;
                    showDetail(data);
                    scroll_container.setVisibility(View.VISIBLE);

                }
            }
        }, orderId);
    }

    private void showDetail(HuiOrderDataBean data){
        // A null payload leaves every view as laid out.
        if(data == null)
            return;
        HuiOrderInfoBean order_info = data.order_info;
        HuiOrderAddressInfoBean addres_info = data.addres_info;
        List<HuiOrderShopInfoBean> bus_pro = data.bus_pro;
        /** 进行中 1；已取消 2；已完成 3 **/
        state = order_info.order_state;
        /** 更改订单状态 **/
        tvStates.get(0).setText(order_info.order_title);
        // An ongoing order hides the logistics row and both the pay-time and ps-time rows, and
        // starts the countdown from the seconds until input_time.
        if(state == 1){
            /** 进行中 **/
            rlCar.setVisibility(View.GONE);
            //获取相差时间
            getResTime(order_info.input_time);
            // The first tick runs one second later, and runnable re-posts itself while reduce
            // stays positive.
            handler.postDelayed(runnable, 1000);
            /** 更换图片 **/
            ivState.get(0).setImageResource(R.mipmap.jd_detail_state);
            ivState.get(1).setImageResource(R.mipmap.jd_detail_state_mon);
            /** 设置view 不显示 **/
            llInfo.get(0).setVisibility(View.GONE);
            llInfo.get(1).setVisibility(View.GONE);

        } else{
            /** 已完成 or 已取消  隐藏时间 **/
            tvStates.get(1).setVisibility(View.GONE);
            ivState.get(0).setImageResource(R.mipmap.detail_state_finish);
            ivState.get(1).setImageResource(R.mipmap.detail_state_finish_icon);
            /** 物流信息 **/
            JDOrderDetailBean.LogisticsStatusBean logistics_status = order_info.logistics_status;
            // The logistics row shows only when both site and time are non-empty; a missing object
            // or either empty string hides it.
            if (logistics_status == null) {
                rlCar.setVisibility(View.GONE);
            } else if(TextUtils.isEmpty(logistics_status.logistics_site) || TextUtils.isEmpty(logistics_status.logistics_time)) {
                rlCar.setVisibility(View.GONE);
            } else{
                tvCarInfos.get(0).setText(logistics_status.logistics_site);
                tvCarInfos.get(1).setText(logistics_status.logistics_time);
                rlCar.setVisibility(View.VISIBLE);
            }

            /** 支付时间 **/
            tvInfos.get(3).setText(order_info.pay_time);

            // State 2 hides the ps-time row and the whole footer. Any other state that is not 1 is
            // treated as finished: the submit button is hidden and the cancel button is relabelled
            // for deletion.
            if(state == 2){
                /** 已取消 **/
                llInfo.get(1).setVisibility(View.GONE);
                rlFooter.setVisibility(View.GONE);
            } else{
                /** 已完成 **/
                tvInfos.get(8).setText(order_info.take_delivery);
                tvFooter.get(1).setVisibility(View.GONE);
                tvFooter.get(0).setText("删除订单");
            }
        }

        if(addres_info != null){
            /** 订单详情 **/
            tvUserInfos.get(0).setText(addres_info.name);
            tvUserInfos.get(1).setText(addres_info.tel);
            tvUserInfos.get(2).setText(addres_info.address);
        }

        // These values outlive showDetail, because the pay popup, getReason, deleteOrder and
        // generateOrder read them later.
        aliId = order_info.aliPaymentId;
        wxId = order_info.weChatPaymentId;
        orderNo = order_info.order_id;
        tvInfos.get(0).setText(orderNo);
        tvInfos.get(1).setText(order_info.order_time);
        tvInfos.get(2).setText(order_info.pay_type_name);
        tvInfos.get(4).setText(order_info.delivery_type_name);
        /** 商品总额 **/
        tvInfos.get(5).setText("¥" + order_info.total_money);
        /** 配送费用 **/
        tvInfos.get(6).setText("+¥" + order_info.peisong_money);
        /** 立减 **/
        tvInfos.get(9).setText("-¥" + order_info.lijian_money);
        /** 实付金额 **/
        amt = order_info.shiji_money;
        tvInfos.get(7).setText("¥" + order_info.shiji_money);
        /** 会员优惠 **/
        if(!TextUtils.isEmpty(order_info.member_price) && !"0".equals(order_info.member_price)){
            // The vip row appears only for a non-empty member_price that is not exactly the string
            // "0".
            tvVip.setText("¥" + order_info.member_price);
            llVip.setVisibility(View.VISIBLE);
        }

        //订单商品
        mProList.addAll(bus_pro);
        // Items are appended to the list the adapter already holds, so this notify is what makes
        // them appear.
        mOrderProAdapter.notifyDataSetChanged();
        rvPro.setFocusable(true);
    }

    private long reduce;
    private String payTime;
    /**
     * Stores in reduce the whole seconds from now until the given time. An input_time 90 s ahead
     * gives 90, and a past time gives a negative count. An unparsable string becomes -1 ms, which
     * makes reduce strongly negative.
     */
    private void getResTime(String sstrcurrentTime){
        // 当前系统时间 毫秒
        long currentTime = System.currentTimeMillis();
        reduce = (timeStrToMillis(sstrcurrentTime) - currentTime) / 1000;
    }

    /**
     * 将秒数格式化为 时：分：秒
     */
    public String formatLongToTimeStr(Long currentTime) {
        int second = 0;
        int minute = 0;
        int hour = 0;
        // Works on the int value. For 3725 it sets second 5 and minute 62, then hour 1 and minute
        // 2, and returns "1：2：5" with the full-width colon that runnable splits on. Any value
        // below 60, negatives included, goes straight into second, so -5 gives "0：0：-5".
        int value = currentTime.intValue();

        if (value >= 60) {
            second = value % 60;
            minute = value / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
        } else {
            second = value;
        }

        return "" + hour + "：" + minute + "：" + second;
    }

    /**
     * Each tick decrements reduce first, then pads every part below 10 with a leading zero. A
     * reduce of 3725 becomes 3724 and shows as 01时02分04秒.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reduce--;
            String[] timeStr = formatLongToTimeStr(reduce).split("：");
            String hour = "0";
            String minute = "0";
            String second = "0";
            for (int i = 0; i < timeStr.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(timeStr[0]) < 10) {
                        hour = "0" + timeStr[0];
                    } else {
                        hour = timeStr[0];
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(timeStr[1]) < 10) {
                        minute = "0" + timeStr[1];
                    } else {
                        minute = timeStr[1];
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(timeStr[2]) < 10) {
                        second = "0" + timeStr[2];
                    } else {
                        second = timeStr[2];
                    }
                }
            }
            // payTime keeps the latest formatted text for the leave-payment dialog. A negative
            // reduce always lands in the seconds part, so its minus sign makes the branch below
            // hide the time view.
            payTime = hour + "时" + minute + "分" + second + "秒";
            //去除负数
            if(!second.contains("-"))
                tvStates.get(1).setText("剩余:" + hour + "时" + minute + "分" + second + "秒");
            else
                tvStates.get(1).setVisibility(View.GONE);

            // At zero or below, no further tick is posted. onDestroy removes any tick still
            // pending.
            if (reduce > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Formats epoch milliseconds in the device time zone with the same pattern that
     * timeStrToMillis parses.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millisecond));
    }

    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string in the device's
     * default time zone. Any parse failure, including a null string, yields -1.
     */
    public static Long timeStrToMillis(String times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long time = -1L;

        try {
            time = sdf.parse(times).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }


    /**
     * Single handler for the four views the binder wires, told apart by id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.detail_car_rl:
                Intent intent = new Intent(this, OrderTrackActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            // State 2 has no branch here, because showDetail hides its footer.
            case R.id.detail_footer_cancel:
                //取消
                if(state == 1){
                    // Reasons are requested only while none are cached. getReason opens the popup
                    // itself once it receives a non-empty list.
                    if (sendInfo.isEmpty()) {
                        getReason();
                    } else{
                        showReason();
                    }
                } else if(state == 3){
                    //删除订单
                    deleteOrder();
                }
                break;
            case R.id.detail_footer_submit:
                //去支付
                if(state == 1) {
                    // The popup is built on first use; later taps dismiss the existing one and
                    // show it again. The y offset raises it above a virtual navigation bar when
                    // ViewHelper reports one.
                    getProOrderWindow();
                    ppwProOrder.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拨打客服
     */
    private String tel;
    private PopupWindow phoneppw;
    /**
     * Builds a new popup on every call, first dismissing one that is showing, so phoneppw always
     * holds the newest.
     */
    public void getPhonePopupWindowInstance(){
        if (null != phoneppw && phoneppw.isShowing()) {
            phoneppw.dismiss();
        }
        initPhonePopupWindow();
    }

    private void initPhonePopupWindow() {
        View popupWindow_view = View.inflate(this, R.layout.toast_pop_layout, null);


        TextView titleTv = popupWindow_view.findViewById(R.id.toast_titleTv);
        TextView docTv = popupWindow_view.findViewById(R.id.toast_docTv);
        //忽略按钮
        Button ignore_tv = popupWindow_view.findViewById(R.id.cancle_btn);
        //拨打按钮
        Button dail_tv = popupWindow_view.findViewById(R.id.confirm_btn);

        docTv.setTextColor(this.getResources().getColor(R.color.orange));
        TextView timeTv = popupWindow_view.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        dail_tv.setText("呼叫");
        docTv.setText(tel);
        docTv.setTextColor(this.getResources().getColor(R.color.orange));

        //控制长度
        dail_tv.setWidth(popupWindow_view.getWidth());

        // Both buttons close through dismiss(), which closes every popup of this screen, not only
        // this one.
        ignore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only while the popup is still showing. The call intent is started after
                // the permission is granted, and the popups are closed after that.
                if (phoneppw != null && phoneppw.isShowing()) {
                    // call phone.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(),
                            AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {

                                @Override
                                public void onPermissionGranted() {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + tel);
                                    intent.setData(data);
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
        });

        // Full-screen and focusable so that it receives touches and back presses. The caller shows
        // it.
        phoneppw = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        phoneppw.setFocusable(true);
        ColorDrawable mDrawable = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(mDrawable);
        phoneppw.setClippingEnabled(false);
    }


    /**
     * Builds a new reason popup from the cached sendInfo on each call. A picked row writes
     * cancelId and typed text writes cancelDesc, and submit checks both before calling
     * deleteOrder.
     */
    private void initReasonPopupWindowInstance() {

        View inflate = View.inflate(mContext, R.layout.dialog_jd_reason, null);
        cancelPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelPopup.setFocusable(true);

        // Looks up the scroll view inside this popup's layout, not the activity's
        // scroll_container, although the id is the same. showReason scrolls it.
        mScrollView = (ScrollView) inflate.findViewById(R.id.scroll_container);


        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.dialog_recyclerview);
        EditText etReason = (EditText) inflate.findViewById(R.id.dialog_et_reason);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable etCheckStatus) {
                String res = etCheckStatus.toString();
                // Empty text is ignored, so clearing the box keeps the last non-empty description.
                if(!"".equals(res)){
                    cancelDesc =res;
                }
            }
        });
        RelativeLayout cancel = (RelativeLayout) inflate.findViewById(R.id.dialog_cancel);
        RelativeLayout submit = (RelativeLayout) inflate.findViewById(R.id.dialog_sure);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        Order_reason_pop_Adapter orderReasonPopAdapter = new Order_reason_pop_Adapter(this);
        recyclerView.setAdapter(orderReasonPopAdapter);

        Log.d("TAG", sendInfo.toString());
        orderReasonPopAdapter.setData(sendInfo);

        cancelPopup.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x20000000);
        cancelPopup.setBackgroundDrawable(colorDrawable);
        //设置可以点击外部消失
        cancelPopup.setOutsideTouchable(true);
        cancelPopup.setClippingEnabled(false);
        // Lets the soft keyboard open for the reason box and resize the popup instead of covering
        // it.
        cancelPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        cancelPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        orderReasonPopAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                //拿到原因 id  cancelId
                cancelId = v.getTag(R.id.tag_key) + "";
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A picked reason or typed text is enough. deleteOrder then sends both, and with
                // state 1 its success toast reads as a cancel.
                if("".equals(cancelId) && "".equals(cancelDesc)){
                    ToastMgr.builder.display("请选择取消原因");
                } else{
                    deleteOrder();
                    dismiss();
                }


            }
        });

    }

    /**
     * 获取取消原因
     */
    public void getReason(){
        // Sends orderNo, so showDetail must have run first. A null or empty reason list leaves
        // sendInfo empty and shows nothing, so the next tap requests again. Any exception while
        // reading the response is only logged.
        com.lorrilio.lifes.talvolix.override.jd.api.ApiService.cancelReason(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showToast(StringUtils.getNetString());
            }

            @Override
            public void onNext(JDCancelRespBean bean) {
                if (!StatusHandler.statusCodeHandler(HuiOrderDetailActivity.this, bean)) {
                    try {

                        List<JDCancelBean.SendInfoBean> send_info = bean.data.send_info;
                        if(send_info == null || send_info.isEmpty())
                            return;
                        sendInfo.addAll(send_info);

                        showReason();

                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        }, orderNo);
    }

    /**
     * Rebuilds the popup so its adapter sees the current sendInfo, shows it above any virtual
     * navigation bar, and then scrolls its container to the bottom.
     */
    private void showReason(){
        getCancelWindow();

        Window window = mContext.getWindow();
        if(window != null){
            cancelPopup.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0));
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * 取消订单
     */
    public void deleteOrder(){
        // Serves both cancel (state 1, with cancelId and cancelDesc) and delete (state 3). On
        // success it shows the server message and a local toast, sends the app-local broadcast
        // "cancelOrdelete", and finishes. A failed bean goes to statusCodeHandler, and a null bean
        // is ignored.
        com.lorrilio.lifes.talvolix.override.jd.api.ApiService.deleteOrder(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showToast(StringUtils.getNetString());
            }

            @Override
            public void onNext(JDCancelRespBean bean) {
                if (bean != null) {
                    if (bean.isSuccessful()) {
                        ToastMgr.builder.display(bean.msg);

                        if(state == 1){
                            ToastMgr.builder.display("取消成功");
                        } else{
                            ToastMgr.builder.display("删除成功");
                        }
                        Intent intent = new Intent();
                        intent.setAction("cancelOrdelete");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        finish();
                    } else {
                        StatusHandler.statusCodeHandler(HuiOrderDetailActivity.this, bean);
                    }
                }
            }
        }, orderNo, cancelId, cancelDesc);

    }

    /**
     * 订单支付
     */
    public void payOrder(){
        // Sends orderId and amt. Success only shows the server message, and onError does nothing.
        com.lorrilio.lifes.talvolix.override.jd.api.ApiService.orderPay(new Observer<JDCancelRespBean>() {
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
                        StatusHandler.statusCodeHandler(HuiOrderDetailActivity.this, bean);
                    }
                }
            }
        }, orderId, amt);
    }

    /**
     * 支付成功
     */
    @Override
    public void onPaySuccess() {
        // Passes the amount and the channel picked in the pay popup to the success screen, then
        // closes this one.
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
        // A payment error or cancel only closes the popups, and the order view stays as it was.
        dismiss();
    }

    @Override
    public void onPayCancel() {
        dismiss();
    }

    /**
     * Builds the pay popup once. Later calls dismiss the existing one so the caller can show it
     * again, and the channel picked last time stays selected.
     */
    private void getProOrderWindow(){
        if(ppwProOrder != null){
            ppwProOrder.dismiss();
        } else{
            initProOrderPopuptWindow();
        }
    }

    /**
     * Unlike the pay popup, the reason popup is rebuilt every time, so each opening starts with a
     * fresh adapter over sendInfo.
     */
    private void getCancelWindow(){
        if (null != cancelPopup && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }
        initReasonPopupWindowInstance();
    }


    private void initProOrderPopuptWindow() {
        View mView = View.inflate(mContext, R.layout.layout_jd_pay, null);
        AppCompatImageView ivHide = (AppCompatImageView) mView.findViewById(R.id.iv_hide);
        ImageView ivSubmit = (ImageView) mView.findViewById(R.id.iv_pay);
        TextView tvTitle = (TextView) mView.findViewById(com.talvolix.baselib.R.id.tv_title);
        TextView tvAmt = (TextView) mView.findViewById(R.id.tv_amt);
        View aliLayout = (View) mView.findViewById(R.id.alipay_layout);
        View wxLayout = (View) mView.findViewById(R.id.weachat_layout);
        ImageView ivWx = (ImageView) mView.findViewById(R.id.weachat_check);
        ImageView ivAli = (ImageView) mView.findViewById(R.id.alipay_check);

        //支付渠道
        aliLayout.setVisibility("".equals(aliId) ? View.GONE : View.VISIBLE);
        // Like the ali row above it, this row is hidden only for an exactly empty id; a null id
        // keeps the row visible.
        wxLayout.setVisibility("".equals(wxId) ? View.GONE : View.VISIBLE);
        // WeChat starts selected when offered, otherwise Alipay. The two click handlers below keep
        // exactly one channel selected.
        ivWx.setSelected(!"".equals(wxId));
        ivAli.setSelected("".equals(wxId));
        tvAmt.setText(amt);

        ppwProOrder = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppwProOrder.setFocusable(true);
        ColorDrawable mDrawable = new ColorDrawable(0x20000000);
        ppwProOrder.setBackgroundDrawable(mDrawable);
        ppwProOrder.setClippingEnabled(false);


        // Reads the channel from the check icons at tap time, then calls generateOrder. Any
        // throwable is logged rather than passed on.
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    isWxSelected = ivWx.isSelected();
                    mPaymentId = isWxSelected ? wxId : aliId;

                    generateOrder();
                }catch (Throwable e){
                    Log.e(e.toString());
                }

            }
        });

        ivHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quotes payTime, the countdown text from the latest tick, in the warning.
                String mDdesc = "您的订单在<font color='#FF9900'>"+ payTime + "</font>内未支付将"+
                        "<br>被取消，请尽快完成支付。";

                TipsHelper.showDialog(mContext, "确认离开支付页面",
                        Html.fromHtml(mDdesc), "确认离开",
                        "继续支付", new DialogCallback() {
                            @Override
                            public void onClick(int index, Object... obj) {
                                // Index 0 also closes this screen's popups, and any Dialog passed
                                // in obj is closed for every index.
                                if (index == 0)
                                    dismiss();
                                for (Object o : obj) {
                                    // shutdown dialog.
                                    if (o instanceof Dialog)
                                        ((Dialog) o).dismiss();
                                }
                            }
                        });
            }
        });

        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivWx.setSelected(true);
                ivAli.setSelected(false);
            }
        });

        ivAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivWx.setSelected(false);
                ivAli.setSelected(true);
            }
        });
    }

    /**
     * 我的订单继续支付，获取参数后刷起支付
     */
    public void generateOrder(){
        // Asks for payment parameters for orderNo with the chosen mPaymentId and the literal "16".
        // When statusCodeHandler returns false, the bean is serialized with Gson and handed to
        // PayUtils.
        showDialog();
        ApiService.generateOrderNew4Order(
                new Observer<JDGenerateOrderRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(JDGenerateOrderRespBean bean) {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            PayUtils.getInstance(mContext).pay(bean.toJson(new Gson()));
                        }
                        Log.e(bean);
                    }
                }, "16", orderNo, mPaymentId);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Each close is null-checked, so this works before any popup has been built, including
        // from onDestroy.
        if (null != ppwProOrder)
            ppwProOrder.dismiss();
        if (null != cancelPopup)
            cancelPopup.dismiss();
        if (null != phoneppw)
            phoneppw.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending countdown tick so that none runs after the activity is destroyed.
        handler.removeCallbacks(runnable);
        dismiss();
    }
}
