/*
 * Shows the details of one paid order, given its id. startActivity launches the screen from the
 * application context and passes the order id as an extra. init reads that id, sets up the header
 * and calls queryOrderDetail, which sends the stored user ids, token and order id to ApiService. A
 * successful response reaches handlerOrder, which fills the text views and shows or hides the
 * optional amount rows. A failed request hides the detail container and shows dl_handler instead.
 * The view fields are assigned by the companion binder, so they must be bound before init runs.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class OrderDetail4PayActivity extends BaseActivity {

    /**
     * These fields are not private because the binder in the same package assigns them directly.
     */
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    View rl_one_container;
    View dl_handler;
    TextView tv1_two;


    TextView tv_discount;//减免映射
    TextView tv_describe;//立减映射
    public ImageView mStoreImg;//小圆图标
    TextView tv_one;//订单号
    TextView tv_two;//支付时间
    TextView tv_thr;//支付方式
    TextView tv_fou;//总金额
    RelativeLayout rlFive;//超出金额
    TextView tv_fiv;
    TextView tv_six;//折扣金额
    RelativeLayout rlSeven;//立减
    TextView tv_sev;
    RelativeLayout rlEight;//商家优惠券
    TextView tv_eight;
    RelativeLayout rlNine;//Hui卡抵扣
    TextView tv_nine;
    RelativeLayout rlTen;//站内余额
    TextView tv_ten;

    TextView tvStore;//商家名称
    TextView tvPrice;//实付
    TextView tvPriceBefore;//应付

    /**
     * Read from the intent in init and sent with the query; it is null if the extra was never set.
     */
    private String mOrderId;

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_for_pay_layout;
    }


    /**
     * Uses the application context so any caller can open the screen without holding an activity;
     * starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(String order_id) {
        Context nowContext = HuiApplication.getInstance();
        Intent intent = new Intent(nowContext, OrderDetail4PayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", order_id);
        nowContext.startActivity(intent);
    }

    @Override
    public void init() {

        setStatusColor("#FFFFFF");
        // Must be read before queryOrderDetail, which sends this id with the request.
        mOrderId = getIntent().getStringExtra("order_id");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("订单详情");
        queryOrderDetail();
    }

    /**
     * Only the back image is wired to this handler, and it closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tab_image_back) {//返回
            finish();
        }
    }

    /**
     * The analytics pause call pairs with the resume call in onResume to bound the time on this
     * screen.
     */
    protected void onPause() {
        super.onPause();
        //结束友盟
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        //开始友盟
        MobclickAgent.onResume(this);

    }

    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Fills the detail view from a response; a null bean shows the error view instead.
     */
    private void handlerOrder(OrderDetailRespBean bean) {
        if (null == bean) {
            rl_one_container.setVisibility(View.GONE);
            dl_handler.setVisibility(View.VISIBLE);

        } else {
            // bean.data and its OrderData must both be non-null here.
            OrderDetailBean orderDetailBean = bean.data.OrderData;
            tvStore.setText(orderDetailBean.store_name);
            String str = "HUI卡折扣买单";
            tv1_two.setText(str);
            tv_describe.setText(orderDetailBean.describe);//立减映射
            // An empty discount or exactly "10" hides the label; any other value, e.g. "8.5", is
            // shown as "8.5折".
            if (TextUtils.isEmpty(orderDetailBean.discount) || TextUtils.equals(orderDetailBean.discount, "10")) {//减免映射
                tv_discount.setVisibility(View.GONE);
            } else {
                tv_discount.setText(orderDetailBean.discount + "折");
            }
            try {
                // The amount paid is shiji_money plus use_balance, e.g. 45.5 + 4.5 = 50.0. A null
                // or empty use_balance counts as zero. Otherwise, if a value is null or not numeric,
                // parsing throws, the error is only logged, and tvPrice keeps its previous text.
                double price2 = Double.parseDouble(orderDetailBean.shiji_money) + (TextUtils.isEmpty(orderDetailBean.use_balance) ? 0 : Double.parseDouble(orderDetailBean.use_balance));
                tvPrice.setText(StringHandler.format("¥%s",StringHandler.defVal(price2,"0.00")));//实付
            } catch (Exception e) {
                Log.e(e);
            }
            tvPriceBefore.setText(StringHandler.format("¥%s",StringHandler.defVal(orderDetailBean.total_money,"0.00")));//应付
            // The next line sets the final flags, strike-through plus anti-aliasing, so the
            // original price appears crossed out.
            tvPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //圆形图标
            GlideImgManager.loadImage(mContext, orderDetailBean.store_pic, mStoreImg);//小圆图标
            tv_one.setText(orderDetailBean.orderId);
            tv_two.setText(orderDetailBean.order_time);
            tv_thr.setText(orderDetailBean.payment_id);
            tv_fou.setText(StringHandler.format("¥%s",StringHandler.defVal(orderDetailBean.total_money,"0.00")));
            // Each optional row follows the same rule: its amount is shown only when it parses to
            // a positive number, and zero or negative hides the row.
            double out_money = NumberHelper.getZDouble(orderDetailBean.out_money);
            if (out_money <= 0) {
                rlFive.setVisibility(View.GONE);
            } else {
                tv_fiv.setText(StringHandler.format("¥%s",StringHandler.defVal(orderDetailBean.out_money,"0.00")));
                rlFive.setVisibility(View.VISIBLE);
            }
            try {
                // The paid amount is styled by builderPrice; if parsing fails the error is logged
                // and tv_six keeps its old text.
                double price = Double.parseDouble(StringHandler.defVal(orderDetailBean.shiji_money,"0.00"));
                tv_six.setText(builderPrice(price));
            } catch (Exception e) {
                Log.e(e.toString());
            }
            // Shared by the four deduction rows, which show their amounts with a leading minus
            // sign.
            String format1 = "-¥%s";
            double lijian_money = NumberHelper.getZDouble(orderDetailBean.lijian_money);
            if (lijian_money <= 0) {
                rlSeven.setVisibility(View.GONE);
            } else {
                tv_sev.setText(StringHandler.format(format1,StringHandler.defVal(orderDetailBean.lijian_money,"0.00")));
                rlSeven.setVisibility(View.VISIBLE);
            }

            double shen = NumberHelper.getZDouble(orderDetailBean.sheng);
            if (shen <= 0) {
                rlEight.setVisibility(View.GONE);
            } else {
                tv_eight.setText(StringHandler.format(format1,StringHandler.defVal(orderDetailBean.sheng,"0.00")));
                rlEight.setVisibility(View.VISIBLE);
            }

            double coupon_money = NumberHelper.getZDouble(orderDetailBean.coupon_money);
            if (coupon_money <= 0) {
                rlNine.setVisibility(View.GONE);
            } else {
                tv_nine.setText(StringHandler.format(format1,StringHandler.defVal(orderDetailBean.coupon_money,"0.00")));
                rlNine.setVisibility(View.VISIBLE);
            }

            // use_balance also feeds the paid total above, so a positive balance both raises
            // tvPrice and shows this row.
            double use_balance = NumberHelper.getZDouble(orderDetailBean.use_balance);
            if (use_balance <= 0) {
                rlTen.setVisibility(View.GONE);
            } else {
                tv_ten.setText(StringHandler.format(format1,StringHandler.defVal(orderDetailBean.use_balance,"0.00")));
                rlTen.setVisibility(View.VISIBLE);
            }

            // The container is revealed only after every field has been filled.
            rl_one_container.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Formats to two decimals with a "¥ " prefix and enlarges the first digit run: 45.5 becomes "¥
     * 45.50", and the span covers "45" at 1.5 times size in bold, leaving ".50" plain.
     */
    private Spannable builderPrice(double str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(str)));
        // The pattern matches only digits, so the first match is the whole-number part; the
        // currency sign, space and decimal point are not matched.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(spannableStringBuilder);

        // enlarge and bold the integer part of the price
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }


    /**
     * Reads the user ids and token from the application each time, and the Observer decides which
     * view is shown.
     */
    private void queryOrderDetail() {
        HuiApplication application = HuiApplication.getInstance();
        ApiService.queryOrderDetail(new Observer<OrderDetailRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error hides the details and shows dl_handler.
                rl_one_container.setVisibility(View.GONE);
                dl_handler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(OrderDetailRespBean orderDetailRespBean) {
                Log.e(orderDetailRespBean);
                // A null or unsuccessful response is passed to StatusHandler and handlerOrder is
                // not called, so the view stays as it was.
                if (orderDetailRespBean == null || !orderDetailRespBean.isSuccessful()) {
                    StatusHandler.statusCodeHandler(mContext, orderDetailRespBean);
                } else {
                    handlerOrder(orderDetailRespBean);
                }
            }
        }, application.getUserId_2(), application.getzUserId(), application.getTocken(), mOrderId);
    }

}
