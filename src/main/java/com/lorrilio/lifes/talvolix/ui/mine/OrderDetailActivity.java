/*
 * Shows the details of one order. init reads the order id and an optional order type from the
 * launching Intent, sets up the header and the item list, then requests the order from ApiService.
 * On a successful response, the DinnerInfo items are appended to mDinnerInfoBeans and shown
 * through the RecyclerView adapter. handlerOrder then fills the fixed rows, choosing blocks by the
 * server's order type, the intent's order type (6 has its own item, dispatch and store-phone
 * layout) and orderTypeNumber 18. onClick handles the back arrow, hexiaobtn and iv_go, the latter
 * two using mTel and mOrderData stored by handlerOrder.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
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
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * These view fields are package-private and unannotated. OrderDetailActivity$$ViewBinder
     * assigns each one from the layout and sets it back to null on unbind, so they are null before
     * binding and after it.
     */
    View vStatus;
    ImageView tabImageBack;
    TextView tabText;
    ImageView ivLeftTop;
    TextView tabNext;
    ImageView ivRightTop;
    RelativeLayout bgRel;
    View lineView;
    TextView payStatusTv;
    TextView waitStoreHeTv;
    RelativeLayout topBg;
    TextView storeNameTv;
    ScrollRecyclerView rvSale;
    TextView totalPrice;
    RelativeLayout rllTotalContainer;
    TextView infoLeftOne;
    TextView infoRightOne;
    LinearLayout rllInfoOneContainer;

    TextView infoLeftTwo;
    TextView infoRightTwo;
    LinearLayout rllInfoTwoContainer;
    TextView infoLeftThree;
    TextView infoRightThree;
    LinearLayout rllInfoThreeContainer;
    TextView msgOne;
    TextView msgRightOne;
    TextView msgLeftOne;
    RelativeLayout rllOneContainer;
    TextView msgRightTwo;
    TextView msgLeftTwo;
    RelativeLayout rllTwoContainer;
    TextView msgRightThr;
    TextView msgLeftThr;
    RelativeLayout rllThreeContainer;
    TextView msgRightFou;
    TextView msgLeftFou;
    RelativeLayout rllFourContainer;
    TextView msgRightFiv;
    TextView msgLeftFiv;
    RelativeLayout rllFiveContainer;
    TextView msgRightSix;
    TextView msgLeftSix;
    RelativeLayout rllSixContainer;
    TextView msgRightSev;
    TextView msgLeftSev;
    RelativeLayout rllSevenContainer;
    RelativeLayout rllEleContainer;
    TextView msgRightEig;
    TextView msgLeftEig;
    RelativeLayout rllEightContainer;
    TextView msgRightNin;
    TextView msgLeftNin;
    RelativeLayout rllNineContainer;
    TextView msgRightTen;
    TextView msgRightEle;
    TextView msgLeftTen;
    RelativeLayout rllTenContainer;
    TextView msgRightTon;
    TextView msgLeftTon;
    RelativeLayout rllToneContainer;
    Button hexiaobtn;
    Button refunbtn;
    DefaultLayout dlHandler;
    ScrollView sc;
    RelativeLayout orderDetailsLayout;

    /**
     * Item rows for rvSale. The adapter reads size and elements straight from this list, so it
     * should change only together with notifyDataSetChanged, as queryOrderDetail does. It is final
     * so the adapter never sees a different list.
     */
    private final List<DinnerInfoBean> mDinnerInfoBeans = new ArrayList<>();
    /**
     * Read from the "order_id" extra in init and sent with the detail request.
     */
    private String mOrderId;
    /**
     * Comes from the "order_type" extra and is 0 when absent. The value 6 selects the alternate
     * item layout, the dispatch block and the store-phone button. It is separate from the server's
     * OrderData.type, which handlerOrder checks.
     */
    private int mOrderType;
    /**
     * Set by handlerOrder from the response and null until then, which is why the iv_go click
     * checks it.
     */
    private OrderDetailBean mOrderData;
    private RecyclerAdapter mRecyclerAdapter;
    RelativeLayout rllTwlContainer;
    TextView msgRightTwl;
    View rllThlContainer;
    TextView msgRightThl;


    View ll_one_container;
    View ll_two_container;
    TextView info_right_five;
    TextView tv_address;
    TextView tv_name;
    TextView info_right_six;


    ImageView iv_dispatch;
    TextView info_left_five;
    TextView tv_dispatch_time;
    LinearLayout ll_dispatch_time;
    TextView msg_two;
    ImageView iv_location;
    ImageView iv_go;
    View v_divider;


    /**
     * Store phone copied from store_tel by handlerOrder for type 6 orders; the hexiaobtn click
     * dials it.
     */
    private String mTel;


    /**
     * Uses the bound view fields, so the binder must have run first. initSale must come before
     * queryOrderDetail because the response handler calls mRecyclerAdapter.notifyDataSetChanged,
     * which needs the adapter to exist.
     */
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mOrderId = getIntent().getStringExtra("order_id");
        // The one-argument startActivity sends no "order_type", so those launches get 0 and follow
        // the non-6 paths.
        mOrderType = getIntent().getIntExtra("order_type", 0);
        bgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tabImageBack.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        tabText.setText("订单详情");
        initSale();
        queryOrderDetail();
    }

    /**
     * Builds the item adapter inline and keeps it in mRecyclerAdapter so the response handler can
     * refresh it.
     */
    private void initSale() {
        rvSale.setLayoutManager(new LinearLayoutManager(mContext));
        rvSale.setAdapter(mRecyclerAdapter =new RecyclerAdapter(mContext){
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(mContext).inflate(R.layout.order_detail_item,parent,false));
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
                // Only Holder instances are bound; the item is taken by position from
                // mDinnerInfoBeans.
                if (holder instanceof Holder) {
                    ((Holder) holder).update(mDinnerInfoBeans, position);
                }
            }

            @Override
            public int getItemCount() {
                return mDinnerInfoBeans.size();
            }


            /**
             * 外卖内餐条目
             */
            class Holder extends RecyclerHolder {
                private ImageView iv_left;
                private TextView tv_one,tv_one_two,tv_two,tv_two_one,tv_three,tv_four,tv_five,tv_red;
                private RelativeLayout rlPrice;

                /**
                 * Looks up every item subview once per holder, so update only sets images, text
                 * and visibility.
                 */
                public Holder(View itemView) {
                    super(itemView);
                    iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
                    tv_one = (TextView) itemView.findViewById(R.id.tv_one);
                    tv_one_two = (TextView) itemView.findViewById(R.id.tv_one_two);
                    tv_two = (TextView) itemView.findViewById(R.id.tv_two);
                    tv_two_one = (TextView) itemView.findViewById(R.id.tv_two_one);
                    tv_three = (TextView) itemView.findViewById(R.id.tv_three);
                    tv_four = (TextView) itemView.findViewById(R.id.tv_four);
                    tv_five = (TextView) itemView.findViewById(R.id.tv_five);
                    tv_red = (TextView) itemView.findViewById(R.id.tv_red);
                    rlPrice = (RelativeLayout) itemView.findViewById(R.id.rl_price);
                }

                /**
                 * Ignores the list argument and reads mDinnerInfoBeans at position. For order type
                 * 6, rlPrice is hidden with INVISIBLE so it keeps its space; the quantity, grey
                 * unit price, optional red_txt label and subtotal then use tv_one_two, tv_three,
                 * tv_red and tv_four. Otherwise tv_two, tv_two_one and tv_three carry price,
                 * quantity and subtotal; with num 2 the quantity text is "x 2".
                 */
                @Override
                public BaseBean update(Collection list, int position) {
                    DinnerInfoBean data = mDinnerInfoBeans.get(position);
                    imageLoader(iv_left,data.pic);
                    tv_one.setText(data.title);
                    // Shows the param text only when it is not the empty string.
                    if(!"".equals(data.param)){
                        tv_five.setVisibility(View.VISIBLE);
                        tv_five.setText(data.param);
                    }
                    if (6 == mOrderType) {
                        rlPrice.setVisibility(View.INVISIBLE);
                        tv_one_two.setVisibility(View.VISIBLE);
                        tv_one_two.setText(StringHandler.format("x %s", data.num));
                        tv_three.setText(StringHandler.format("¥ %s",data.price));
                        tv_three.setTextColor(getResources().getColor(R.color.grey));
                        if(TextUtils.isEmpty(data.red_txt)){
                            tv_red.setVisibility(View.GONE);
                        }else {
                            tv_red.setVisibility(View.VISIBLE);
                            tv_red.setText(data.red_txt);
                        }
                        tv_four.setVisibility(View.VISIBLE);
                        tv_four.setText(StringHandler.format("小计：¥%s", data.total_price));
                    }else {
                        tv_two.setText(StringHandler.format("¥ %s",data.price));
                        tv_two_one.setText(StringHandler.format("x %s", data.num));
                        tv_three.setText(StringHandler.format("小计：¥%s", data.total_price));
                    }

                    return data;
                }
            }
        });
    }

    /**
     * Single click handler that the binder wires to the back arrow, hexiaobtn, refunbtn and iv_go.
     * It dispatches on view id, and an id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.hexiaobtn:
                // hexiaobtn acts only for order type 6. With a non-empty mTel it requests the call
                // permission via performRequestPermissions and starts ACTION_CALL once granted;
                // denial or a missing number only shows a toast.
                if (6 == mOrderType) {
                    if(!TextUtils.isEmpty(mTel)){
                        performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + mTel));
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("已拒绝该权限");
                            }
                        });
                    }else {
                        showToast("未获取到联系方式");
                    }
                }
                break;
            case R.id.iv_go:
                // The map needs a network connection and the shop coordinates in mOrderData; if
                // either is missing, a toast is shown and nothing opens.
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                if (mOrderData == null || TextUtils.isEmpty(mOrderData.longitude) || TextUtils.isEmpty(mOrderData.latitude)) {
                    showToast("请稍后重试");
                    return;
                }
                double latitude = HuiApplication.getInstance().getLatitude();
                // Distance from the device position held by HuiApplication to the shop, passing
                // longitude then latitude for each point. The text is then cut to two decimals:
                // for "1523.7861", indexOf('.') is 4, so the end is 7 and the result is "1523.78".
                final String dist = String.valueOf(MapHelper.getDistance(HuiApplication.getInstance().getLongitude(), latitude, Double.parseDouble(mOrderData.longitude), Double.parseDouble(mOrderData.latitude)));
                // keep at most two decimal places
                String sdist = dist.substring(0, Math.min(dist.length(), dist.indexOf(".") + 3));
                // Values and keys are listed in matching order, pairing longitude with "lo",
                // latitude with "la", then address, shop name and the cut distance.
                toActivity(MapActivity.class, new String[]{mOrderData.longitude, mOrderData.latitude, mOrderData.shop_address, mOrderData.shop_name, sdist}, new String[]{"lo", "la", "add", "name", "distance"});
                break;
        }
    }

    /**
     * Pause and resume are forwarded to MobclickAgent so the analytics session follows this
     * screen.
     */
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills every fixed row from one successful response and records mOrderData for the map
     * button. The steps run in order: the server-type block first, then the order-type-6 block,
     * which overwrites tv_address and tv_name for pickup, then the orderTypeNumber 18 charges.
     */
    private void handlerOrder(OrderDetailRespBean data) {
        if (data == null) return;
        mOrderData = data.data.OrderData;
        OrderDetailBean o = mOrderData;
        // OrderState 4 and 2 each have their own status text; any other value gets the third.
        payStatusTv.setText(4 == data.data.OrderState ? "交易关闭" : 2 == data.data.OrderState ? "已付款" : "交易完成");
        waitStoreHeTv.setVisibility(View.GONE);
        storeNameTv.setText(o.store_name);
        // builderTotalPrice turns heji_price into the red total; an empty value hides the total
        // view instead.
        if (!TextUtils.isEmpty(o.heji_price)) {
            totalPrice.setText(builderTotalPrice(o.heji_price));
        } else {
            totalPrice.setVisibility(View.GONE);
        }
        // The server type picks the info block: 1 shows ll_one_container, 0 and 3 show
        // ll_two_container, and any other value hides both.
        if (1 == o.type) {
            infoRightOne.setText(o.store_method);
            if (!StringHandler.isEmpty(o.zhuohao))
                infoRightTwo.setText(StringHandler.format("%s号桌", o.zhuohao));
            infoRightThree.setText(replaceR(o.remarks));
            ll_two_container.setVisibility(View.GONE);
            ll_one_container.setVisibility(View.VISIBLE);
        } else if (0 == o.type || 3 == o.type) {
            info_right_five.setText(o.store_method);
            tv_address.setText(o.address);
            tv_name.setText(StringHandler.format("%s %s",o.name,o.tel));
            info_right_six.setText(replaceR(o.remarks));
            ll_one_container.setVisibility(View.GONE);
            ll_two_container.setVisibility(View.VISIBLE);

        }else {
            ll_one_container.setVisibility(View.GONE);
            ll_two_container.setVisibility(View.GONE);
        }
        msgRightOne.setText(o.orderId);
        msgRightTwo.setText(o.order_time);
        msgRightThr.setText(o.payment_id);
        msgRightFou.setText(o.zf_order_id);
        msgRightFiv.setText(o.zf_time);
        msgRightSix.setText(StringHandler.format("x %s", o.num));
        msgRightSev.setText(StringHandler.format("¥ %s", o.total_money));
        msgRightEig.setText(StringHandler.format("- ¥ %s元", o.use_balance));
        // "0.00" is given to StringHandler.defVal as the fallback for sheng; shiji_money is
        // handled the same way below before parsing.
        msgRightNin.setText(StringHandler.format("- ¥ %s元", StringHandler.defVal(o.sheng, "0.00")));
        // A shiji_money that does not parse as a double is logged, and msgRightTen keeps whatever
        // text it had.
        try {
            double price = Double.parseDouble(StringHandler.defVal(o.shiji_money, "0.00"));
            msgRightTen.setText(builderPrice(price));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // The discount row is shown only for a non-empty lijian_money other than the exact string
        // "0.00"; "5.00" gives "- ¥ 5.00元".
        if (!TextUtils.isEmpty(o.lijian_money) && !"0.00".equals(o.lijian_money)) {
            rllEleContainer.setVisibility(View.VISIBLE);
            msgRightEle.setText(StringHandler.format("- ¥ %s元", o.lijian_money));
        } else {
            rllEleContainer.setVisibility(View.GONE);
        }
        // hexiaobtn is hidden here for every order; only the type 6 block shows it again, and only
        // when store_tel is present.
        hexiaobtn.setVisibility(View.GONE);
        // The scroll content is made visible once the order data has been written.
        sc.setVisibility(View.VISIBLE);

        if (6 == mOrderType) {
            iv_dispatch.setVisibility(View.VISIBLE);
            info_left_five.setText("收货方式");
            // is_send 3 switches the block to pickup: the shop name and address replace the
            // address and name, and the location icon, divider and iv_go appear. Otherwise a
            // non-null peisong_money is shown as an added charge.
            if (3 == o.is_send) {//自提
                msg_two.setText("取货信息");
                tv_dispatch_time.setText(StringHandler.format("自提时间 ：%s", o.delivery_time));
                tv_address.setText(o.shop_name);
                tv_name.setText(o.shop_address);
                iv_location.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                iv_go.setVisibility(View.VISIBLE);
            }else {
                msg_two.setText("收货地址");
                tv_dispatch_time.setText(StringHandler.format("配送时间 ：%s", o.delivery_time));
                if (o.peisong_money != null) {
                    rllTwlContainer.setVisibility(View.VISIBLE);
                    msgRightTwl.setText(StringHandler.format("+ ¥ %s元",o.peisong_money));
                }
            }

            // The delivery-time row is shown only when delivery_time is non-empty.
            if (TextUtils.isEmpty(o.delivery_time)) {
                ll_dispatch_time.setVisibility(View.GONE);
            }else {
                ll_dispatch_time.setVisibility(View.VISIBLE);
            }
            // Stored for the hexiaobtn click, which reads mTel rather than the order.
            mTel = o.store_tel;
            if(TextUtils.isEmpty(mTel)){
                hexiaobtn.setVisibility(View.GONE);
            }else {
                hexiaobtn.setVisibility(View.VISIBLE);
                hexiaobtn.setText("联系店铺");
            }

        }
        // For orderTypeNumber 18 the delivery and packing charges are shown when present. Any
        // Throwable here is logged, so the rows filled above stay as they are.
        try {
            if (StringHandler.equals(o.orderTypeNumber, 18)) {
                if (!StringHandler.isEmpty(o.peisong_money)) {
                    msgRightTwl.setText(StringHandler.format("+ ¥ %s元", o.peisong_money));
                    rllTwlContainer.setVisibility(View.VISIBLE);
                }
                if (!StringHandler.isEmpty(o.packTotalPrice)) {
                    msgRightThl.setText(StringHandler.format("+ ¥ %s元", o.packTotalPrice));
                    rllThlContainer.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }





    /**
     * Removes every carriage return, so remarks such as "a\r\nb" become "a\nb".
     */
    private String replaceR(String text) {
        return StringHandler.defVal(text).replaceAll("\r", "");
    }

    /**
     * Parses the price, using 0 when it does not parse, styles it with builderPrice, colors it all
     * red and then prepends the label. Because the span is SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
     * at its start stays outside it, so only the amount is red.
     */
    private Spannable builderTotalPrice(String price) {
        double price1 = 0;
        try {
            price1 = Double.parseDouble(price);
        } catch (Exception ignored) {

        }
        SpannableStringBuilder builder = new SpannableStringBuilder(builderPrice(price1));
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.insert(0, "合计：");
        return builder;
    }

    /**
     * Formats the amount with DecimalFormat("0.00"), then enlarges and bolds the first run of
     * digits, which is the integer part. For 12.5 the text holds "12.50": only "12" gets the 1.5x
     * bold span, while the separator and decimals keep the normal style.
     */
    private Spannable builderPrice(double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(price)));
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            builder.setSpan(new RelativeSizeSpan(1.5F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Starts the screen from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. This overload sends no order type.
     */
    public static void startActivity(String orderId) {
        final HuiApplication application = HuiApplication.getInstance();
        Intent intent=new Intent(application, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        application.startActivity(intent);
    }

    /**
     * Same launch, plus an order_type extra that init reads into mOrderType.
     */
    public static void startActivity(String orderId,int order_type) {
        final HuiApplication application = HuiApplication.getInstance();
        Intent intent=new Intent(application, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_type", order_type);
        application.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_layout;
    }

    /**
     * 查询订单的详情
     */
    private void queryOrderDetail() {
        // Requests the order using the user ids and token held by HuiApplication, plus mOrderId;
        // the result arrives through the observer.
        final HuiApplication app = HuiApplication.getInstance();
        Observer<OrderDetailRespBean> observer = new Observer<OrderDetailRespBean>() {
            @Override
            public void onNext(OrderDetailRespBean data) {
                Log.e(data);
                // On success the items are appended, the adapter is refreshed and handlerOrder
                // fills the rest; any other response goes to StatusHandler.statusCodeHandler.
                // Items are appended rather than replaced, so a second request would list them
                // twice.
                if (data != null && data.isSuccessful()) {
                    List<DinnerInfoBean> datas = data.data.OrderData.DinnerInfo;
                    mDinnerInfoBeans.addAll(datas);
                    mRecyclerAdapter.notifyDataSetChanged();
                    handlerOrder(data);
                } else {
                    StatusHandler.statusCodeHandler(mContext, data);
                }

            }

            @Override
            public void onCompleted() {
            }

            // Request errors are logged and a retry toast is shown; the screen keeps what it
            // already had.
            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
                showToast("请稍后重试");
            }
        };
        ApiService.queryOrderDetail(observer, app.getUserId_2(), app.getzUserId(), app.getTocken(), mOrderId);
    }


}
