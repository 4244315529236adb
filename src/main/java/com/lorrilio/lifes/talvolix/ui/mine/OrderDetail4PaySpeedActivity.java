/*
 * Shows the details of one paid order: a header, the store, a list of ordered items and several
 * money and order fields. The caller passes an order id through startActivity; init reads that id,
 * prepares the header and the item list, then asks ApiService for the order. The response observer
 * appends the item beans to mDinnerInfoBeans, which the adapter built in initSpeed reads for its
 * count and rows. The observer then hands the order to handlerOrder to fill the text views. A
 * failed request hides the content container and shows dl_handler instead.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.DinnerInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class OrderDetail4PaySpeedActivity extends BaseActivity {

    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.rl_one_container)
    View rl_one_container;
    @BindView(R.id.dl_handler)
    View dl_handler;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.rv_shop_speed)
    ScrollRecyclerView rvSpeed;
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    /**
     * Set from the "order_id" extra in init and sent with the detail request; it is null if the
     * extra is absent.
     */
    private String mOrderId;

    /**
     * Shared by the observer, which appends to it, and by the adapter, which reads its size and
     * items, so the adapter must be notified after each change.
     */
    private final List<DinnerInfoBean> mDinnerInfoBeans = new ArrayList<>();

    /**
     * Built in initSpeed and used by onNext, so initSpeed must run before the request is sent.
     */
    private RecyclerAdapter mRecyclerAdapter;

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mOrderId = getIntent().getStringExtra("order_id");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("订单详情");
        // initSpeed must come before queryOrderDetail, because the response handler calls
        // notifyDataSetChanged on the adapter that initSpeed creates.
        initSpeed();
        queryOrderDetail();

    }

    /**
     * The view binder wraps this in a debouncing listener on the back arrow, so finish is not
     * triggered twice by a double tap.
     */
    @OnClick({R.id.tab_image_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_image_back) {
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the analytics agent is told when this screen
        // leaves and enters view.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_for_payspeed_layout;
    }

    /**
     * Bound to the store-name view; handlerOrder writes store_name into it.
     */
    @BindView(R.id.tv_store_name)
    TextView tv1_two;
    @BindView(R.id.msg_right_one)
    TextView tv_one;
    @BindView(R.id.msg_right_two)
    TextView tv_two;
    @BindView(R.id.msg_right_thr)
    TextView tv_thr;
    @BindView(R.id.msg_right_fou)
    TextView tv_fou;
    @BindView(R.id.msg_right_fiv)
    TextView tv_fiv;
    @BindView(R.id.msg_right_six)
    TextView tv_six;
    @BindView(R.id.msg_right_sev)
    TextView tv_sev;
    @BindView(R.id.msg_right_eight)
    TextView tv_eight;
    @BindView(R.id.msg_right_ten)
    TextView tv_ten;

    @BindView(R.id.storeImg)
    public ImageView mStoreImg;
    /**
     * Fills the store, summary and money views from a response. In the non-null branch, data and
     * its OrderData must be present, or the field reads throw.
     */
    private void handlerOrder(OrderDetailRespBean orderDetailRespBean) {
        if (orderDetailRespBean != null) {
            OrderDetailBean orderDetailData = orderDetailRespBean.data.OrderData;
            tv1_two.setText(orderDetailData.store_name);
            tv_describe.setText(orderDetailData.describe);
            // With an empty combined price the total line is hidden, rather than showing "¥ 0.00".
            if (!TextUtils.isEmpty(orderDetailData.heji_price)) {
                totalPrice.setText(builderTotalPrice(orderDetailData.heji_price));
            } else {
                totalPrice.setVisibility(View.GONE);
            }
            GlideImgManager.loadCircleImage(mContext, orderDetailData.store_pic, mStoreImg);
            tv_one.setText(orderDetailData.orderId);
            tv_two.setText(orderDetailData.order_time);
            tv_thr.setText(orderDetailData.payment_id);
            // A missing total falls back to "0.00" through defVal, giving "¥0.00", with no space
            // after the sign, unlike builderPrice.
            tv_fou.setText(StringHandler.format("¥%s", StringHandler.defVal(orderDetailData.total_money, "0.00")));
            tv_fiv.setText(orderDetailData.num);

            // The paid amount is parsed so builderPrice can style it; a non-numeric value is
            // logged, and tv_six keeps whatever text it already had.
            try {
                String shiji_money = StringHandler.defVal(orderDetailData.shiji_money, "0.00");
                double v = Double.parseDouble(shiji_money);
                tv_six.setText(builderPrice(v));
            } catch (Exception e) {
                Log.e(e.toString());

            }
            // The discount and the used balance are shown as deductions; for example, a
            // lijian_money of "5" becomes "-5元".
            tv_sev.setText(StringHandler.format("-%s元", StringHandler.defVal(orderDetailData.lijian_money, "0.00")));
            tv_ten.setText(StringHandler.format("-%s元", StringHandler.defVal(orderDetailData.use_balance, "0.00")));
            // The container is revealed only after every field above has been filled.
            rl_one_container.setVisibility(View.VISIBLE);
        } else {
            rl_one_container.setVisibility(View.GONE);
            dl_handler.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the combined price as a dark grey styled amount after a label; an unparseable total
     * leaves s at 0, which gives "¥ 0.00".
     */
    private Spannable builderTotalPrice(String total) {
        double s = 0;
        try {
            s = Double.parseDouble(total);
        } catch (Exception ignored) {

        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(builderPrice(s));
        spannableString.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The label is inserted after the colour span is set. Because the span is exclusive at its
        // start, text inserted at position 0 falls outside it, so only the amount is grey. For
        // "12.5" the result is the label followed by "¥ 12.50", with "12" large and bold.
        spannableString.insert(0, "合计：");

        return spannableString;
    }

    /**
     * Formats an amount as the currency sign, a space and two decimals, then enlarges and bolds
     * the first run of digits. For 12.5 the text is "¥ 12.50"; \d+ first matches "12" at positions
     * 2 to 4, so ".50" keeps the normal size.
     */
    private Spannable builderPrice(double total) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(total)));
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(spannableString);
        if (m.find()) {
            int start = m.start();
            int end = m.end();
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }

    /**
     * Starts the screen from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; Android requires that flag when an activity is launched
     * from a non-activity context.
     */
    public static void startActivity(String orderId) {
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, OrderDetail4PaySpeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


    //查询订单详情
    private void queryOrderDetail() {
        HuiApplication application = HuiApplication.getInstance();
        // onCompleted does nothing; only onNext and onError change the screen.
        Observer<OrderDetailRespBean> observer = new Observer<OrderDetailRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                rl_one_container.setVisibility(View.GONE);
                dl_handler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(OrderDetailRespBean orderDetailRespBean) {
                Log.e(orderDetailRespBean);

                // A null or unsuccessful response goes to StatusHandler instead of being
                // displayed.
                if (orderDetailRespBean != null && orderDetailRespBean.isSuccessful()) {
                    List<DinnerInfoBean> billProInfos = orderDetailRespBean.data.OrderData.billProInfo;
                    if (billProInfos != null && billProInfos.size() > 0) {
                        // Items are appended, not replaced, and every row is redrawn because the
                        // list the adapter reads has grown.
                        mDinnerInfoBeans.addAll(billProInfos);
                        mRecyclerAdapter.notifyDataSetChanged();
                    }

                    handlerOrder(orderDetailRespBean);


                } else {
                    StatusHandler.statusCodeHandler(mContext, orderDetailRespBean);
                }
            }
        };

        // The request carries the user ids and token held by the application, plus the order id
        // read in init.
        ApiService.queryOrderDetail(observer, application.getUserId_2(), application.getzUserId(), application.getTocken(), mOrderId);

    }

    /**
     * Sets up the item list with a vertical LinearLayoutManager and an adapter whose count and
     * rows come straight from mDinnerInfoBeans.
     */
    private void initSpeed() {
        rvSpeed.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new RecyclerAdapter(mContext) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_payspeed_item, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof Holder) {
                    ((Holder) holder).update(mDinnerInfoBeans, position);
                }
            }

            @Override
            public int getItemCount() {
                return mDinnerInfoBeans.size();
            }

            class Holder extends RecyclerHolder {

                private TextView tv_name;
                private TextView tv_num;
                private TextView tv_price;
                private TextView tv_red;
                private TextView tv_total;

                public Holder(View itemView) {
                    super(itemView);
                    tv_name = itemView.findViewById(R.id.tv_name);
                    tv_num = itemView.findViewById(R.id.tv_num);
                    tv_price = itemView.findViewById(R.id.tv_price);
                    tv_red = itemView.findViewById(R.id.tv_red);
                    tv_total = itemView.findViewById(R.id.tv_total);
                }

                @Override
                public BaseBean update(Collection collection, int index) {
                    // The collection argument is not read; the row is taken from mDinnerInfoBeans
                    // by index, the same list that onBindViewHolder passes in.
                    DinnerInfoBean dinnerInfoBean = mDinnerInfoBeans.get(index);
                    tv_name.setText(dinnerInfoBean.title);
                    tv_num.setText(StringHandler.format("x %s", dinnerInfoBean.num));
                    tv_price.setText(StringHandler.format("¥ %s", dinnerInfoBean.price));

                    // Visibility is set on both branches because rows are recycled: a row without
                    // a red packet must hide a view that an earlier item may have shown.
                    if (TextUtils.isEmpty(dinnerInfoBean.red_price)) {
                        tv_red.setVisibility(View.GONE);
                    } else {
                        tv_red.setVisibility(View.VISIBLE);
                        tv_red.setText(StringHandler.format("红包-¥%s", dinnerInfoBean.red_price));
                    }
                    tv_total.setText(StringHandler.format("¥%s", dinnerInfoBean.total_price));

                    return dinnerInfoBean;
                }
            }
        };

        rvSpeed.setAdapter(mRecyclerAdapter);
    }

}
