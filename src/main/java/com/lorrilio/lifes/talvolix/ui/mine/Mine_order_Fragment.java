/*
 * Lists one type of order page by page and handles the actions on each order: paying, cancelling
 * with a reason, deleting, applying for a refund and calling the store. MineOrderPresenter answers
 * through the MineOrderView callbacks, which refill mDataList behind the adapter. A second set of
 * pay and cancel actions calls ApiService directly. Each action builds a fresh full-screen
 * PopupWindow and stores the chosen order id, reason or payment id in fields that the popup's
 * confirm handler reads later. After a successful action or a local "cancelOrdelete" broadcast,
 * page is set to 1 and the list reloads. Payment results arrive through PayResultListener,
 * registered in onActivityCreated and removed in onDestroyView.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Mine_order_Adapter;
import com.lorrilio.lifes.talvolix.adapter.Order_refund_pop_Adapter;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.entity.refund_data;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCancelRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDGenerateOrderRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.Order_reason_pop_Adapter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePaySuccessActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeOrderFragment;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * The fragment is itself the refresh listener, the check-box listener for every reason and payment
 * box, the click listener for the pay button and the pay-result listener, so those events all
 * arrive at this one instance.
 */
public class Mine_order_Fragment extends BaseFragment implements SpringView.OnFreshListener, MineOrderContract.MineOrderView, CompoundButton.OnCheckedChangeListener, View.OnClickListener, PayResultListener {
    public RecyclerView mOrder_recy;
    public RelativeLayout mNoDataRel;
    public SpringView mSpringView;
    /**
     * page is 1-based. showData clears the list only when page is 1 or less, so every reload sets
     * page to 1 before requesting, and onLoadmore advances it before asking for the next page.
     */
    private int page = 1;
    /**
     * Set from is_last_page of the latest non-empty page. onLoadmore stops requesting while it is
     * true. An empty page leaves it as it was.
     */
    private boolean isLast = false;
    /**
     * The adapter is given this list when it is created, and the list is never replaced, only
     * cleared and refilled; notifyDataSetChanged follows each change so the rows match it.
     */
    private final List<MineOrderData.DataBean.OrderInfoBean> mDataList = new ArrayList<MineOrderData.DataBean.OrderInfoBean>();
    private Mine_order_Adapter mAdapter;
    /**
     * The order type from the fragment arguments. Every load passes it through Integer.parseInt,
     * so it must be a numeric string or the load throws NumberFormatException.
     */
    private String type;
    /**
     * The eight refund reasons shown in the refund popup. A refund's reason_type is the list index
     * plus one, so it runs from 1 to 8, and only 8 requires typed text.
     */
    private List<refund_data> mRefundDataList = new ArrayList<refund_data>();
    private PopupWindow dele_pwp;
    private PopupWindow cancle_pwp;
    private PopupWindow hexiao_pwp;
    private PopupWindow mRefundPop;
    private PopupWindow ppwProOrder;
    /**
     * The four cancel-reason boxes, recreated with each cancel popup. onCheckedChanged maps them
     * to reason_type 1 to 4.
     */
    private CheckBox mCheckOne, mCheckTwo, mCheckThr, mCancleFou;
    private EditText mRoundEd;
    private MineOrderPresenter mPresenter;

    private String tel;
    private PopupWindow phoneppw;
    TextView mDocTv;

    /**
     * The order the popups opened from list buttons act on. It is set when a row button is tapped
     * and parsed to int by the cancel, delete, refund and pay handlers, so it must hold a numeric
     * id.
     */
    String orderId = "";
    private CancelOrDeleteBroadReReceiver cancelOrDeleteBroadReReceiver;
    /**
     * True when the tapped order's is_balance is neither null nor "0". It decides whether the pay
     * popup shows the balance row.
     */
    private boolean isBalance = false;
    /**
     * -1 means no payment method is chosen, and the pay button refuses to pay in that state. It is
     * reset each time the pay popup is built, so a choice never carries over between popups.
     */
    private int paymentId = -1;
    /**
     * Payment-method ids copied from the latest non-empty page. againPayClickInfo compares a
     * result's id against them to decide how to complete payment, and the balance id also selects
     * the balance check in the pay button handler.
     */
    private int weachatId, alipayId, balanceid;
    private String price, zz_use_balance;
    private PopupWindow mPayPwp;
    private CheckBox mWeachatCheck, mAlipayCheck, mBalanceCheck;
    /**
     * mOrderId, mOrderType and mAmt are set by the adapter's pay callbacks. hasJdOrder looks up
     * mOrderId, generateOrder branches on mOrderType, and mAmt is passed to the success screen.
     */
    private String mOrderId;
    private int mOrderType;
    private PopupWindow cancelPopup;
    /**
     * The reason id tapped and the text typed in the reason popup. Both are reset when that popup
     * is built, and confirming needs at least one of them to be non-empty.
     */
    private String cancelId = "";
    private String cancelDesc = "";
    private ScrollView mScrollView;
    private String mPaymentId;
    /**
     * Non-empty only after payOrder4Hui sets it, and cleared again when generateOrder4Hui finishes
     * or fails. The pay popup checks whether it is empty to choose between the generateOrder and
     * generateOrder4Hui paths.
     */
    private String mWxPaymentId;
    private String mAliPaymentId;
    private String mAmt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.mine_order_frag, container);
    }

    /** Whether the order currently being paid is a JD order or of type 9 or 11. */
    public boolean hasJdOrder() {
        // Scans the loaded pages for the entry whose order_id equals mOrderId. It returns false
        // when mOrderId is empty or that order is not among the loaded entries. The per-entry
        // catch only logs, so one bad entry does not stop the scan.
        if (!StringHandler.isEmpty(mOrderId)) {
            for (MineOrderData.DataBean.OrderInfoBean orderInfo : mDataList) {
                try {
                    if (TextUtils.equals(mOrderId, orderInfo.order_id)) {
                        if (TextUtils.equals("1", orderInfo.is_jd) || 9 == orderInfo.type || 11 == orderInfo.type) {
                            return true;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        }
        return false;
    }
    /**
     * Wires the list, refresh, receiver and pay listener, then loads page 1. Everything here needs
     * the bound views, so it must run after binding.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the removal in onDestroyView, so each created view registers once and stops
        // getting pay results when it is torn down.
        PayListenerUtils.getInstance(mContext).addListener(this);
        // The fragment must be created with arguments. A missing "type" falls back to an empty
        // string, which the later parseInt rejects.
        type = getArguments().getString("type", "");
        // Unregisters any receiver left from an earlier onActivityCreated. Without this, a
        // recreated view would leave two receivers, and one broadcast would reload the list twice.
        if (cancelOrDeleteBroadReReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(cancelOrDeleteBroadReReceiver);
        }
        cancelOrDeleteBroadReReceiver = new CancelOrDeleteBroadReReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Local broadcasts with this action make the receiver reload page 1.
        intentFilter.addAction("cancelOrdelete");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(cancelOrDeleteBroadReReceiver, intentFilter);

        mOrder_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Mine_order_Adapter(getActivity(), mDataList);
        mOrder_recy.setAdapter(mAdapter);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        // Pull-down calls onRefresh and pull-up calls onLoadmore on this fragment.
        mSpringView.setListener(this);

        // Cleared first so a repeated onActivityCreated does not append the reasons twice. The
        // order matters because a refund sends the position plus one as its reason code.
        mRefundDataList.clear();
        mRefundDataList.add(new refund_data("\u4e0d\u60f3\u8981\u4e86", false));
        mRefundDataList.add(new refund_data("\u4e70\u91cd\u590d\u4e86", false));
        mRefundDataList.add(new refund_data("\u4e70\u9519\u4e86\uff0c\u91cd\u65b0\u4e70", false));
        mRefundDataList.add(new refund_data("\u5fd8\u8bb0\u4f7f\u7528\u4f18\u60e0", false));
        mRefundDataList.add(new refund_data("\u4e0d\u559c\u6b22", false));
        mRefundDataList.add(new refund_data("\u5546\u54c1\u63cf\u8ff0\u4e0d\u7b26", false));
        mRefundDataList.add(new refund_data("\u5546\u54c1\u8d28\u91cf\u95ee\u9898", false));
        mRefundDataList.add(new refund_data("\u5176\u4ed6\u95ee\u9898", false));
        mOrder_recy.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));


        mPresenter = new MineOrderPresenter(this);
        // A netType of 0 is treated as no connection throughout this fragment: the request is
        // skipped and a toast is shown instead.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getData(Integer.parseInt(type), page);
        }
        // The row buttons of the first action flow. xiaoBtn opens the pay popup when pay_button is
        // 1; otherwise, when buy_button is not 1 and store_button is 1, it offers to call the
        // store. refundBtn opens the cancel, delete or refund popup according to that order's
        // flags.
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                if (v.getId() == R.id.xiaoBtn) {
                    if (mDataList.get(position).getPay_button() == 1) {
                        orderId = mDataList.get(position).getOrder_id();
                        price = mDataList.get(position).getNeed_pay_price();
                        // A null or "0" is_balance means the balance row is hidden in the pay
                        // popup.
                        if (mDataList.get(position).getIs_balance() != null && !mDataList.get(position).getIs_balance().equals("0")) {
                            isBalance = true;
                        } else {
                            isBalance = false;
                        }
                        initPayPopupWindow();
                        Window window = mContext.getWindow();
                        if (window != null) {
                            // The y offset lifts the popup above a virtual navigation bar when one
                            // is present and is 0 otherwise. The same offset is used for every
                            // bottom popup here.
                            mPayPwp.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0,
                                    !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                        }
                    } else if (mDataList.get(position).getBuy_button() != 1) {
                        if (mDataList.get(position).store_button == 1) {
                            tel = mDataList.get(position).store_tel;
                            // With no store telephone, a toast is shown instead of the call
                            // dialog.
                            if (TextUtils.isEmpty(tel)) {
                                showToast("\u6682\u65e0\u8054\u7cfb\u65b9\u5f0f");
                            } else {
                                getPhonePopupWindowInstance();
                                Window window = mContext.getWindow();
                                if (window != null) {
                                    phoneppw.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
                                }
                            }

                        }
                    }

                } else if (v.getId() == R.id.refundBtn) {
                    // These three checks are separate ifs, not else-ifs, so each flag set to 1
                    // opens its own popup, and all of them act on the same orderId.
                    if (mDataList.get(position).getCancel_button() == 1) {
                        orderId = mDataList.get(position).getOrder_id();
                        getCanclePopupWindowInstance();
                        cancle_pwp.showAtLocation(mContext.getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                    }
                    if (mDataList.get(position).getDel_button() == 1) {
                        orderId = mDataList.get(position).getOrder_id();
                        getEvaPopupWindowInstance();
                        dele_pwp.showAtLocation(mContext.getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                    }
                    if (mDataList.get(position).getApply_button() == 1) {
                        orderId = mDataList.get(position).getOrder_id();
                        getRefundPopupWindowInstance();
                        mRefundPop.showAtLocation(mContext.getWindow().getDecorView(),
                                Gravity.BOTTOM, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                    }
                }

            }
        });
        mAdapter.setOListener(new Mine_order_Adapter.OnListener() {
            @Override
            public void cancelOrder(String orderId) {
                // Cancel reasons are fetched once and kept in sendInfo. Later cancels reuse the
                // cached list and open the popup without a request.
                if (sendInfo.isEmpty()) {
                    getReason(orderId);
                } else {
                    showReason(orderId);
                }
            }

            @Override
            public void payOrder(String orderId, int type, String amt, String text) {
                // mWxPaymentId is left as it is here. The popup takes the ordinary payment path
                // only while it is empty, which generateOrder4Hui ensures once it has finished.
                mAmt = amt;
                mOrderId = orderId;
                mOrderType = type;
                getProOrderWindow(orderId, amt, text);
                Window window = mContext.getWindow();
                if (window != null) {
                    ppwProOrder.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                }
            }

            @Override
            public void payOrder4Hui(String orderId, String amt, String text, String wxPaymentId, String aliPaymentId) {
                mAmt = amt;
                mOrderId = orderId;
                // Non-empty ids make the pay popup show both payment options and send the pay
                // click to generateOrder4Hui with one of these two ids.
                mWxPaymentId = wxPaymentId;
                mAliPaymentId = aliPaymentId;
                getProOrderWindow(orderId, amt, text);
                Window window = mContext.getWindow();
                if (window != null) {
                    ppwProOrder.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                            !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
                }
            }

            @Override
            public void queryTrack(String orderId) {
                Intent intent = new Intent(getActivity(), OrderTrackActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }

            @Override
            public void makePic(String payStatus) {

            }

            @Override
            public void againBuy(String orderId) {
                toActivity(MultipleShoppingCartActivity.class);
            }
        });
    }

    /**
     * Removes the pay listener before the view goes, so no pay callback can reach popups or views
     * that no longer exist.
     */
    @Override
    public void onDestroyView() {
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroyView();
    }

    /**
     * Dismisses any showing phone popup, then always builds a new one through
     * initPhonePopupWindow, which reads tel, so tel must be set before this is called.
     */
    public void getPhonePopupWindowInstance() {
        if (phoneppw != null && phoneppw.isShowing()) {
            phoneppw.dismiss();
            mDocTv.setText(tel);
        }
        initPhonePopupWindow();

    }

    /**
     * The confirm button dials tel only after the permission request succeeds. Cancel just closes
     * the popup.
     */
    private void initPhonePopupWindow() {
        View view = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView titleTv = (TextView) view.findViewById(R.id.toast_titleTv);
        mDocTv = (TextView) view.findViewById(R.id.toast_docTv);
        Button cancle_btn = (Button) view.findViewById(R.id.cancle_btn);
        Button confirm_btn = (Button) view.findViewById(R.id.confirm_btn);
        mDocTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        titleTv.setText("\u8054\u7cfb\u5546\u5bb6");
        confirm_btn.setText("\u547c\u53eb");
        mDocTv.setText(tel);
        mDocTv.setTextColor(getActivity().getResources().getColor(R.color.orange));

        confirm_btn.setWidth(view.getWidth());

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneppw.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the popup is showing. The popup closes only when permission is
                // granted; on denial it stays open behind the toast.
                if (phoneppw != null && phoneppw.isShowing()) {
                    performRequestPermissions("\u5e94\u7528\u9700\u8981\u624b\u52a8\u5f00\u542f\u62e8\u53f7\u6743\u9650",
                            PhoneWidget.build(), AppConfig.PER_REQUEST_CODE,
                            new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // ACTION_CALL places the call directly rather than opening the
                                    // dialer, which is why the permission request wraps it.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + tel);
                                    intent.setData(data);
                                    startActivity(intent);
                                    phoneppw.dismiss();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    showToast("\u5df2\u62d2\u7edd\u8be5\u6743\u9650");
                                }
                            });
                }
            }
        });
        // Full screen, focusable, and given a translucent background, with clipping turned off so
        // the window may extend past the screen bounds. Every popup in this fragment is set up the
        // same way.
        phoneppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        phoneppw.setFocusable(true);
        // Semi-transparent dimmed background
        ColorDrawable cd = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(cd);

        phoneppw.setClippingEnabled(false);
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(getActivity());
    }

    public void getHeXiaoPopupWindowInstance() {
        if (hexiao_pwp != null && hexiao_pwp.isShowing()) {
            hexiao_pwp.dismiss();
        }
        initHePopupWindow();
    }

    /**
     * Unlike the other getters, it builds a new cancel popup without first dismissing one that is
     * showing.
     */
    public void getCanclePopupWindowInstance() {
        initCancelPopupWindow();
    }

    public void getEvaPopupWindowInstance() {
        if (dele_pwp != null && dele_pwp.isShowing()) {
            dele_pwp.dismiss();
        }
        initEvaPopuptWindow();
    }

    public void getRefundPopupWindowInstance() {
        if (mRefundPop != null && mRefundPop.isShowing()) {
            mRefundPop.dismiss();
        }
        initRefundPopupWindowInstance();
    }

    public void initPayPopupWindow() {
        if (mPayPwp != null && mPayPwp.isShowing()) {
            mPayPwp.dismiss();
        }
        initOrderPayPopupWindow();
    }

    /**
     * Builds the first flow's pay popup. The three method boxes report to onCheckedChanged, which
     * sets paymentId, and pay_btn reports to onClick, which reads it.
     */
    private void initOrderPayPopupWindow() {
        View view = View.inflate(getActivity(), R.layout.order_det_pop_layout, null);
        mPayPwp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cleared so a method chosen in an earlier popup cannot be paid with by accident.
        paymentId = -1;
        ImageView close_img = (ImageView) view.findViewById(R.id.close_img);
        TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
        // Shows price as HTML, with a small currency sign and a large amount. price is the tapped
        // order's need_pay_price, inserted as it is.
        String priceStr = "<font><small>\u00a5</small><big>" + price + "</big></font>";
        priceTv.setText(Html.fromHtml(priceStr));
        RelativeLayout balance_layout = (RelativeLayout) view.findViewById(R.id.balance_layout);
        TextView balanceTv = (TextView) view.findViewById(R.id.balanceTv);
        // When balance is not allowed the row is hidden. Otherwise it shows zz_use_balance from
        // the latest non-empty page.
        if (!isBalance) {
            balance_layout.setVisibility(View.GONE);
        } else {
            balanceTv.setText("\u53ef\u7528\u4f59\u989d" + zz_use_balance + "\u5143");
        }
        mWeachatCheck = (CheckBox) view.findViewById(R.id.weachat_check);
        mAlipayCheck = (CheckBox) view.findViewById(R.id.alipay_check);
        mBalanceCheck = (CheckBox) view.findViewById(R.id.balance_check);
        mWeachatCheck.setOnCheckedChangeListener(this);
        mAlipayCheck.setOnCheckedChangeListener(this);
        mBalanceCheck.setOnCheckedChangeListener(this);
        mPayPwp.setOutsideTouchable(true);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss closes every popup and the loading dialog, not only this one.
                dismiss();
            }
        });
        Button pay_btn = (Button) view.findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(this);
        mPayPwp.setOutsideTouchable(true);
        mPayPwp.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        mPayPwp.setBackgroundDrawable(cd);

        mPayPwp.setClippingEnabled(false);
    }

    /**
     * Builds the cancel popup for the first flow. The four reason boxes feed reason_type through
     * onCheckedChanged, and confirm sends action 1 to the presenter.
     */
    private void initCancelPopupWindow() {
        View view = View.inflate(getActivity(), R.layout.cancle_order_pop_layout, null);
        cancle_pwp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cancel and refund popups share reason_type, so it is reset here along with the
        // refund list's check marks; otherwise a reason picked in one popup would count in the
        // other.
        reason_type = -1;
        for (refund_data refundData : mRefundDataList) {
            refundData.setCheck(false);
        }
        mCheckOne = (CheckBox) view.findViewById(R.id.cancle_one);
        mCheckTwo = (CheckBox) view.findViewById(R.id.cancle_two);
        mCheckThr = (CheckBox) view.findViewById(R.id.cancle_thr);
        mCancleFou = (CheckBox) view.findViewById(R.id.cancle_fou);
        mRoundEd = (EditText) view.findViewById(R.id.round_ed);
        TextView tvRefundContentLength = view.findViewById(R.id.tv_refund_content_length);
        Button btn_cancle = (Button) view.findViewById(R.id.cancle_btn);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_btn);
        btn_confirm.setTextColor(ResourcesHelper.getColor(R.color.orange));
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // Box 4 requires typed text. Boxes 1 to 3 send whatever text is present, which
                    // may be empty.
                    if (reason_type == -1) {
                        showToast("\u8bf7\u9009\u62e9\u53d6\u6d88\u539f\u56e0");
                    } else if (reason_type == 4) {
                        if (mRoundEd.getText().toString().equals("")) {
                            showToast("\u8bf7\u8f93\u5165\u53d6\u6d88\u539f\u56e0");
                        } else {
                            // Action 1 is a cancel. Its result comes back in showBtnClickInfo with
                            // type 1.
                            mPresenter.getBtnClick(1, reason_type, mRoundEd.getText().toString(), Integer.parseInt(orderId));
                        }
                    } else {
                        mPresenter.getBtnClick(1, reason_type, mRoundEd.getText().toString(), Integer.parseInt(orderId));
                    }

                }

            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRoundEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50; for example, 12 typed characters show
                // "12/50".
                tvRefundContentLength.setText(StringHandler.format("%s/50", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCheckOne.setOnCheckedChangeListener(this);
        mCheckTwo.setOnCheckedChangeListener(this);
        mCheckThr.setOnCheckedChangeListener(this);
        mCancleFou.setOnCheckedChangeListener(this);
        cancle_pwp.setFocusable(true);

        ColorDrawable cd = new ColorDrawable(0x20000000);
        cancle_pwp.setBackgroundDrawable(cd);

        cancle_pwp.setClippingEnabled(false);
    }

    private void initEvaPopuptWindow() {
        View view = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        dele_pwp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView doc = (TextView) view.findViewById(R.id.toast_docTv);
        doc.setText("\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d,\u786e\u8ba4\u5220\u9664\u8ba2\u5355\u5417?");
        Button btn_cancle = (Button) view.findViewById(R.id.cancle_btn);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_btn);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 is a delete. Its result comes back in showDeleteClickInfo.
                mPresenter.deleteBtnClick(2, Integer.parseInt(orderId));
            }
        });
        dele_pwp.setFocusable(true);

        ColorDrawable cd = new ColorDrawable(0x20000000);
        dele_pwp.setBackgroundDrawable(cd);

        dele_pwp.setClippingEnabled(false);

    }

    private void initHePopupWindow() {
        View view = View.inflate(getActivity(), R.layout.mine_order_he_pop_layout, null);
        hexiao_pwp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView good_img = (ImageView) view.findViewById(R.id.good_img);
        TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
        TextView numTv = (TextView) view.findViewById(R.id.numTv);
        ImageView zxing_img = (ImageView) view.findViewById(R.id.zxing_img);
        EditText password_ed = (EditText) view.findViewById(R.id.password_ed);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_btn);
        ImageView cancle_btn = (ImageView) view.findViewById(R.id.cancleBtn);
        hexiao_pwp.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        hexiao_pwp.setBackgroundDrawable(cd);
        hexiao_pwp.setClippingEnabled(false);
    }

    /* Closes every popup and loading dialog */
    public void dismiss() {
        // Each popup is checked for null because any of them may never have been built. Every
        // presenter callback that ends loading calls this, so a response also closes whatever
        // popup is open.
        if (dele_pwp != null) {
            dele_pwp.dismiss();
        }
        if (cancle_pwp != null) {
            cancle_pwp.dismiss();
        }
        if (hexiao_pwp != null) {
            hexiao_pwp.dismiss();
        }
        if (mRefundPop != null) {
            mRefundPop.dismiss();
        }
        dismissDialog();
        // The loading dialog belongs to a HomeOrderFragment parent. When hosted elsewhere, only
        // this fragment's own dialog is closed.
        if (getParentFragment() instanceof HomeOrderFragment) {
            ((HomeOrderFragment) getParentFragment()).dismissLoadDialog();
        }
        if (mPayPwp != null) {
            mPayPwp.dismiss();
        }
        if (ppwProOrder != null) {
            ppwProOrder.dismiss();
            // Runs only when the newer pay or reason popups exist, since those two are shown over
            // the navigation bar area.
            showVirtualKey();
        }
        if (cancelPopup != null) {
            cancelPopup.dismiss();
            showVirtualKey();
        }
    }

    /**
     * Builds the refund popup. The chosen reason is kept as check marks in mRefundDataList and as
     * reason_type, and confirm sends action 3 to the presenter.
     */
    private void initRefundPopupWindowInstance() {
        View view = View.inflate(getActivity(), R.layout.order_refund_pop_layoutt, null);
        mRefundPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView refund_list = (RecyclerView) view.findViewById(R.id.refund_list);
        // A local box that shadows the field of the same name, so the refund popup reads its own
        // text and not the cancel popup's.
        EditText mRoundEd = (EditText) view.findViewById(R.id.round_ed);
        Button btn_confirmee = (Button) view.findViewById(R.id.confirm_btn);
        refund_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        refund_list.setNestedScrollingEnabled(false);
        Order_refund_pop_Adapter mPopAdapter = new Order_refund_pop_Adapter(getActivity());
        refund_list.setAdapter(mPopAdapter);
        // The adapter gets the shared mRefundDataList, so check marks carry over into the next
        // refund popup, and reason_type follows them.
        mPopAdapter.setData(mRefundDataList);
        // Recomputes reason_type from the marks carried over; for example, a mark on index 2 gives
        // 3, and no mark leaves -1.
        reason_type = -1;
        for (int i = 0; i < mRefundDataList.size(); i++) {
            if (mRefundDataList.get(i).isCheck()) {
                reason_type = i + 1;
            }
        }

        btn_confirmee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    if (reason_type == -1) {
                        showToast("\u8bf7\u9009\u62e9\u9000\u6b3e\u539f\u56e0");
                    } else if (reason_type == 8) {
                        if (mRoundEd.getText().toString().equals("")) {
                            showToast("\u8bf7\u8f93\u5165\u9000\u6b3e\u539f\u56e0");
                        } else {
                            // Action 3 is a refund. Its result comes back in showBtnClickInfo with
                            // type 3.
                            mPresenter.getBtnClick(3, reason_type, mRoundEd.getText().toString(), Integer.parseInt(orderId));
                        }
                    } else {
                        mPresenter.getBtnClick(3, reason_type, mRoundEd.getText().toString(), Integer.parseInt(orderId));
                    }

                }
            }
        });
        mRefundPop.setFocusable(true);

        ColorDrawable cd = new ColorDrawable(0x20000000);
        mRefundPop.setBackgroundDrawable(cd);

        mRefundPop.setClippingEnabled(false);
        mRefundPop.setOutsideTouchable(true);
        // The keyboard resizes the popup rather than covering the text box.
        mRefundPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                // Single choice: toggle the tapped reason and clear the others
                for (int i = 0; i < mRefundDataList.size(); i++) {
                    // Example: tapping position 2 while it is unchecked checks it and sets
                    // reason_type to 3; tapping it again unchecks it and sets -1.
                    if (i == position) {
                        if (mRefundDataList.get(i).isCheck()) {
                            mRefundDataList.get(i).setCheck(false);
                            reason_type = -1;
                        } else {
                            mRefundDataList.get(i).setCheck(true);
                            reason_type = position + 1;
                        }
                    } else {
                        mRefundDataList.get(i).setCheck(false);
                    }
                }
                mPopAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Closes the popups and unregisters the broadcast receiver together with the fragment, so
     * broadcasts stop reloading a destroyed list.
     */
    @Override
    public void onDestroy() {
        dismiss();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(cancelOrDeleteBroadReReceiver);
        super.onDestroy();
    }

    /**
     * With no connection, the refresh indicator is ended at once, since no response will come to
     * end it. Otherwise page 1 is loaded into a list that is emptied first.
     */
    @Override
    public void onRefresh() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            mSpringView.onFinishFreshAndLoad();
        } else {
            page = 1;
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.getData(Integer.parseInt(type), page);
        }
    }

    /**
     * When the last page is already loaded, no request is made and the indicator is ended here.
     * Otherwise page is advanced first, so showData appends instead of clearing.
     */
    @Override
    public void onLoadmore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            if (isLast) {
                mSpringView.onFinishFreshAndLoad();
                showToast("\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875");
            } else {
                page++;
                mPresenter.getData(Integer.parseInt(type), page);
            }
        }
    }

    /**
     * Only a HomeOrderFragment parent shows a loading dialog. Under any other host nothing
     * appears.
     */
    @Override
    public void showProgress() {
        if (getParentFragment() instanceof HomeOrderFragment) {
            ((HomeOrderFragment) getParentFragment()).showLoadDialog();
        }
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * Called with each page response. A page of 1 or less replaces the list; a later page is
     * appended.
     */
    @Override
    public void showData(MineOrderData object) {
        try {
            // Guarded because dismiss touches popups and the parent fragment, and an error there
            // must not stop the list update.
            dismiss();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        if (object != null) {
            try {
                // Clearing here also covers reloads that set page to 1 without clearing, such as
                // refreshUpdate and deleteOrder.
                if (1 >= page) {
                    mDataList.clear();
                }
                MineOrderData.DataBean data = object.getData();
                if (data != null) {
                    List<MineOrderData.DataBean.OrderInfoBean> order_info = data.getOrder_info();
                    // A non-empty page is appended, and the payment ids, balance and isLast are
                    // updated from it. An empty page shows the empty view only if nothing is
                    // loaded yet, so an empty later page keeps the rows on screen.
                    if (order_info != null && !order_info.isEmpty()) {
                        mSpringView.setVisibility(View.VISIBLE);
                        mNoDataRel.setVisibility(View.GONE);
                        mDataList.addAll(order_info);
                        weachatId = data.getWx_payid();
                        alipayId = data.getAli_payid();
                        balanceid = data.getBalnce_payid();
                        zz_use_balance = data.getZz_use_balance();
                        if (data.getIs_last_page() == 1) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                    } else if (mDataList.isEmpty()) {
                        mSpringView.setVisibility(View.GONE);
                        mNoDataRel.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();

                }

            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        // Runs for null objects and parse failures too, so the refresh or load-more indicator
        // always ends.
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Two fixed messages are handled specially: one swaps the list for the empty view, and the
     * other clears the saved token and user id and opens LoginActivity. Any other message is shown
     * as a toast.
     */
    @Override
    public void showInfo(String str) {
        dismiss();
        if (str.equals("\u6682\u65e0\u8ba2\u5355")) {
            mSpringView.setVisibility(View.GONE);
            mNoDataRel.setVisibility(View.VISIBLE);
        } else if (str.equals("token\u8fc7\u671f")) {
            showToast("token\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\uff01");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(str);
        }
    }

    /**
     * Types 1 (cancel) and 3 (refund) are handled the same way: code 200 reloads from page 1 and
     * any other code shows the server's msg. reason_type is reset in both cases so the next popup
     * starts with no reason. Other types are ignored.
     */
    @Override
    public void showBtnClickInfo(int type, String object) {
        if (type == 1) {
            try {
                JSONObject jsonObejct = new JSONObject(object);
                if (jsonObejct.optInt("code") == 200) {
                    showToast("\u64cd\u4f5c\u6210\u529f");
                    reason_type = -1;
                    page = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getData(Integer.parseInt(this.type), page);
                } else {
                    showToast(jsonObejct.optString("msg"));
                    reason_type = -1;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            try {
                JSONObject jsonObejct = new JSONObject(object);
                if (jsonObejct.optInt("code") == 200) {
                    showToast("\u64cd\u4f5c\u6210\u529f");
                    reason_type = -1;
                    page = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getData(Integer.parseInt(this.type), page);
                } else {
                    showToast(jsonObejct.optString("msg"));
                    reason_type = -1;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * An id of -1 means failure, and str is the message. Otherwise the id names the payment method
     * and str is its payload. The weachat id sends str as it is to PayUtils method 1, the alipay
     * id parses AlipayData and sends its aliparam to method 2, and the balance id reads the result
     * code. If two ids are equal, the earlier branch wins, and an id matching none of them does
     * nothing.
     */
    @Override
    public void againPayClickInfo(int id, String str) {
        if (id == -1) {
            showToast(str);
        } else {
            Gson gson = new Gson();
            if (id == weachatId) {
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
                } else {
                    PayUtils.getInstance(getActivity()).pay(1, str);
                }
            } else if (id == alipayId) {
                AlipayData bean = gson.fromJson(str, AlipayData.class);
                PayUtils.getInstance(getActivity()).pay(2, bean.getData().getAliparam());
            } else if (id == balanceid) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Codes 200, 300 and 202 each show their own toast. Any other code shows
                    // nothing.
                    if (jsonObject.optInt("code") == 200) {
                        showToast("\u652f\u4ed8\u6210\u529f");
                    } else if (jsonObject.optInt("code") == 300) {
                        showToast("\u8ba2\u5355\u63d0\u4ea4\u6210\u529f");
                    } else if (jsonObject.optInt("code") == 202) {
                        showToast("\u60a8\u5f53\u524d\u7684\u4f1a\u5458\u7b49\u7ea7\u5df2\u662f\u6700\u9ad8\u7b49\u7ea7\uff01");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Same reload as a successful cancel, but here the adapter is notified after the request has
     * started.
     */
    @Override
    public void showDeleteClickInfo(String object) {
        try {
            JSONObject jsonObejct = new JSONObject(object);
            if (jsonObejct.optInt("code") == 200) {
                showToast("\u5220\u9664\u6210\u529f");
                reason_type = -1;
                page = 1;
                mDataList.clear();
                mPresenter.getData(Integer.parseInt(type), page);
                mAdapter.notifyDataSetChanged();
            } else {
                showToast(jsonObejct.optString("msg"));
                reason_type = -1;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by the cancel popup, where it runs from 1 to 4, and the refund popup, where it runs
     * from 1 to 8, with -1 meaning no reason. It is reset when either popup is built and after
     * each action result.
     */
    private int reason_type = -1;

    /**
     * Makes each group of boxes single-choice. Unchecking the other boxes fires this listener
     * again for each of them with isChecked false, which sets the value to -1, so the new value is
     * assigned after those calls. Example: with box two checked, tapping box one unchecks two,
     * which sets -1, and then sets 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cancle_one:
                if (isChecked) {
                    mCheckOne.setChecked(true);
                    mCheckTwo.setChecked(false);
                    mCheckThr.setChecked(false);
                    mCancleFou.setChecked(false);
                    reason_type = 1;
                } else {
                    mCheckOne.setChecked(false);
                    reason_type = -1;
                }
                break;
            case R.id.cancle_two:
                if (isChecked) {
                    mCheckOne.setChecked(false);
                    mCheckTwo.setChecked(true);
                    mCheckThr.setChecked(false);
                    mCancleFou.setChecked(false);
                    reason_type = 2;
                } else {
                    mCheckTwo.setChecked(false);
                    reason_type = -1;
                }
                break;
            case R.id.cancle_thr:
                if (isChecked) {
                    mCheckOne.setChecked(false);
                    mCheckTwo.setChecked(false);
                    mCheckThr.setChecked(true);
                    mCancleFou.setChecked(false);
                    reason_type = 3;
                } else {
                    mCheckThr.setChecked(false);
                    reason_type = -1;
                }
                break;
            case R.id.cancle_fou:
                if (isChecked) {
                    mCheckOne.setChecked(false);
                    mCheckTwo.setChecked(false);
                    mCheckThr.setChecked(false);
                    mCancleFou.setChecked(true);
                    reason_type = 4;
                } else {
                    mCancleFou.setChecked(false);
                    reason_type = -1;
                }
                break;
            // The same single-choice scheme drives paymentId, again assigned after the other boxes
            // are unchecked.
            case R.id.weachat_check:
                if (isChecked) {
                    mWeachatCheck.setChecked(true);
                    mAlipayCheck.setChecked(false);
                    mBalanceCheck.setChecked(false);
                    paymentId = weachatId;

                } else {
                    mWeachatCheck.setChecked(false);
                    paymentId = -1;
                }
                break;
            case R.id.alipay_check:
                if (isChecked) {
                    mWeachatCheck.setChecked(false);
                    mAlipayCheck.setChecked(true);
                    mBalanceCheck.setChecked(false);
                    paymentId = alipayId;
                } else {
                    mAlipayCheck.setChecked(false);
                    paymentId = -1;
                }
                break;
            case R.id.balance_check:
                if (isChecked) {
                    mWeachatCheck.setChecked(false);
                    mAlipayCheck.setChecked(false);
                    mBalanceCheck.setChecked(true);
                    paymentId = balanceid;
                } else {
                    mBalanceCheck.setChecked(false);
                    paymentId = -1;
                }
                break;
        }
    }

    /**
     * Only the pay popup's pay_btn is routed here. A balance payment is checked against
     * zz_use_balance first; any other method goes straight to the presenter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_btn) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
            } else {
                if (paymentId == -1) {
                    showToast("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f\uff01");
                } else {
                    if (paymentId == balanceid) {
                        try {
                            // Example: a balance of "10.5" and a price of "12" shows the
                            // insufficient-balance toast. A value that fails to parse is only
                            // logged, and no payment is sent.
                            double zhanghuyue = Double.parseDouble(zz_use_balance);
                            double dingdan = Double.parseDouble(price);
                            if (zhanghuyue < dingdan) {
                                showToast("\u5f53\u524d\u4f59\u989d\u4e0d\u8db3");
                            } else {
                                mPresenter.againPayClickInfo(Integer.parseInt(orderId), paymentId);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    } else {
                        mPresenter.againPayClickInfo(Integer.parseInt(orderId), paymentId);
                    }
                }
            }
        }
    }

    /**
     * Reloads page 1 without clearing first, because showData clears when page is 1. Does nothing
     * before onActivityCreated has created the presenter, or without a connection.
     */
    public void refreshUpdate() {
        if (mPresenter != null && netType() != 0) {
            page = 1;
            mPresenter.getData(Integer.parseInt(type), page);
        }
    }


    /**
     * Cached cancel reasons, filled only by getReason. If the fetch returns none, the cache stays
     * empty and the next cancel fetches again.
     */
    private final List<JDCancelBean.SendInfoBean> sendInfo = new ArrayList<>();

    /**
     * Builds the reason popup for the second cancel flow. A tapped reason sets cancelId, typed
     * text sets cancelDesc, and confirm sends both to deleteOrder.
     */
    private void initReasonPopupWindowInstance(final String orderId) {

        @SuppressLint("InflateParams")
        View view = View.inflate(getActivity(), R.layout.dialog_jd_reason, null);
        cancelPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelId = "";
        cancelDesc = "";
        cancelPopup.setFocusable(true);
        ScrollView scroll_container = view.findViewById(R.id.scroll_container);
        mScrollView = scroll_container;
        RecyclerView recyclerview = view.findViewById(R.id.dialog_recyclerview);
        EditText dialog_et_reason = view.findViewById(R.id.dialog_et_reason);
        dialog_et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Empty text is ignored, so clearing the box keeps the last non-empty text in
                // cancelDesc.
                if (!"".equals(content)) {
                    cancelDesc = content;
                }

            }
        });
        RelativeLayout dialog_cancel = view.findViewById(R.id.dialog_cancel);
        RelativeLayout dialog_sure = view.findViewById(R.id.dialog_sure);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setNestedScrollingEnabled(false);
        Order_reason_pop_Adapter adapter = new Order_reason_pop_Adapter(getActivity());
        recyclerview.setAdapter(adapter);
        Log.d("TAG", sendInfo.toString());
        adapter.setData(sendInfo);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        cancelPopup.setBackgroundDrawable(cd);
        cancelPopup.setOutsideTouchable(true);
        cancelPopup.setClippingEnabled(false);
        cancelPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        cancelPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                // The reason id is read from the tapped row's tag, which the reason adapter is
                // expected to have set.
                Object tag = v.getTag(R.id.tag_key);
                cancelId = String.valueOf(tag);
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a picked reason or typed text. On confirm the request is sent and the
                // popup closes without waiting for the response.
                if ("".equals(cancelId) && "".equals(cancelDesc)) {
                    ToastMgr.builder.display("\u8bf7\u9009\u62e9\u53d6\u6d88\u539f\u56e0");
                } else {
                    deleteOrder(orderId);
                    dismiss();
                }
            }
        });
    }

    /**
     * Fetches the cancel reasons for the order. A failed request is dropped silently, and a
     * response that statusCodeHandler handles opens no popup.
     */
    public void getReason(String orderId) {
        ApiService.cancelReason(new Observer<JDCancelRespBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JDCancelRespBean respBean) {
                if (!StatusHandler.statusCodeHandler(getActivity(), respBean)) {
                    try {
                        List<JDCancelBean.SendInfoBean> sendInfo = respBean.data.send_info;
                        if (sendInfo != null && !sendInfo.isEmpty()) {
                            // The list is cached before the popup opens, so later cancels skip
                            // this request.
                            Mine_order_Fragment.this.sendInfo.addAll(sendInfo);
                            showReason(orderId);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        }, orderId);
    }

    /**
     * Rebuilds the reason popup for this order and shows it at the bottom. Its scroll container is
     * then moved to its end.
     */
    private void showReason(String orderId) {
        getCancelWindow(orderId);
        Window window = mContext.getWindow();
        if (window != null) {
            cancelPopup.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

        }
    }

    /**
     * Sends the order together with the current cancelId and cancelDesc, so it must run before the
     * reason popup is rebuilt, since that resets both fields.
     */
    public void deleteOrder(String orderId) {
        ApiService.deleteOrder(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showToast("\u53d6\u6d88\u8ba2\u5355\u5931\u8d25");
            }

            @Override
            public void onNext(JDCancelRespBean respBean) {
                if (!StatusHandler.statusCodeHandler(getActivity(), respBean)) {
                    ToastMgr.builder.display(respBean.msg);
                    // Reloads from page 1. showData clears the list because page is 1.
                    page = 1;
                    // Setting page to 1 before loading makes showData replace the list with fresh
                    // data.
                    mPresenter.getData(NumberHelper.getInteger(type), page);
                }
            }
        }, orderId, cancelId, cancelDesc);
    }

    /**
     * Sends payInfo for the field orderId, not mOrderId. Only a successful response shows its msg;
     * any other response goes to statusCodeHandler.
     */
    public void payOrder(String payInfo) {
        ApiService.orderPay(new Observer<JDCancelRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(JDCancelRespBean respBean) {
                if (respBean != null) {
                    if (respBean.isSuccessful()) {
                        ToastMgr.builder.display(respBean.msg);
                    } else {
                        StatusHandler.statusCodeHandler(getActivity(), respBean);
                    }
                }
            }
        }, orderId, payInfo);
    }

    /**
     * Every pay success goes through this method, but the success screen opens only when the
     * host's hasSelf accepts this fragment and the order being paid passes hasJdOrder.
     */
    @Override
    public void onPaySuccess() {
        if (mContext instanceof Mine_order_Activity) {
            if (((Mine_order_Activity) mContext).hasSelf(this) && hasJdOrder()) {
                toPaySuccessActivity();
            }
        } else {
            if (getParentFragment() instanceof HomeOrderFragment) {
                if (((HomeOrderFragment) getParentFragment()).hasSelf(this) && hasJdOrder()) {
                    toPaySuccessActivity();
                }
            }
        }
    }

    /**
     * Opens the success screen with the amount and one of two method labels chosen by
     * isWxSelected, then reloads page 1 and closes the popups.
     */
    private void toPaySuccessActivity() {
        Intent intent = new Intent(mContext, MultiplePaySuccessActivity.class);
        intent.putExtra("price", mAmt);
        intent.putExtra("pay_type", isWxSelected ? "\u5fae\u4fe1" : "\u652f\u4ed8\u5b9d");
        intent.putExtra("from", Mine_order_Activity.class.getCanonicalName());
        startActivity(intent);
        refreshUpdate();
        dismiss();
    }

    @Override
    public void onPayError() {
        dismiss();
    }

    @Override
    public void onPayCancel() {
        dismiss();
    }

    /**
     * Replaces any showing pay popup with one built for this order, amount and countdown text.
     */
    private void getProOrderWindow(String orderId, String amt, String text) {
        if (ppwProOrder != null && ppwProOrder.isShowing()) {
            ppwProOrder.dismiss();
        }
        initProOrderPopupWindow(orderId, amt, text);
    }

    private void getCancelWindow(String orderId) {
        if (cancelPopup != null && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }
        initReasonPopupWindowInstance(orderId);
    }

    /**
     * Set from the pay popup's weachat selection at each pay click. The success screen reads it to
     * choose its label.
     */
    private boolean isWxSelected;

    /**
     * Builds the second flow's pay popup. The two option rows toggle their selection images, and
     * iv_pay reads only the weachat selection to pick the payment id and path.
     */
    private void initProOrderPopupWindow(final String orderId, String amt, final String text) {
        @SuppressLint("InflateParams")
        View view = View.inflate(getActivity(), R.layout.layout_jd_pay, null);
        AppCompatImageView iv_hide = view.findViewById(R.id.iv_hide);
        ImageView iv_pay = view.findViewById(R.id.iv_pay);
        TextView tv_title = view.findViewById(com.talvolix.baselib.R.id.tv_title);
        TextView tv_amt = view.findViewById(R.id.tv_amt);
        View alipay_layout = view.findViewById(R.id.alipay_layout);
        View weachat_layout = view.findViewById(R.id.weachat_layout);
        ImageView weachat_check = view.findViewById(R.id.weachat_check);
        ImageView alipay_check = view.findViewById(R.id.alipay_check);
        // On the ordinary path, alipay is hidden when alipayId is 0 and weachat is always shown.
        // On the Hui path both are shown.
        if (StringHandler.isEmpty(mWxPaymentId)) {
            alipay_layout.setVisibility(0 == alipayId ? View.GONE : View.VISIBLE);
            weachat_layout.setVisibility(View.VISIBLE);
        } else {
            weachat_layout.setVisibility(View.VISIBLE);
            alipay_layout.setVisibility(View.VISIBLE);
        }
        // JD orders cannot be paid with Alipay
        if (alipay_layout.getVisibility() == View.VISIBLE) {
            for (MineOrderData.DataBean.OrderInfoBean orderInfo : mDataList) {
                try {
                    if (TextUtils.equals(orderId, orderInfo.order_id)) {
                        if (TextUtils.equals("1", orderInfo.is_jd)) {
                            alipay_layout.setVisibility(View.GONE);
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        }
        // Weachat is preselected, so the pay click treats "weachat not selected" as alipay.
        weachat_check.setSelected(true);
        tv_amt.setText(amt);
        ppwProOrder = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppwProOrder.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        ppwProOrder.setBackgroundDrawable(cd);
        ppwProOrder.setClippingEnabled(false);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (StringHandler.isEmpty(mWxPaymentId)) {
                        isWxSelected = weachat_check.isSelected();
                        // Example: with weachatId 5 and weachat selected, mPaymentId becomes "5".
                        mPaymentId = String.valueOf(isWxSelected ? weachatId : alipayId);
                        generateOrder(orderId);
                    } else {
                        isWxSelected = weachat_check.isSelected();
                        mPaymentId = isWxSelected ? mWxPaymentId : mAliPaymentId;
                        generateOrder4Hui(orderId);
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        };
        iv_pay.setOnClickListener(onClickListener);
        iv_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation and shows the order's countdown text rather than
                // closing at once.
                showPayTips(text);
            }
        });
        weachat_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                weachat_check.setSelected(true);
                alipay_check.setSelected(false);
            }
        });
        alipay_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                weachat_check.setSelected(false);
                alipay_check.setSelected(true);
            }
        });
    }

    private void showPayTips(String text) {
        TipsHelper.showDialog(mContext, "\u786e\u8ba4\u79bb\u5f00\u652f\u4ed8\u9875\u9762",
                Html.fromHtml("\u60a8\u7684\u8ba2\u5355\u5728<font color='#FF9900'>" + text + "</font>\u5185\u672a\u652f\u4ed8\u5c06<br>\u88ab\u53d6\u6d88\uff0c\u8bf7\u5c3d\u5feb\u5b8c\u6210\u652f\u4ed8\u3002"), "\u7a0d\u540e\u652f\u4ed8", "\u7ee7\u7eed\u652f\u4ed8",
                new DialogCallback() {
                    @Override
                    public void onClick(int i, Object... args) {
                        // Button 0 closes every popup. Any Dialog passed in args is dismissed for
                        // both buttons.
                        if (i == 0) {
                            dismiss();
                        }
                        for (Object obj : args) {
                            if (obj instanceof Dialog) {
                                ((Dialog) obj).dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Requests a pay order and hands the response to PayUtils as JSON. Type 11 orders send only
     * the id; all others also send "13" and mPaymentId. The loading dialog closes on completion or
     * error.
     */
    public void generateOrder(String id) {
        showDialog();
        if (11 != mOrderType) {
            ApiService.generateOrder(new Observer<JDGenerateOrderRespBean>() {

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
            }, "13", mPaymentId, id);
        } else {
            ApiService.generateOrder(new Observer<JDGenerateOrderRespBean>() {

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
            }, id);
        }
    }

    /**
     * The Hui variant sends "16", the id and the id of the selected method.
     */
    public void generateOrder4Hui(String id) {
        showDialog();
        com.lorrilio.lifes.talvolix.override.api.ApiService.generateOrderNew4Order(new Observer<JDGenerateOrderRespBean>() {

            @Override
            public void onCompleted() {
                // Cleared when the request ends, so the next pay popup takes the ordinary path
                // unless new Hui ids are set.
                mWxPaymentId = "";
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Cleared on error too, so a failed Hui payment does not leave the next pay popup
                // on the Hui path.
                mWxPaymentId = "";
                dismissDialog();
                Log.e(e.toString());
            }

            @Override
            public void onNext(JDGenerateOrderRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    PayUtils.getInstance(mContext).pay(bean.toJson(new Gson()));
                }
            }
        }, "16", id, mPaymentId);
    }

    /* Reloads the first page when an order is cancelled or deleted */
    class CancelOrDeleteBroadReReceiver extends BroadcastReceiver {

        /**
         * Sets page to 1 so that a later load-more continues from page 2, and clears the rows
         * before the reload so stale orders are not shown meanwhile.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.getData(Integer.parseInt(type), 1);
        }
    }
}
