/*
 * Shows a single order's details and lets the user track it, phone support, cancel, delete or pay.
 * init requests the detail using the intent's "orderId", and showDetail fills the bound views.
 * showDetail also stores state, orderNo, amt, tel and the payment ids, which the click handler and
 * later requests read. While the order is awaiting payment (state 1), a Handler reruns runnable
 * every second to count reduce down towards the expiry. Cancelling fetches reasons once into
 * sendInfo, and the reason popup's confirm calls deleteOrder with cancelId and cancelDesc. Paying
 * goes through generateOrder to PayUtils, and onDestroy stops the countdown and closes any popups.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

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

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.util.StringUtils;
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
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.Order_reason_pop_Adapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.widget.ReasonDialog;
import com.lorrilio.lifes.talvolix.override.ui.adapter.MultipleOrderDetailAdapter;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

/**
 * <b>功能描述：</b>JD订单详情<br>
 */
public class MultipleOrderDetailActivity extends BPayActivity implements View.OnClickListener {

	/**
	 * Filled in by the ViewBinder before init runs, as are all the view fields and lists below.
	 */
	ImageView ivBack;

	View scroll_container;

	TextView tvTitle;
	RecyclerView recyclerView;
	MultipleOrderDetailAdapter orderDetailAdapter;
	RelativeLayout rlCar;

	RelativeLayout rlUser;

	LinearLayout llConn;
	LinearLayout llVip;
	TextView tvVip;

	RelativeLayout rlFooter;
	/**
	 * Replaced in init by the intent extra, which is null when the extra is absent.
	 */
	String orderId = "1";
	/**
	 * 状态(1待支付 2已提交 3已完成)
	 */
	int state;
	//客服电话
	String tel;

	/**
	 * Rebuilt each time showReason runs, so the reason list always reflects the current sendInfo.
	 */
	PopupWindow  cancelPopup;
	ReasonDialog dialog;

	List<TextView> tvStates;

	List<ImageView> ivState;

	List<TextView> tvCarInfos;

	List<TextView> tvUserInfos;

	List<TextView> tvInfos;

	List<LinearLayout> llInfo;

	List<TextView> tvFooter;

	String orderNo;
	String amt;

	String aliId;
	String wxId;

	/**
	 * Filled only by getReason. Once it is non-empty, a later cancel tap reuses it without another
	 * request.
	 */
	List<JDCancelBean.SendInfoBean> sendInfo=new ArrayList<>();
	/**
	 * Both start empty. The reason popup's confirm needs at least one of them to be non-empty
	 * before it calls deleteOrder.
	 */
	private String cancelId="";
	private String cancelDesc="";

	/**
	 * Set to wxId or aliId when the pay button is tapped.
	 */
	String mPaymentId;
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
		// Read here, after the views are set up, because getDetail sends it to the server.
		orderId=getIntent().getStringExtra("orderId");
		getDetail(orderId);
	}

	public void getDetail(String orderId) {
		// The progress dialog closes on completion or on error. A response that is not successful
		// is passed to StatusHandler, and the content stays as it was.
		showDialog();
		ApiService.orderDetailMultiple(new Observer<JDOrderDetailRespBean>() {
			@Override
			public void onCompleted() {
				dismissDialog();
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
			}

			@Override
			public void onNext(JDOrderDetailRespBean o) {
				if (o != null) {
					if (o.isSuccessful()) {
						showDetail(o);
						// The content is made visible only after a successful response has been
						// drawn.
						scroll_container.setVisibility(View.VISIBLE);
					} else {
						StatusHandler.statusCodeHandler(mContext, o);
					}

				}
			}
		}, orderId);
	}

	private void showDetail(JDOrderDetailRespBean o) {
		JDOrderDetailBean data = o.data;
		if (data != null) {
			//订单信息
			JDOrderDetailBean.OrderInfoBean order_info = data.order_info;
			//金额信息
			JDOrderDetailBean.ShopInfoBean amount_info = data.amount_info;
			// Both sections are required; if either is missing, no view is updated and state keeps
			// its previous value.
			if (order_info != null && amount_info != null) {
				state = data.order_status;

				tvStates.get(0).setText(data.order_title);
				tel = order_info.service_tel;
				// For an unpaid order, the tracking row is hidden and the countdown starts. The
				// first tick comes one second after the expiry time is read.
				if (state == 1) {//待支付
					rlCar.setVisibility(View.GONE);
					getResTime(data.expire_time);
					handler.postDelayed(runnable, 1000);
					//不显示支付时间和配送时间
					ivState.get(0).setImageResource(R.mipmap.jd_detail_state);
					ivState.get(1).setImageResource(R.mipmap.jd_detail_state_mon);
					llInfo.get(0).setVisibility(View.GONE);
					llInfo.get(1).setVisibility(View.GONE);
				} else {
					// For paid states, the countdown text is hidden and the finished-state icons
					// are shown.
					tvStates.get(1).setVisibility(View.GONE);
					ivState.get(0).setImageResource(R.mipmap.detail_state_finish);
					ivState.get(1).setImageResource(R.mipmap.detail_state_finish_icon);
					//物流信息
					JDOrderDetailBean.LogisticsStatusBean logistics_status = data.logistics_status;
					if (logistics_status != null) {
						tvCarInfos.get(0).setText(logistics_status.logistics_site);
						tvCarInfos.get(1).setText(logistics_status.logistics_time);
						rlCar.setVisibility(View.VISIBLE);
					}else{
						rlCar.setVisibility(View.GONE);
					}

					tvInfos.get(3).setText(order_info.pay_time);
					// State 2 hides the ps-time row and the whole footer. Any other paid state
					// shows the delivery time and keeps only the left button, relabelled, which
					// onClick sends to deleteOrder when state is 3.
					if (state == 2) {
						llInfo.get(1).setVisibility(View.GONE);
						rlFooter.setVisibility(View.GONE);
					} else {
						tvInfos.get(8).setText(order_info.take_delivery);
						tvFooter.get(1).setVisibility(View.GONE);
						tvFooter.get(0).setText("删除订单");
					}

				}


				JDOrderDetailBean.UserInfoBean receive_info = data.receive_info;
				tvUserInfos.get(0).setText(receive_info.name);
				tvUserInfos.get(1).setText(receive_info.tel);
				tvUserInfos.get(2).setText(receive_info.address);
				tvUserInfos.get(3).setText(data.shop_name);
				tvUserInfos.get(4).setText(data.order_desc);


				List<JDOrderDetailBean.GoodsInfoBean> pro_info = data.pro_info;
				orderDetailAdapter = new MultipleOrderDetailAdapter(mContext,pro_info);
				recyclerView.setAdapter(orderDetailAdapter);


				orderNo = order_info.order_num;
				tvInfos.get(0).setText(orderNo);
				tvInfos.get(1).setText(order_info.order_time);
				tvInfos.get(2).setText(order_info.pay_type);


				tvInfos.get(4).setText(order_info.delivery_type);
				// Amounts are shown as received with a sign prefix. For example, a freight_money
				// of "5" displays as "+¥5".
				tvInfos.get(5).setText("¥"+amount_info.goods_moeny);
				tvInfos.get(6).setText("+¥"+amount_info.freight_money);


				tvInfos.get(9).setText("-¥"+amount_info.red_packet_money);
				// Kept for the payment popup, payOrder and the success screen.
				amt=amount_info.pay_money;
				tvInfos.get(7).setText("¥"+amount_info.pay_money);

				// The VIP row is shown only when NumberHelper.getZDouble of hui_card_moeny is
				// above zero. Nothing here hides it, so otherwise it keeps its layout visibility.
				if(NumberHelper.getZDouble(amount_info.hui_card_moeny)>0.0){
					tvVip.setText("¥"+amount_info.hui_card_moeny);
					llVip.setVisibility(View.VISIBLE);
				}

				aliId=data.aliPaymentId;
				wxId=data.weChatPaymentId;
			}
		}
	}

	/**
	 * Seconds left until the payment expiry. getResTime sets it and each runnable tick subtracts
	 * one.
	 */
	private long reduce;

	/**
	 * The latest formatted countdown. It is embedded in the leave-payment warning.
	 */
	private String payTime;

	// 剩余支付秒数
	private void getResTime(String expireTime) {
		// timeStrToMillis returns epoch milliseconds, so dividing by 1000 gives seconds left. For
		// example, an expiry 15 minutes ahead gives 900. A parse failure returns -1, which makes
		// reduce large and negative.
		reduce = (timeStrToMillis(expireTime) - System.currentTimeMillis()) / 1000;

	}

	/**
	 * Created with the activity, so runnable runs on that thread's looper and can update views
	 * directly.
	 */
	Handler handler = new Handler();

	/**
	 * Each tick decrements reduce, formats it, zero-pads each part and reposts while time remains.
	 * For example, reduce 3726 becomes 3725, which formats as "1：2：5" and displays as "01时02分05秒".
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			reduce--;
			// The split uses the full-width colon, the same separator that formatLongToTimeStr
			// joins with.
			String[] split = formatLongToTimeStr(reduce).split("：");
			String h = "0";
			String m = "0";
			String s = "0";
			// Parts under 10 get a leading zero. Negative parts also get one, so -120 becomes
			// "0-120".
			for (int i = 0; i < split.length; i++) {
				if (i == 0) {
					if (Integer.parseInt(split[0]) < 10) {
						h = "0" + split[0];
					} else {
						h = split[0];
					}

				}
				if (i == 1) {
					if (Integer.parseInt(split[1]) < 10) {
						m = "0" + split[1];
					} else {
						m = split[1];
					}
				}
				if (i == 2) {
					if (Integer.parseInt(split[2]) < 10) {
						s = "0" + split[2];
					} else {
						s = split[2];
					}
				}
			}
			payTime = h+"时" +m+"分" + s+"秒";
			// A negative reduce skips both divisions in formatLongToTimeStr, so only the seconds
			// part carries the minus sign. That is the part checked here, and the countdown text
			// is hidden once the deadline has passed or the expiry could not be parsed.
			if(!s.contains("-")){
                tvStates.get(1).setText("剩余:"+h + "时" + m + "分" + s+"秒");
            }else{
			    tvStates.get(1).setVisibility(View.GONE);
            }

			// When reduce reaches 0, the tick shows "00时00分00秒" and stops reposting itself.
			if(reduce>0){
				handler.postDelayed(this, 1000);
			}

		}
	};

	/**
	 * Converts seconds to hours, minutes and seconds without padding. For example, 3600 gives
	 * "1：0：0" and 59 gives "0：0：59". The long is truncated to an int first, and negative input
	 * skips both divisions.
	 */
	public String formatLongToTimeStr(Long second) {
		int hour = 0;
		int minute = 0;
		int seconds = second.intValue();
		if (seconds >= 60) {
			minute = seconds / 60;
			seconds = seconds % 60;
		}
		if (minute >= 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return hour + "：" + minute + "：" + seconds;
	}


	@Override
	public void onClick(View v) {
		Intent intent;

		switch (v.getId()) {
			//订单跟踪
			case R.id.detail_car_rl:
				intent = new Intent(this, OrderTrackActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("type", "2");
				startActivity(intent);

				break;
			case R.id.detail_conn_ll:
				// tel comes from showDetail, so it is empty until the detail has loaded.
				if (TextUtils.isEmpty(tel)) {
					showToast("暂无客服");
				} else {
					getPhonePopupWindowInstance();
					// The popup is anchored through the tv_order_commit view but fills the screen,
					// because it is created at MATCH_PARENT size.
					phoneppw.showAtLocation((View) findViewById(R.id.tv_order_commit), Gravity.CENTER, 0, 0);
				}

				break;
			//待支付取消订单，已完成删除订单
			case R.id.detail_footer_cancel:
			    // Cancelling an unpaid order fetches the reasons the first time and reuses them
			    // afterwards. A completed order (state 3) is deleted directly. Other states do
			    // nothing, including the default state 0 before the detail loads.
			    if(state==1){
					if(sendInfo.isEmpty()){
						getReason();
					}else{
						showReason();
					}
                }else if(state==3){
					deleteOrder();
				}
				break;
			//待付款
			case R.id.detail_footer_submit:
			    // Payment is offered only while state is 1. Navigation keys are hidden while the
			    // pay popup is open, and dismiss shows them again.
			    if(state==1){
					getProOrderWindow();
					ppwProOrder.showAtLocation((View) findViewById(R.id.tv_order_commit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					hideVirtualKey();
				}
				break;
			case R.id.tab_image_back:
				finish();
			default:
				break;
		}
	}


	private PopupWindow ppwProOrder;

	/**
	 * A popup already showing is dismissed before a new one is built, so each tap gets a fresh
	 * window with the current tel.
	 */
	public void getPhonePopupWindowInstance() {
		if (null != phoneppw && phoneppw.isShowing()) {
			phoneppw.dismiss();
		}
		initPhonePopupWindow();
	}

	private PopupWindow phoneppw;


	private void initPhonePopupWindow() {
		View contentView = View.inflate(this,
				R.layout.toast_pop_layout, null);

		TextView canceclTv = (TextView) contentView.findViewById(R.id.toast_titleTv);
		TextView confirmTv = (TextView) contentView.findViewById(R.id.toast_docTv);
		Button cancelBtn = (Button) contentView.findViewById(R.id.cancle_btn);
		Button serviceBtn = (Button) contentView.findViewById(R.id.confirm_btn);
		confirmTv.setTextColor(this.getResources().getColor(R.color.orange));
		TextView timeTv = (TextView) contentView.findViewById(R.id.timeTv);
		timeTv.setVisibility(View.VISIBLE);
		canceclTv.setText("呼叫客服");
		serviceBtn.setText("呼叫");
		confirmTv.setText(tel);
		confirmTv.setTextColor(this.getResources().getColor(R.color.orange));
		int width = contentView.getWidth();
		serviceBtn.setWidth(width);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		serviceBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The call proceeds only while this popup is still open.
				if (phoneppw != null && phoneppw.isShowing()) {
					// Dialling uses ACTION_CALL, which places the call directly and needs the call
					// permission. The call and the popup closing happen only after the permission
					// is granted.
					performRequestPermissions("应用需要手动开启拨号权限",
							PhoneWidget.build(),
							AppConfig.PER_REQUEST_CODE,
							new PermissionsResultListener() {
								@Override
								public void onPermissionGranted() {
									// 同意了，拨打客服电话
									Intent intent = new Intent(Intent.ACTION_CALL);

									Uri data = Uri.parse("tel:" + tel);
									intent.setData(data);
									startActivity(intent);
									dismiss();
								}

								@Override
								public void onPermissionDenied() {
									// 提示已拒绝权限
									showToast("已拒绝该权限");
								}
							}
					);

				}
			}
		});

		// The full-screen size with a translucent background dims the whole activity. Turning
		// clipping off lets the window extend past the screen bounds.
		phoneppw = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0x20000000);
		phoneppw.setBackgroundDrawable(dw);
		phoneppw.setClippingEnabled(false);
	}

	/**
	 * Builds the cancel-reason popup from sendInfo. It records the tapped reason's tag in cancelId
	 * and the typed text in cancelDesc, and its confirm button starts the cancellation.
	 */
	private void initReasonPopupWindowInstance() {
		View mView = View.inflate(mContext, R.layout.dialog_jd_reason, null);
		//创建popWindow
		cancelPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable so the EditText can take keyboard input.
		cancelPopup.setFocusable(true);



		mScrollView = (ScrollView) mView.findViewById(R.id.scroll_container);
		RecyclerView recyclerView = mView.findViewById(R.id.dialog_recyclerview);
		EditText dialog_et_reason = mView.findViewById(R.id.dialog_et_reason);
		dialog_et_reason.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String toString = s.toString();
			    // Empty text is ignored, so clearing the field leaves the last non-empty text in
			    // cancelDesc.
			    if(!"".equals(toString)){
					cancelDesc=toString;
				}
			}
		});
		RelativeLayout dialog_cancel = (RelativeLayout) mView.findViewById(R.id.dialog_cancel);
		RelativeLayout dialog_sure = (RelativeLayout) mView.findViewById(R.id.dialog_sure);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setNestedScrollingEnabled(false);

		Order_reason_pop_Adapter adapter = new Order_reason_pop_Adapter(mContext);
		recyclerView.setAdapter(adapter);

		Log.d("TAG",sendInfo.toString());

		adapter.setData(sendInfo);


		//设置popWindow的背景颜色半透明阴影
		cancelPopup.setBackgroundDrawable(new ColorDrawable(0x20000000));
		cancelPopup.setOutsideTouchable(true);
		// These input-method settings let the popup resize when the keyboard opens.
		cancelPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		cancelPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


		adapter.setOnItemClickListenter(new OnItemClickListenter() {
			@Override
			public void setOnItemClickListenter(View v, int position) {
				cancelId=String.valueOf(v.getTag(R.id.tag_key));

			}
		});
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		dialog_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//调用接口
				Log.d("TAG","id"+cancelId);
				Log.d("TAG","id"+cancelDesc);
				// Either a selected reason or some typed text is enough to proceed. deleteOrder
				// reads both fields when it sends the request.
				if("".equals(cancelId)&&"".equals(cancelDesc)){
					ToastMgr.builder.display("请选择取消原因");
				}else{
					deleteOrder();
					dismiss();
				}
			}
		});
	}


	/**
	 * Requests cancel reasons for orderNo. Reasons are appended and the popup opens only when the
	 * list is non-empty, and network errors show a toast.
	 */
	public void getReason() {
		ApiService.cancelReason(new Observer<JDCancelRespBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				showToast(StringUtils.getNetString());
			}

			@Override
			public void onNext(JDCancelRespBean o) {
				// The body runs only when statusCodeHandler returns false. Any exception while
				// reading o.data is caught and logged, so no popup appears.
				if (!StatusHandler.statusCodeHandler(mContext, o)) {
					try {
						List<JDCancelBean.SendInfoBean> send_info = o.data.send_info;
						if(send_info!=null&&!send_info.isEmpty()){
							sendInfo.addAll(send_info);
							showReason();
						}
					}catch (Throwable e){
						Log.e(e.toString());

					}
				}
			}
		}, orderNo);
	}

	private ScrollView mScrollView;


	private void showReason() {
		getCancelWindow();
		Window window = mContext.getWindow();
		if (window != null) {
			// When a navigation bar exists, the popup is raised by its height.
			cancelPopup.showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Scrolls the reason popup's content to its bottom once it is shown.
					mScrollView.fullScroll(View.FOCUS_DOWN);
				}
			});

		}
	}

	//取消或删除订单
	public void deleteOrder() {
		// Used both to cancel (state 1) and to delete (state 3), always sending orderNo, cancelId
		// and cancelDesc. On success it broadcasts "cancelOrdelete" locally so registered
		// receivers can react, then finishes the activity.
		ApiService.deleteOrder(new Observer<JDCancelRespBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				showToast(StringUtils.getNetString());
			}

			@Override
			public void onNext(JDCancelRespBean o) {
				if (o != null) {
					if (o.isSuccessful()) {
						//请求成功
						ToastMgr.builder.display(o.msg);
						if(state==1){
							ToastMgr.builder.display("取消成功");
						}else{
							ToastMgr.builder.display("删除成功");
						}
						Intent intent = new Intent();
						intent.setAction("cancelOrdelete");
						LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
						finish();

					} else {
						StatusHandler.statusCodeHandler(mContext, o);
					}
				}
			}
		}, orderNo, cancelId, cancelDesc);
	}


	/**
	 * Posts orderId and amt. Only the server message is shown on success, and errors are ignored.
	 */
	public void payOrder() {
		ApiService.orderPay(new Observer<JDCancelRespBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(JDCancelRespBean o) {
				if (o != null) {
					if (o.isSuccessful()) {
						//请求成功
						ToastMgr.builder.display(o.msg);
					} else {
						StatusHandler.statusCodeHandler(mContext, o);
					}
				}
			}
		}, orderId,amt);
	}
	/**
	 * Captured when pay is tapped. It selects the payment label sent to the success screen.
	 */
	private boolean isWxSelected;


	@Override
	public void onPaySuccess() {
		super.onPaySuccess();
		Intent intent = new Intent(mContext, MultiplePaySuccessActivity.class);
		intent.putExtra("price",amt);
		intent.putExtra("pay_type",isWxSelected?"微信":"支付宝");
		intent.putExtra("from", OldMainActivity.class.getCanonicalName());
		startActivity(intent);
		finish();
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
	 * The pay popup is built only once. Later taps dismiss the existing instance, and onClick then
	 * shows it again.
	 */
	private void getProOrderWindow() {
	    if(ppwProOrder!=null){
			ppwProOrder.dismiss();
		}else{
			initProOrderPopuptWindow();
		}
	}

	private void getCancelWindow() {
		if (null != cancelPopup && cancelPopup.isShowing()) {
			cancelPopup.dismiss();
		}
		initReasonPopupWindowInstance();
	}

	/**
	 * Builds the payment popup. The second payment option's layout is always hidden, and the first
	 * option's layout is hidden when wxId equals "".
	 */
	private void initProOrderPopuptWindow() {
		View contentView = View.inflate(this,
				R.layout.layout_jd_pay, null);

		AppCompatImageView iv_hide = (AppCompatImageView) contentView.findViewById(R.id.iv_hide);
		ImageView iv_pay = (ImageView) contentView.findViewById(R.id.iv_pay);
		TextView tv_title = (TextView) contentView.findViewById(com.talvolix.baselib.R.id.tv_title);
		TextView tv_amount = (TextView) contentView.findViewById(R.id.tv_amount);
		View alipay_layout = contentView.findViewById(R.id.alipay_layout);
		View weachat_layout = contentView.findViewById(R.id.weachat_layout);
		final ImageView weachat_check = (ImageView) contentView.findViewById(R.id.weachat_check);
		final ImageView alipay_check = (ImageView) contentView.findViewById(R.id.alipay_check);
		alipay_layout.setVisibility(View.GONE);
		weachat_layout.setVisibility("".equals(wxId)? View.GONE: View.VISIBLE);
		// Preselected, so isWxSelected stays true unless the other option's check is tapped.
		weachat_check.setSelected(true);

		tv_amount.setText(amt);
		ppwProOrder = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0x20000000);
		ppwProOrder.setBackgroundDrawable(dw);
		ppwProOrder.setClippingEnabled(false);

		iv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					isWxSelected = weachat_check.isSelected();
					// generateOrder itself sends only orderNo. Any failure here is logged instead
					// of propagating.
					mPaymentId = isWxSelected ? wxId : aliId;
					generateOrder();
				}catch (Throwable e){
					Log.e(e.toString());
				}
			}
		});

		iv_hide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The warning embeds the latest countdown text from runnable.
				String msg="您的订单在<font color='#FF9900'>"+payTime+"</font>内未支付将<br>被取消，请尽快完成支付。";
				TipsHelper.showDialog(mContext, "确认离开支付页面", Html.fromHtml(msg), "确认离开", "继续支付", new DialogCallback() {
					@Override
					public void onClick(int i, Object... objects) {

						// Index 0 also closes this activity's popups. Every callback dismisses any
						// Dialog passed in objects.
						if (i == 0) {
							dismiss();
						}

						// 遍历传入的自定义Dialog
						for (Object dialog : objects) {
							if (dialog instanceof Dialog) {
								((Dialog) dialog).dismiss();
							}
						}
					}
				});
			}
		});

		// The two checks act as a single-choice pair.
		weachat_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				weachat_check.setSelected(true);
				alipay_check.setSelected(false);
			}
		});
		alipay_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				weachat_check.setSelected(false);
				alipay_check.setSelected(true);
			}
		});

	}


	/**
	 * Requests a payment order for orderNo. When the status is acceptable, the response is
	 * serialised to JSON with Gson and passed to PayUtils.
	 */
	public void generateOrder() {
		ApiService.generateOrder(new Observer<JDGenerateOrderRespBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Log.e(e.toString());
			}

			@Override
			public void onNext(JDGenerateOrderRespBean o) {
				if (!StatusHandler.statusCodeHandler(mContext, o)) {
					PayUtils.getInstance(mContext).pay(o.toJson(new Gson()));
				}
				Log.e(o);
			}
		}, orderNo);
	}


	/**
	 * Closes every popup that has been created. Each one is checked for null first, so a call
	 * before any popup exists does nothing. Navigation keys are shown again after the pay and
	 * cancel popups close.
	 */
	public void dismiss() {
	    if(null!=ppwProOrder){
			ppwProOrder.dismiss();
			showVirtualKey();
		}
		if (null!=cancelPopup) {
			cancelPopup.dismiss();
			showVirtualKey();
		}

		if(null!=phoneppw){
			phoneppw.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending tick stops the countdown from touching views after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
		dismiss();
	}

    //根据毫秒数返回日期时间
    public static String getDateTimeFromMillisecond(Long millisecond) {
        String dateTime = "";//定义最后返回的结果
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//确定返回数据的日期格式
        Date date = new Date(millisecond);//用毫秒数构造一个日期类对象
        dateTime = simpleDateFormat.format(date);//调用format方法按照确定好的格式生成符合要求的日期字符串
        return dateTime;//返回完成的日期字符串
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. Returns -1
     * when parsing fails.
     */
    public static Long timeStrToMillis(String timeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. A null timeStr throws inside the try and ends in the -1 return.
            return sdf.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1l;
    }
}
