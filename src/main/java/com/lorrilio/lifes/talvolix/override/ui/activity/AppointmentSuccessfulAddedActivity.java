/*
 * Shows the result screen after a car-wash booking or order is placed, fetches that order, and
 * lets the user pick extra services to add. A static launcher passes id, smallId, type and from as
 * extras. init reads them, styles the title bar, sets up the service list, and sends one of two
 * queries chosen by from (0 for a booking, 1 for an order). The query result fills either the
 * booking block or the order info block and appends the order's services to the list. Toggling an
 * item recomputes the total and enables the order button, which opens the payment screen with the
 * selected ids; an OK result from that screen closes this one too.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ServicesBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarOrderBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WashCarOrderRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarAddedAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 预约完成增项
 */
public class AppointmentSuccessfulAddedActivity extends BaseActivity {
    /**
     * Assigned by the view binder by id, and nulled again on unbind.
     */
    MultipleTitleBar mtb_title;
    TextView         title_middle_name;
    TextView         title_right_name;
    Button           btn_added;
    AppCompatTextView tvName;
    AppCompatTextView tvTime;
    RecyclerView     rvAdded;

    LinearLayout ll_order_info;

    LinearLayout ll_order_info_speed;
    AppCompatTextView tv_name_speed;
    AppCompatTextView tv_time_speed;

    AppCompatTextView  tv_number;
    AppCompatTextView  tv_counter;
    AppCompatTextView  tv_total;
    AppCompatTextView  tv_tip;

    /**
     * Backing list shared with mAdapter; toggles and price calculation read and change it in
     * place, so it must stay the same instance.
     */
    private List<ServicesBean>   mList = new ArrayList<>();
    private CarAddedAdapter      mAdapter;
    /**
     * Both are derived by calcPrice from the selected items; mSelected is true when at least one
     * item is selected.
     */
    private double               mTotalPrice;
    private boolean              mSelected;
    private String               mId;
    private String               mSmallId;
    /**
     * The order returned by the query; it is forwarded to the payment screen as the "data" extra.
     */
    private WashCarOrderBean     mBean;
    private int                  mType;
    /**
     * 0 for a booking and 1 for an order; it picks the title, the query and the info block shown,
     * and it is forwarded to the payment screen.
     */
    private int mFrom;

    /**
     * Launches in booking mode (from 0).
     */
    public static void startActivity(String id, String smallId, int type) {
        startActivity(id, smallId, type, 0);
    }


    /**
     * Does nothing when id is empty. It starts from the application context, which is not an
     * activity, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void startActivity(String id, String smallId, int type,int from) {
        if (!StringHandler.isEmpty(id)) {
            Context          context = HuiApplication.getInstance();
            Intent           intent  = new Intent(context, AppointmentSuccessfulAddedActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("smallId", smallId);
            intent.putExtra("type", type);
            intent.putExtra("from", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_appointment_successful_added;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mId = IntentHelper.getValue(intent, "id");
        // type and from default to 0 when absent.
        mType = IntentHelper.getValue(intent, "type", 0);
        mFrom = IntentHelper.getValue(intent, "from", 0);
        mSmallId = IntentHelper.getValue(intent, "smallId");

        setStatusColor("#FFFFFF");
        mtb_title.setBackgroundColor(Color.WHITE);
        mtb_title.setLeftInvisibleImage().setRightText("完成")
                 .setTitle(mFrom == 0 ? "预约完成" : "下单成功");
        title_right_name.setTextColor(getResources().getColor(R.color.orange));
        title_middle_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                      getResources().getDimension(R.dimen.sp_17));
        title_middle_name.setTextColor(getResources().getColor(R.color.black));
        title_middle_name.getPaint().setFakeBoldText(true);
        // Starts disabled because nothing is selected yet; calcPrice enables or disables it
        // afterwards.
        btn_added.setClickable(false);

        rvAdded.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list scroll with its parent instead of on its own.
        rvAdded.setNestedScrollingEnabled(false);
        mAdapter = new CarAddedAdapter(R.layout.item_appointment_car_added, mList);
        rvAdded.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the list. The toggle flips the item's selected
                // flag, redraws all rows, then recomputes the total and the button state.
                if (position < mList.size()) {
                    mList.get(position).selected = !mList.get(position).selected;
                    mAdapter.notifyDataSetChanged();
                    calcPrice();
                }
            }
        });

        // The dialog is dismissed by the query's onCompleted or onError; for a from value other
        // than 0 or 1, no query is sent.
        showDialog();
        queryWashCarOrder();
    }

    /**
     * Sends the booking query for from 0 (with smallId) or the order query for from 1 (without
     * it); both observers handle results the same way.
     */
    private void queryWashCarOrder() {
        if(mFrom == 0){
            ApiService.queryWashCarOrderinfo(new Observer<WashCarOrderRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    Log.e(e.toString());
                    showToast("查询订单失败，请稍后重试");
                }

                @Override
                public void onNext(WashCarOrderRespBean respBean) {
                    // The data is used only when the status handler returns false for the
                    // response, and only if data is non-null.
                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                        mBean = respBean.data;
                        if (mBean != null) {
                            refreshData(mBean);
                        }
                    }
                }
            }, mId, mSmallId, mType);

        }else if(1 == mFrom){
            ApiService.queryWashCarSpeedOrderinfo(new Observer<WashCarOrderRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    Log.e(e.toString());
                    showToast("查询订单失败，请稍后重试");
                }

                @Override
                public void onNext(WashCarOrderRespBean respBean) {
                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                        mBean = respBean.data;
                        if (mBean != null) {
                            refreshData(mBean);
                        }
                    }
                }
            },mId,mType);
        }
    }

    /**
     * Rebuilds the total from scratch on every toggle by parsing each selected price string. For
     * example, selected prices "30" and "15.5" give 45.5, which is shown as "45.50" after rounding
     * half up to two places. With nothing selected, the button is disabled and grey.
     */
    private void calcPrice() {
        mTotalPrice = 0;
        mSelected = false;
        for (ServicesBean bean : mList) {
            if (bean.selected) {
                mSelected = true;
                mTotalPrice += Double.parseDouble(bean.price);
            }
        }
        if (mSelected) {
            btn_added.setClickable(true);
            btn_added.setBackgroundResource(R.drawable.shape_solid_orange);
            btn_added.setText(StringHandler.format("立即下单 （¥%s）",
                    BigDecimal.valueOf(mTotalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        } else {
            btn_added.setClickable(false);
            btn_added.setBackgroundResource(R.drawable.shape_solid_grey);
            btn_added.setText("选择服务");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_name:
                finish();
                break;
            case R.id.btn_added:
                // Builds the selection as id*1 entries joined by commas. For example, ids 12 and
                // 34 give "12*1,34*1,", and dropping the trailing comma leaves "12*1,34*1".
                if (mList != null) {
                    StringBuilder builder = new StringBuilder();
                    for (ServicesBean bean : mList) {
                        if (bean.selected) {
                            builder.append(bean.id + "*1,");
                        }
                    }
                    builder.deleteCharAt(builder.length() - 1);

                    Intent intent = new Intent(this, PayCarAddedActivity.class);
                    intent.putExtra("addedId", builder.toString());
                    intent.putExtra("id", mId);
                    intent.putExtra("smallId", mSmallId);
                    intent.putExtra("data", mBean);
                    intent.putExtra("from", mFrom);
                    // Request code 17 is matched in onActivityResult.
                    startActivityForResult(intent, 17);
                }
                break;
        }
    }

    private void refreshData(WashCarOrderBean bean) {
        // from 0 fills the booking block and from 1 fills the order block; the other block is
        // hidden.
        if(mFrom == 0){
            tvName.setText(
                    buildName(StringHandler.format("您已经成功预约在【%s】网点洗车", bean.shopsname)));
            tvTime.setText(
                    buildContent(StringHandler.format("预约时间为：%s", bean.wash_date + " " + bean.time_interval)));
            ll_order_info.setVisibility(View.VISIBLE);
            ll_order_info_speed.setVisibility(View.GONE);
        }else if(1 == mFrom){
            tv_name_speed.setText(buildContent(StringHandler.format("服务网点：%s",bean.shopsname)));

            tv_time_speed.setText(buildContent(StringHandler.format("下单时间：%s",bean.wash_date + " " + bean.time_interval)));
            tv_number.setText(StringHandler.format("爱车信息：%s",bean.car_number));

            tv_counter.setText(StringHandler.format("使用次数：%s","-1"));
            tv_total.setText(StringHandler.format("剩余次数：%s",bean.total_times));

            tv_tip.setText("注：洗车时间请向店铺服务人员提供订单凭证");

            ll_order_info.setVisibility(View.GONE);
            ll_order_info_speed.setVisibility(View.VISIBLE);

        }

        // Services are appended and do not replace existing entries; a null or empty list leaves
        // the list untouched.
        if (bean.services != null && bean.services.size() > 0) {
            mList.addAll(bean.services);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bolds the bracketed shop name. The pattern is greedy, so the span runs from the first
     * opening bracket to the last closing one; for example, "...在【A】网点洗车" bolds "【A】" with its
     * brackets. An empty input returns an empty builder.
     */
    private Spannable buildName(String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringHandler.isEmpty(string)) {
            builder.append(string);
            Pattern pattern = Pattern.compile("\\[.*]|【.*】");
            Matcher matcher = pattern.matcher(string);
            if (matcher.find()) {
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                                matcher.start(),
                                matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Colours everything after the first separator orange and leaves the label plain; the
     * character class matches an ASCII colon, a full-width colon or a vertical bar. For example,
     * "服务网点：X" colours only "X". Without a separator, the text stays unstyled.
     */
    private Spannable buildContent(String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringHandler.isEmpty(string)) {
            builder.append(string);
            Pattern pattern = Pattern.compile("[:|：]");
            Matcher matcher = pattern.matcher(string);
            if (matcher.find()) {
                builder.setSpan(new ForegroundColorSpan(mContext.getResources()
                                                                .getColor(R.color.orange)),
                                matcher.start() + 1,
                                builder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen as well once payment returns OK for request 17; any other result
        // leaves it open.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
