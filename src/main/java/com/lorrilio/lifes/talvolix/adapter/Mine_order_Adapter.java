/*
 * Feeds a RecyclerView of the user's orders and picks one of three row layouts for each entry: JD
 * rows (is_jd "1"), rows of type 9 or 11, and all other rows. Each bind sets the row's status,
 * count, price, date and button texts from the entry's state and flag fields, and nests a second
 * RecyclerView for the order's products. Clicks either start a detail, payment or web Activity
 * directly, or go to the OnListener or OnItemClickListenter that the host sets. The OnListener
 * must be set before a button is tapped on a JD or type 9/11 row. verifyShop shows a password
 * popup, and queryOrderVerification sends the order id and password that the popup stored.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderVerificationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderVerificationDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderDetailPhonePayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhoneBillPayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiOrderImgAdapter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PaySpeedActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4TakeoutActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.List;

import rx.Observer;

/**
 * 我的_订单适配器
 */
public class Mine_order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate every layout and to start activities. verifyShop casts it to Activity, and
     * the type 3 paths use startActivityForResult only when it is one.
     */
    private final Context context;
    /**
     * Receives refundBtn clicks, and xiaoBtn clicks that no other branch handles, from plain order
     * rows. If it is null, those clicks are dropped.
     */
    public OnItemClickListenter onItemClickListenter;

    /**
     * Stored exactly as passed, with no copy, so later changes made by the caller show up at the
     * next bind. Both binding and clicks index it by position.
     */
    private final List<MineOrderData.DataBean.OrderInfoBean> mDataList;

    /**
     * Set through setOListener. The Hui and JD holders call it directly on button clicks, so it
     * must be set before those buttons are tapped.
     */
    private OnListener onClickListener;

    /**
     * mOrderId and mPassword carry the order and the typed password from verifyShop's popup to
     * queryOrderVerification. There is only one pair, so opening a second popup overwrites the
     * values from the first.
     */
    private String mOrderId;
    private String mPassword;

    /**
     * dataList may be null. getItemCount then reports zero rows.
     */
    public Mine_order_Adapter(Context context, List<MineOrderData.DataBean.OrderInfoBean> dataList) {
        this.context = context;
        this.mDataList = dataList;
    }

    // 条目类型：京东订单、汇订单（type 9/11）、普通订单
    public static final int JD=-100;
    /**
     * The three view type values are negative constants. getItemViewType returns one of them, and
     * onCreateViewHolder uses the plain layout for any value other than JD or HUI.
     */
    public static final int ORI=-1000;
    public static final int HUI=-200;
    @Override
    public int getItemViewType(int position) {
        // is_jd is compared as a string, so a null value or any value other than "1" falls through
        // to the type check.
        String is_jd = mDataList.get(position).is_jd;
        int type=mDataList.get(position).type;

        // The JD check runs first. An entry with is_jd "1" and type 9 becomes a JD row, not a HUI
        // row.
        if ("1".equals(is_jd))
            return JD;
        if (type==9||type==11)
            return HUI;
        return ORI;
    }

    /**
     * 设置item点击类
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here must match the holder class that onBindViewHolder casts to. That
        // method works the type out again from the same position.
        if (viewType == JD) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_jd_order_list, parent, false);
            return new JdViewHolder(view);
        }

        if (viewType==HUI){
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_hui_order, parent, false);
            return new HuiOrderViewHolder(view);
        }

        // Every other viewType, ORI included, gets the plain layout and ViewHolder.
        View view = LayoutInflater.from(this.context).inflate(R.layout.mine_order_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out from the current data, not read from the holder. If the entry at
        // this position now gives a different type than when the holder was made, the cast below
        // fails.
        int viewType = getItemViewType(position);
        if (viewType ==ORI) {
            ViewHolder holder1 = (ViewHolder) holder;
            // Only the header text and its icon are inside this try. A failure there, such as a
            // null shop_info, is logged and the rest of the row still binds.
            try {
                MineOrderData.DataBean.OrderInfoBean dataBean = mDataList.get(position);
                // Types 10, 3 and 6 show the shop name, and types 1 and 2 show the first product's
                // company name. Any other type shows the order number, and only when input_time is
                // set. showsStoreName ends true for types 1, 2, 3, 6 and 10.
                boolean showsStoreName = 10 == dataBean.type || 3 == dataBean.type || 6 == dataBean.type;
                if (showsStoreName) {
                    holder1.mDateTv.setText(dataBean.shop_info.name);
                } else {
                    showsStoreName = 2 == dataBean.type || 1 == dataBean.type;
                    if (showsStoreName) {
                        // 显示商家名称
                        if (dataBean.pro_data != null && !dataBean.pro_data.isEmpty()) {
                            String companycn = dataBean.pro_data.get(0).companycn;
                            if (!TextUtils.isEmpty(companycn)) {
                                // An empty companycn leaves the header text unchanged, so a
                                // recycled view keeps the text from its previous row.
                                holder1.mDateTv.setText(companycn);
                            }
                        }
                    } else if (dataBean.input_time != null) {
                        // When input_time is null, no header text is set, and the text from the
                        // view's previous row remains.
                        holder1.mDateTv.setText(StringHandler.format("订单号：%s", dataBean.order_id));
                    }
                }
                // showsStoreName picks both the argument passed to ViewHelper.setDrawable and the
                // icon padding: dp_6 when true, dp_0 otherwise.
                ViewHelper.setDrawable(holder1.mDateTv, R.mipmap.order_store_img_new, showsStoreName ? 1 : -1);
                holder1.mDateTv.setCompoundDrawablePadding((int) ResourcesHelper.getDimension(showsStoreName ? R.dimen.dp_6 : R.dimen.dp_0));
            } catch (Throwable e) {
                Log.e(e);
            }
            // bean is the same entry as dataBean. It is read again here because dataBean is scoped
            // to the try block above.
            MineOrderData.DataBean.OrderInfoBean bean = mDataList.get(position);
            // State 1 shows awaiting payment in orange, 2 paid in green, 3 complete and 5 refunded
            // in grey. Any other state shows the expired text but keeps the colour left from the
            // last bind.
            if (bean.getState() == 1) {
                holder1.mStatusTv.setText("待付款");
                holder1.mStatusTv.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (bean.getState() == 2) {
                holder1.mStatusTv.setText("已付款");
                holder1.mStatusTv.setTextColor(context.getResources().getColor(R.color.green_two));
                // For type 3, a non-empty send_txt replaces the paid label and keeps the green
                // colour.
                if (3 == bean.type) {
                    if (!TextUtils.isEmpty(bean.send_txt)) {
                        holder1.mStatusTv.setText(bean.send_txt);
                    }
                }
            } else if (bean.getState() == 3) {
                holder1.mStatusTv.setText("交易完成");
                holder1.mStatusTv.setTextColor(context.getResources().getColor(R.color.grey_six));
                if (bean.type == 3) {

                } else if (bean.type == 2) {

                } else {

                }
            } else if (bean.getState() == 5) {
                holder1.mStatusTv.setText("已退款");
                holder1.mStatusTv.setTextColor(context.getResources().getColor(R.color.grey_six));
            } else {
                holder1.mStatusTv.setText("已失效");
            }
            // sale_type 0 shows an item count, and any other value shows a remaining-uses count.
            // Type 10 and types 2 and 7 may overwrite this text further down.
            if (bean.getSale_type() == 0) {
                holder1.mGoodNumTv.setText("共" + bean.getSale_num() + "件商品");
            } else {
                holder1.mGoodNumTv.setText("剩余" + bean.getSale_num() + "次");
            }
            // A null price leaves the total from the view's previous row in place.
            if (bean.getPrice() != null) {
                holder1.mSumTv.setText("¥" + bean.getPrice());
            }
            // Type 10 relabels the total and shows the first product's pay_price. With no
            // products, the count text set above remains.
            if (10 == bean.type) {
                holder1.mTwoTv.setText("实付");
                if (bean.pro_data!=null&&!bean.pro_data.isEmpty()){
                MineOrderData.DataBean.OrderInfoBean.ProDataBean proDataBean = bean.pro_data.get(0);
                holder1.mGoodNumTv.setText("充值金额 ¥"+proDataBean.pay_price);
                }
            }

            // A type 3 order with more than three products gets a horizontal image strip with a
            // new HuiOrderImgAdapter. Every other case uses the holder's mSonAdapter in a vertical
            // list. For example, type 3 with 4 products gives the strip, and type 3 with 3
            // products gives the list.
            List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> pro_data = bean.getPro_data();
            if (3 == bean.type && pro_data != null && 3 < pro_data.size()) {
                HuiOrderImgAdapter imgAdapter = new HuiOrderImgAdapter(R.layout.item_order_pro_img, pro_data);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                holder1.mOrderSonRecy.setLayoutManager(manager);
                holder1.mOrderSonRecy.setNestedScrollingEnabled(false);
                holder1.mOrderSonRecy.setAdapter(imgAdapter);
                // Tapping any image opens the same target as tapping a type 3 row. That is the
                // takeout detail when url is empty, or the web page otherwise, started with
                // request code 10 when context is an Activity.
                imgAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    try {
                        String url = bean.url;
                        if (StringHandler.isEmpty(url)) {
                            OrderDetail4TakeoutActivity.startActivity(bean.order_id);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, WebLoadActivity.class);
                            intent.putExtra("web_type", "1");
                            intent.putExtra("url", url);
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(intent, 10);
                            } else {
                                context.startActivity(intent);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            } else {
                // The layout manager and adapter are set again because a strip bind on this
                // recycled view may have replaced them.
                holder1.mOrderSonRecy.setLayoutManager(new LinearLayoutManager(this.context));
                holder1.mOrderSonRecy.setAdapter(holder1.mSonAdapter);
                MineOrderData.DataBean.OrderInfoBean bean1 = mDataList.get(position);
                // mSonAdapter receives the order id, url and type together with the products, and
                // pro_data may be null at this point.
                holder1.mSonAdapter.setData(mDataList.get(position).order_id, bean1.url, bean1.type, pro_data);
            }
            // Visibility is reset to VISIBLE first because a recycled view may still be GONE from
            // an earlier row.
            holder1.mXiaoBtn.setVisibility(View.VISIBLE);

            // The button text follows this order: hexiao 1 first, then store_button 1, then the
            // pay and buy flags. When both are set, buy_button 1 overwrites pay_button 1. For
            // example, pay 1 and buy 1 on type 10 shows the recharge-again text, and both flags 0
            // hides the button.
            if (1 == mDataList.get(position).hexiao) {
                if (1 == bean.type) {
                    holder1.mXiaoBtn.setText("再来一单");
                } else {
                    holder1.mXiaoBtn.setText("商家核销");
                }
            } else {
                if (mDataList.get(position).store_button == 1) {
                    holder1.mXiaoBtn.setText("联系商家");
                } else {
                    if (mDataList.get(position).getPay_button() == 0 && mDataList.get(position).getBuy_button() == 0) {
                        holder1.mXiaoBtn.setVisibility(View.GONE);
                    } else {
                        if (mDataList.get(position).getPay_button() == 1) {
                            holder1.mXiaoBtn.setText("立即支付");
                        }
                        if (mDataList.get(position).getBuy_button() == 1) {
                            holder1.mXiaoBtn.setText(10 == mDataList.get(position).type ? "再次充值" : "再次购买");
                        }
                    }
                }
            }


            // Types 2 and 7 overwrite the count, the date and the button from above, but only when
            // pro_data has an entry. With no entry, the date text is not set at all for these
            // types.
            if (2 == bean.type || 7 == bean.type) {
                //买单
                holder1.mTwoTv.setText("实付");
                if (bean.pro_data!=null&&!bean.pro_data.isEmpty()){
                    MineOrderData.DataBean.OrderInfoBean.ProDataBean proDataBean = bean.pro_data.get(0);
                    holder1.mGoodNumTv.setText("应付 ¥"+proDataBean.original_price);
                    holder1.mTimeTv.setText("买单日期：" + bean.input_time);
                    holder1.mXiaoBtn.setText("再次买单");
                    holder1.mXiaoBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // Type 10 clears the date text, and every other type prints input_time after the
                // order-date label.
                if (10 != bean.type) {
                    holder1.mTimeTv.setText("下单日期：" + bean.input_time);
                } else {
                    holder1.mTimeTv.setText("");
                }
            }

            //售后状态
            holder1.mTipTv.setVisibility(View.VISIBLE);
            // The tip shows only for state 2. Even then it is hidden when is_send is 1, or when
            // the type is 6 and send_txt is empty.
            if (mDataList.get(position).getState() == 2) {
                if (mDataList.get(position).is_send == 1) {
                    holder1.mTipTv.setVisibility(View.GONE);
                }
                if (6 == mDataList.get(position).type) {
                    if (TextUtils.isEmpty(mDataList.get(position).send_txt)){
                        holder1.mTipTv.setVisibility(View.GONE);
                    }
                }
            } else {
                holder1.mTipTv.setVisibility(View.GONE);
            }
            // Both visibility and clickability are reset before the flags are read, so a recycled
            // view does not keep GONE or a disabled state.
            holder1.mRefundBtn.setVisibility(View.VISIBLE);
            holder1.mRefundBtn.setClickable(true);
            // The button is hidden when all three flags are 0. Otherwise later checks win:
            // apply_button overrides del_button, which overrides cancel_button. apply_button 2 and
            // 3 also make the button ignore clicks. For example, cancel 1 with apply 3 shows the
            // refunding text and ignores taps.
            if (mDataList.get(position).getCancel_button() == 0 && mDataList.get(position).getDel_button() == 0 && mDataList.get(position).getApply_button() == 0) {
                holder1.mRefundBtn.setVisibility(View.GONE);
            } else {
                if (mDataList.get(position).getCancel_button() == 1) {
                    holder1.mRefundBtn.setText("取消订单");
                }
                if (mDataList.get(position).getDel_button() == 1) {
                    holder1.mRefundBtn.setText("删除订单");
                }
                if (mDataList.get(position).getApply_button() == 1) {
                    holder1.mRefundBtn.setText("申请退款");
                } else if (mDataList.get(position).getApply_button() == 2) {
                    holder1.mRefundBtn.setText("拒绝受理");
                    holder1.mRefundBtn.setClickable(false);
                }
                else if (mDataList.get(position).getApply_button() == 3){
                    holder1.mRefundBtn.setText("退款中");
                    holder1.mRefundBtn.setClickable(false);
                }
            }
        } else if (viewType ==HUI){
            HuiOrderViewHolder huiHolder= (HuiOrderViewHolder) holder;
            MineOrderData.DataBean.OrderInfoBean orderInfo = mDataList.get(position);
            // A null entry returns early and leaves the row as it was last bound.
            if (orderInfo==null) return;
            huiHolder.tvShopName.setText(orderInfo.shop_info.name);
            huiHolder.tvTime.setText("下单日期：" + orderInfo.input_time);
            huiHolder.tvNum.setText("共" + orderInfo.getSale_num() + "件商品");
            if (mDataList.get(position).getPrice()!=null){huiHolder.tvPrice.setText("¥" + orderInfo.getPrice());}
            // The texts set here must match the actions that HuiOrderViewHolder.onClick chooses
            // for the same state. In state 2, tvCancel orders again and tvPay opens shipping
            // tracking. In state 3, tvPay orders again.
            int state = orderInfo.getState();
            if (state==1){
                huiHolder.tvStatus.setText("等待支付");
                huiHolder.tvCancel.setText("取消订单");
                huiHolder.tvPay.setText("立即支付");
                huiHolder.tvCancel.setVisibility(View.VISIBLE);
                huiHolder.tvPay.setVisibility(View.VISIBLE);
            }else if (state==2){
                huiHolder.tvStatus.setText("等待收货");
                huiHolder.tvCancel.setText("再来一单");
                huiHolder.tvPay.setText("查看物流");
                huiHolder.tvCancel.setVisibility(View.VISIBLE);
                huiHolder.tvPay.setVisibility(View.VISIBLE);
            }else if (state==3){
                huiHolder.tvStatus.setText("交易完成");
                huiHolder.tvCancel.setText("评价晒单");
                huiHolder.tvPay.setText("再来一单");
                huiHolder.tvCancel.setVisibility(View.GONE);
                huiHolder.tvPay.setVisibility(View.VISIBLE);
            }else {
                huiHolder.tvStatus.setText("退款/失效");
                huiHolder.tvCancel.setText("删除订单");
                huiHolder.tvPay.setText("再来一单");
                huiHolder.tvCancel.setVisibility(View.GONE);
                huiHolder.tvPay.setVisibility(View.VISIBLE);
            }
            // container is visible if either button is visible. Every state branch above sets
            // tvPay to VISIBLE, so container ends visible.
            huiHolder.container.setVisibility(huiHolder.tvCancel.getVisibility()==View.VISIBLE || huiHolder.tvPay.getVisibility()==View.VISIBLE ? View.VISIBLE:View.GONE);

            List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> pro_data = orderInfo.getPro_data();
            // With no products, the method returns early, and rvPro keeps the adapter from the row
            // it was last bound to.
            if (pro_data==null || pro_data.isEmpty())
                return;

            // More than three products get a horizontal image strip whose taps open the detail
            // page. Three or fewer get a vertical MIne_hui_order_son_Adapter list.
            if (pro_data.size() > 3) {
                HuiOrderImgAdapter imgAdapter = new HuiOrderImgAdapter(R.layout.item_order_pro_img, pro_data);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                huiHolder.rvPro.setLayoutManager(manager);
                huiHolder.rvPro.setNestedScrollingEnabled(false);
                huiHolder.rvPro.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        Intent intent;
                        // Type 11 opens MultipleOrderDetailActivity and any other type opens
                        // HuiOrderDetailActivity, the same choice a row tap makes. orderInfo is
                        // the entry captured at this bind.
                        if (11!=orderInfo.type){
                            intent = new Intent(context, HuiOrderDetailActivity.class);
                        } else {
                            intent = new Intent(context, MultipleOrderDetailActivity.class);
                        }
                        intent.putExtra("orderId", orderInfo.order_id);
                        context.startActivity(intent);
                    }
                });
            } else {
                MIne_hui_order_son_Adapter adapter = new MIne_hui_order_son_Adapter(context, orderInfo.order_id, orderInfo.type, pro_data);
                huiHolder.rvPro.setLayoutManager(new LinearLayoutManager(this.context));
                huiHolder.rvPro.setAdapter(adapter);
            }
        }else {
            // JD rows read tvTitles by index: 0 shop name, 1 state, 2 count, 3 price, 4 white
            // button, 5 orange button, in the order the binder fills the list.
            JdViewHolder jdHoder= (JdViewHolder) holder;
            jdHoder.tvTitles.get(0).setText(mDataList.get(position).shop_info.name);
            int state = mDataList.get(position).getState();
            // State 1 shows both buttons, state 2 only index 4, and state 3 neither. Any other
            // state hides index 5 and leaves index 4 with the visibility from its last bind.
            if (state==1){
                jdHoder.tvTitles.get(1).setText("等待支付");
                jdHoder.tvTitles.get(4).setText("取消订单");
                jdHoder.tvTitles.get(5).setText("立即支付");
                jdHoder.tvTitles.get(4).setVisibility(View.VISIBLE);
                jdHoder.tvTitles.get(5).setVisibility(View.VISIBLE);
            }else if (state==2){
                jdHoder.tvTitles.get(1).setText("等待收货");
                jdHoder.tvTitles.get(4).setText("查看物流");
                jdHoder.tvTitles.get(5).setText("再次购买");
                jdHoder.tvTitles.get(4).setVisibility(View.VISIBLE);
                jdHoder.tvTitles.get(5).setVisibility(View.GONE);
            }else if (state==3){
                jdHoder.tvTitles.get(1).setText("交易完成");
                jdHoder.tvTitles.get(4).setText("评价晒单");
                jdHoder.tvTitles.get(5).setText("再次购买");
                jdHoder.tvTitles.get(4).setVisibility(View.GONE);
                jdHoder.tvTitles.get(5).setVisibility(View.GONE);
            }else {
                jdHoder.tvTitles.get(1).setText("退款/失效");
                jdHoder.tvTitles.get(4).setText("删除订单");
                jdHoder.tvTitles.get(5).setText("再次购买");
                jdHoder.tvTitles.get(5).setVisibility(View.GONE);
            }
            jdHoder.tvTitles.get(2).setText("共"+mDataList.get(position).getSale_num() + "件商品");
            if (mDataList.get(position).getPrice()!=null){
            jdHoder.tvTitles.get(3).setText("¥"+mDataList.get(position).getPrice());}

            // A new MIne_jd_order_son_Adapter is created on every bind, and it is given
            // jd_order_id rather than order_id.
            List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> pro_data = mDataList.get(position).getPro_data();
            MIne_jd_order_son_Adapter adapter = new MIne_jd_order_son_Adapter(context, mDataList.get(position).jd_order_id,pro_data);
            jdHoder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            jdHoder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Holder for plain order rows. It finds its views by id and handles clicks on the row and on
     * both buttons itself. Its mSonAdapter is created once, and onBindViewHolder restores it after
     * a strip bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mDateTv;
        private final TextView mStatusTv;
        private final TextView mSumTv;
        private final TextView mTwoTv;
        private final RecyclerView mOrderSonRecy;
        private final MIne_order_son_Adapter mSonAdapter;
        private final TextView mGoodNumTv;
        private final TextView mTimeTv;
        private final Button mXiaoBtn;
        private final Button mRefundBtn;
        private final TextView mMoreTv;
        private final View mMoreRl;
        private final TextView mTipTv;

        public ViewHolder(View view) {
            super(view);
            mDateTv = (TextView) view.findViewById(R.id.dateTv);
            mStatusTv = (TextView) view.findViewById(R.id.statusTv);
            mSumTv = (TextView) view.findViewById(R.id.sumTv);
            mTwoTv = (TextView) view.findViewById(R.id.twoTv);
            mOrderSonRecy = (RecyclerView) view.findViewById(R.id.mine_order_son_recy);
            mGoodNumTv = (TextView) view.findViewById(R.id.good_numTv);
            mTimeTv = (TextView) view.findViewById(R.id.tv_time);
            mXiaoBtn = (Button) view.findViewById(R.id.xiaoBtn);
            mRefundBtn = (Button) view.findViewById(R.id.refundBtn);
            mMoreTv=view.findViewById(R.id.tv_more);
            mMoreRl=view.findViewById(R.id.rl_more);
            // tv_tips is looked up through another module's R class.
            mTipTv=view.findViewById(com.talvolix.testmodule.R.id.tv_tips);
            mSonAdapter = new MIne_order_son_Adapter(context);
            mOrderSonRecy.setLayoutManager(new LinearLayoutManager(context));
            mOrderSonRecy.setAdapter(mSonAdapter);

            // The row and both buttons share this single onClick, which tells them apart by view
            // id.
            view.setOnClickListener(this);
            mXiaoBtn.setOnClickListener(this);
            mRefundBtn.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The layout position is used directly as an index into mDataList.
            int position = getLayoutPosition();
            MineOrderData.DataBean.OrderInfoBean bean = mDataList.get(position);
            switch (v.getId()) {
                // refundBtn is handed to the listener with the clicked view and position.
                case R.id.refundBtn:
                    if (onItemClickListenter != null) {
                        onItemClickListenter.setOnItemClickListenter(v, position);
                    }
                    break;
                // For xiaoBtn, type 10 opens recharge and types 2 and 7 open the shop's pay page.
                // Otherwise hexiao 1 opens bean.url in the web page, and anything else goes to
                // onItemClickListenter. Types are checked before hexiao here, while bind checks
                // hexiao first.
                case R.id.xiaoBtn:
                    if (10 == bean.type) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(context, PhoneBillPayActivity.class);
                        try {
                            // Extras are added only when there is a product. The recharge page
                            // still starts without them.
                            if (bean.pro_data!=null&&!bean.pro_data.isEmpty()){
                                MineOrderData.DataBean.OrderInfoBean.ProDataBean proDataBean = bean.pro_data.get(0);
                                intent.putExtra("number",proDataBean.tel);
                                intent.putExtra("id",proDataBean.pro_id);
                            }
                        } catch (Throwable pe) {
                            Log.e(pe);
                        }
                        context.startActivity(intent);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                } else {
                    if( 2 == bean.type || 7 == bean.type){
                        //立即买单
                        try {
                            Intent intent = new Intent();
                            intent.setClass(context, TestFavorPayActivity.class);
                            try {
                                // Without shop_info, the pay page starts with no extras.
                                if (bean.shop_info!=null){
                                    intent.putExtra("isDiscount", "2");
                                    intent.putExtra("busId", bean.shop_info.id);
                                }
                            } catch (Throwable pe) {
                                Log.e(pe);
                            }
                            context.startActivity(intent);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                    else if (1 == bean.hexiao) {
                        try {
                            Intent intent = new Intent();
                            intent.setClass(context, WebLoadActivity.class);
                            intent.putExtra("web_type", "1");
                            intent.putExtra("url", bean.url);
                            context.startActivity(intent);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }else {
                        //联系商家
                        if (onItemClickListenter != null) {
                            onItemClickListenter.setOnItemClickListenter(v, position);
                        }
                    }
                }
                break;
                default:
                // Row taps do nothing for entries in state 1, and do nothing for types other than
                // 1, 2, 3, 7 and 10.
                if (v == itemView && 1 != bean.state) {
                    switch (bean.type){
                        case 1:
                            //订单详情
                            Order_Details_Activity.startActivity(bean.order_id);
                            break;
                        case 2:
                            //支付详情
                            OrderDetail4PayActivity.startActivity(bean.order_id);
                            break;
                        case 3:
                            //外卖
                            try {
                                String url = bean.url;
                                if (StringHandler.isEmpty(url)) {
                                    OrderDetail4TakeoutActivity.startActivity(bean.order_id);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(context, WebLoadActivity.class);
                                    intent.putExtra("web_type", "1");
                                    intent.putExtra("url", url);
                                    // This uses the same request code 10 as the image strip taps
                                    // in onBindViewHolder.
                                    if (context instanceof Activity) {
                                        ((Activity) context).startActivityForResult(intent, 10);
                                    } else {
                                        context.startActivity(intent);
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            break;
                        case 7:
                            OrderDetail4PaySpeedActivity.startActivity(bean.order_id);
                            break;
                        case 10:
                            //手机充值
                            OrderDetailPhonePayActivity.startActivity(bean.order_id);
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Holder for type 9 and 11 rows. ButterKnife.bind must run before the listeners are set,
     * because tvCancel and tvPay are null until then.
     */
    class HuiOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvShopName;
        TextView tvStatus;
        TextView tvNum;
        TextView tvPrice;
        TextView tvTime;
        TextView tvCancel;
        TextView tvPay;
        View container;
        RecyclerView rvPro;

        public HuiOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvPay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int positon = getLayoutPosition();
            // A click is ignored unless its layout position is below the list size.
            if (positon < mDataList.size()) {
                MineOrderData.DataBean.OrderInfoBean orderInfoBean = mDataList.get(positon);

                switch (v.getId()) {
                    case R.id.tv_cancel:
                        // For tvCancel, state 1 cancels, state 2 orders again and state 3 goes to
                        // the review action. Other states do nothing.
                        if (orderInfoBean.state == 1) {
                            onClickListener.cancelOrder(orderInfoBean.order_id);
                        } else if (orderInfoBean.state == 2) {
                            onClickListener.againBuy(orderInfoBean.order_id);
                        } else if (orderInfoBean.state == 3) {
                            onClickListener.makePic(orderInfoBean.order_id);
                        }
                        break;

                    case R.id.tv_pay:
                        if (orderInfoBean.state == 1) {
                            // Unpaid orders of any type other than 11 go to payOrder4Hui with the
                            // two payment ids. Type 11 goes to payOrder, which receives the type
                            // instead.
                            if (11!=orderInfoBean.type){
                                onClickListener.payOrder4Hui(orderInfoBean.order_id, orderInfoBean.getNeed_pay_price(), orderInfoBean.past_time,orderInfoBean.weChatPaymentId,orderInfoBean.aliPaymentId);
                            } else {
                                onClickListener.payOrder(orderInfoBean.order_id,orderInfoBean.type,orderInfoBean.getNeed_pay_price(),orderInfoBean.past_time);
                            }
                        } else if (orderInfoBean.state == 2) {
                            // Shipping tracking opens here directly, with type "1", instead of
                            // going through queryTrack as JD rows do.
                            Intent intent = new Intent();
                            intent.setClass(context, OrderTrackActivity.class);
                            intent.putExtra("orderId", orderInfoBean.order_id);
                            intent.putExtra("type", "1");
                            context.startActivity(intent);
                        } else if (orderInfoBean.state == 3) {
                            onClickListener.againBuy(orderInfoBean.order_id);
                        }
                        break;

                    default:
                        // Only a tap on the row itself opens a detail page, chosen by type in the
                        // same way as the image strip taps.
                        if (v == itemView) {
                            Intent intent;
                            if (11!=orderInfoBean.type){
                                intent = new Intent(context, HuiOrderDetailActivity.class);
                            } else {
                                intent = new Intent(context, MultipleOrderDetailActivity.class);
                            }
                            intent.putExtra("orderId", orderInfoBean.order_id);
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        }
    }

    /**
     * ButterKnife.bind must run before tvTitles is indexed. Indexes 4 and 5 are the white and
     * orange buttons.
     */
    class JdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        List<TextView> tvTitles;
        RecyclerView recyclerView;

        public JdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            tvTitles.get(4).setOnClickListener(this);
            tvTitles.get(5).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            MineOrderData.DataBean.OrderInfoBean bean = mDataList.get(position);
            switch (v.getId()) {
                // For the orange button, state 1 pays through payOrder with order_id, and states 2
                // and 3 both order again.
                case R.id.item_jd_order_btn_orange:
                    if (bean.state == 1) {
                        onClickListener.payOrder(bean.order_id,bean.type,bean.getNeed_pay_price(), bean.past_time);
                    } else if (bean.state == 2) {
                        onClickListener.againBuy(bean.order_id);
                    } else if (bean.state == 3) {
                        onClickListener.againBuy(bean.order_id);
                    }
                    break;

                // The white button passes order_id to cancel, but jd_order_id to tracking and
                // review.
                case R.id.item_jd_order_btn_white:
                    if (bean.state == 1) {
                        onClickListener.cancelOrder(bean.order_id);
                    } else if (bean.state == 2) {
                        onClickListener.queryTrack(bean.jd_order_id);
                    } else if (bean.state == 3) {
                        //前往评价
                        onClickListener.makePic(bean.jd_order_id);
                    }
                    break;

                default:
                    if (v == itemView) {
                        // The detail page receives jd_order_id under the key orderId.
                        Intent intent = new Intent(context, JDOrderDetailActivity.class);
                        intent.putExtra("orderId", bean.jd_order_id);
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 核销单
     */
    private void verifyShop(View view, MineOrderData.DataBean.OrderInfoBean bean) {
        // Any failure while building the popup is logged and no popup shows. Examples are an empty
        // or null pro_data, a null companycn, or a context that is not an Activity.
        try {
            // mOrderId is set before the popup shows. queryOrderVerification reads it later, when
            // OK is tapped.
            mOrderId = bean.order_id;
            MineOrderData.DataBean.OrderInfoBean.ProDataBean proDataBean = bean.pro_data.get(0);
            View v = View.inflate(context, R.layout.verify_shop_layout, null);
            PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tile = (TextView) v.findViewById(com.talvolix.baselib.R.id.tv_title);
            ImageView pic = (ImageView) v.findViewById(R.id.iv_pic);
            TextView package_ = (TextView) v.findViewById(R.id.tv_package);
            TextView price = (TextView) v.findViewById(R.id.tv_price);
            TextView tips = (TextView) v.findViewById(com.talvolix.testmodule.R.id.tv_tips);
            EditText pwd = (EditText) v.findViewById(R.id.et_pwd);
            Button ok = (Button) v.findViewById(R.id.btn_ok);
            ImageView close = (ImageView) v.findViewById(R.id.iv_close);
            String companycn = proDataBean.companycn;
            tile.setText(companycn);
            GlideImgManager.loadImage(context, proDataBean.pic, pic);
            package_.setText(proDataBean.title);
            price.setText(StringHandler.format("x %s",proDataBean.num));
            String txt = StringHandler.format("请%s输入核销密码",companycn);
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.BLACK);
            // The span starts at index 1 and covers companycn.length() characters. It lines up
            // with the name only if the formatted text places the name right after the first
            // character. For a 4-character name, it covers indexes 1 to 4.
            builder.setSpan(redSpan, 1, companycn.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tips.setText(builder);

            pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击弹出软键盘
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //设置光标可用, 显示软键盘
                        pwd.setCursorVisible(true);
                    }
                    // Returning false lets the EditText still handle the touch, so focus and the
                    // soft keyboard work as usual.
                    return false;
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_ok:
                            // The trimmed password is stored in a field before the request,
                            // because queryOrderVerification reads mPassword and does not take it
                            // as an argument.
                            mPassword = pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(mPassword)) {
                                ToastMgr.builder.display("请输入数字密码");
                                return;
                            }
                            // view is the one passed to verifyShop. It is hidden only after a
                            // successful verification.
                            queryOrderVerification(popupWindow, view);
                            break;
                        default:
                            //隐藏键盘
                            SystemHelper.hideSoftKeyboard(v);
                            popupWindow.dismiss();
                            break;
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏键盘
                    SystemHelper.hideSoftKeyboard(v);
                    popupWindow.dismiss();
                }
            });
            // The back key closes the popup while it is showing. Returning true consumes the key
            // so it does not also reach the Activity.
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            //设置可以获取焦点
            popupWindow.setFocusable(true);
            // 设置点击窗口外边窗口消失 背景色
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // With clipping off, the popup may extend beyond the screen bounds.
            popupWindow.setClippingEnabled(false);
            // The popup is centred over the Activity's decor view. This cast is why context must
            // be an Activity here.
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * 查询核销码
     */
    private void queryOrderVerification(PopupWindow popupWindow, View view) {
        // This sends the order id and password stored by verifyShop. Success needs both a
        // successful response and PsReturn 1, which hides the given view and closes the popup. An
        // unsuccessful response goes to StatusHandler, and a successful one with another PsReturn
        // leaves the popup open with a message.
        HuiApplication huiApp = HuiApplication.getInstance();
        // onError only logs and shows a retry message, and the popup stays open.
        Observer<OrderVerificationRespBean> observer = new Observer<OrderVerificationRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
                ToastMgr.builder.display("请稍后重试");
            }

            @Override
            public void onNext(OrderVerificationRespBean respBean) {
                Log.e(respBean);
                // A null response counts as unsuccessful and is also passed to StatusHandler.
                if (respBean != null && respBean.isSuccessful()) {
                    OrderVerificationDataBean data = respBean.data;
                    if (data != null && 1 == data.PsReturn) {
                        ToastMgr.builder.display("核销成功!");
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    } else {
                        ToastMgr.builder.display("核销失败");
                    }
                } else {
                    StatusHandler.statusCodeHandler(context, respBean);
                }
            }
        };
        // getUserId_2, getzUserId and getTocken are read from HuiApplication when the request is
        // made, not when the popup opened.
        ApiService.queryOrderVerification(observer, huiApp.getUserId_2(), huiApp.getzUserId(), huiApp.getTocken(), mOrderId, mPassword);
    }
    /**
     * Callbacks for the actions that Hui and JD rows hand back to the host. Plain rows use
     * onItemClickListenter instead.
     */
    public interface OnListener {
        void cancelOrder(String orderId);//取消订单

        void payOrder(String orderId,int type,String price,String past_time);//立即付款 多合一

        void payOrder4Hui(String orderId,String price,String past_time,String WeChat,String Ali);//立即支付 hui

        void againBuy(String orderId);//再次购买

        void queryTrack(String orderId);//查询物流

        void makePic(String orderId);//发表评价 or 查看晒单
    }

    public void setOListener(OnListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
