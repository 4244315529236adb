/*
 * Shows the details of a car-wash order after it has been booked or placed, fetched from the
 * server by id. startActivity packs id, smallId, type and from into an intent. init reads them
 * back, styles the title bar from type and from, shows a loading dialog and calls
 * queryWashCarOrder, which picks the API by from. A successful response is cached in mOrderBean
 * and drawn by refreshData, which also reveals the scroll container. onClick then reads mOrderBean
 * to close the screen, dial the shop after a permission check, or open the shop on a map.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarOrderBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WashCarOrderRespBean;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 预约成功界面
 */
public class AppointmentSuccessfulActivity extends BaseActivity {

    /**
     * These view fields are written by the companion ViewBinder in the same package, so they must
     * not be made private.
     */
    MultipleTitleBar mtb_title;
    TextView title_middle_name;
    TextView title_right_name;

    ScrollView sv_container;
    AppCompatTextView tv_name;
    AppCompatTextView tv_number;
    AppCompatTextView tv_counter;
    AppCompatTextView tv_total;
    AppCompatTextView tv_time;
    AppCompatTextView tv_tips;

    Button btn_open;// 开启导航
    Button btn_tel;// 拨打电话

    View ll_container;
    View fll_container;
    View flr_container;

    AppCompatTextView tv_order;// 预约单号
    AppCompatTextView tv_added;// 附加信息
    AppCompatTextView tv_top;// 提示

    /**
     * Null until a query succeeds. onClick's phone branch checks for null, while the map branch
     * relies on its surrounding catch.
     */
    private WashCarOrderBean mOrderBean;
    private String mId;
    private String mSmallId;
    /**
     * type affects both the title bar in init and which blocks refreshData shows. Values 0 and 2
     * give the message-details style title.
     */
    private int mType; // 类型
    /**
     * Only 0 and 1 select a query. For any other value no request is sent and refreshData never
     * runs.
     */
    private int mFrom; // 来源 0:预约 1:下单

    @Override
    public void init() {
        // IntentHelper.getValue reads the extras written by startActivity(String, String, int,
        // int). The int reads fall back to the given default of 0.
        Intent intent = getIntent();
        mId = IntentHelper.getValue(intent, "id");
        mType = IntentHelper.getValue(intent, "type", 0);
        mFrom = IntentHelper.getValue(intent, "from", 0);
        mSmallId = IntentHelper.getValue(intent, "smallId");
        super.setStatusColor("#FFFFFF");

        mtb_title.setBackgroundColor(Color.WHITE);
        // Example: type 1 with from 1 gives a bar with no left image, a right text and the
        // order-placed title, and also changes the top tip. Types 0 and 2 take the else branch,
        // which shows a back arrow.
        if (mType != 0 && 2 != mType) {
            mtb_title.setLeftInvisibleImage()
                    .setRightText("完成")
                    .setTitle(mFrom == 0 ? "预约完成" : "下单成功");
            title_right_name.setTextColor(getResources().getColor(R.color.orange));
            if (1 == mFrom) tv_top.setText("汽车服务下单成功！");
        } else {
            mtb_title.setLeftImage(R.mipmap.login_back)
                    .setRightThreeInvisibleImage()
                    .setTitle("消息详情");
        }
        // The size unit is COMPLEX_UNIT_PX because getDimension already returns pixels. Passing it
        // as sp would scale the size twice.
        title_middle_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
        title_middle_name.setTextColor(getResources().getColor(R.color.black));
        title_middle_name.getPaint().setFakeBoldText(true);

        // The dialog is closed in onCompleted or onError of the query observer.
        showDialog();
        queryWashCarOrder();
    }

    private void queryWashCarOrder() {
        // Both branches build the same observer. For from 0 the request sends id, smallId and
        // type; for from 1 it sends only id and type.
        if (mFrom == 0) {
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
                public void onNext(WashCarOrderRespBean bean) {
                    // When statusCodeHandler returns true, the response is treated as dealt with
                    // and nothing is drawn. A null data field is also skipped without a message.
                    if (StatusHandler.statusCodeHandler(mContext, bean)) return;
                    if (bean.data != null) {
                        mOrderBean = bean.data;
                        refreshData(mOrderBean);
                    }
                }
            }, mId, mSmallId, mType);
        } else if (1 == mFrom) {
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
                public void onNext(WashCarOrderRespBean bean) {
                    if (StatusHandler.statusCodeHandler(mContext, bean)) return;
                    if (bean.data != null) {
                        mOrderBean = bean.data;
                        refreshData(mOrderBean);
                    }
                }
            }, mId, mType);
        }
    }

    /**
     * Shared handler for every bound click. Any id not matched by a case, which here is the
     * navigation button, falls to default and opens the map.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The numeric id and the title's right text both simply close the screen.
            case 2131232953:
            case R.id.title_right_name:
                finish();
                break;
            case R.id.btn_tel:// 拨打电话
                // With no order loaded or an empty phone number, the tap does nothing.
                if (mOrderBean != null && !TextUtils.isEmpty(mOrderBean.tel)) {
                    performRequestPermissions(
                            "应用需要手动开启拨号权限",
                            PhoneWidget.build(),
                            8,
                            new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // ACTION_CALL dials directly, which is why the call permission
                                    // is requested first. The number is the order's tel behind a
                                    // tel: prefix.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse(StringHandler.format("tel:%s", mOrderBean.tel)));
                                    startActivity(intent);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    showToast("已拒绝该权限申请");
                                }
                            }
                    );
                }
                break;
            default:// 开启导航
                // Any failure in this block ends in the toast below. Examples are a null
                // mOrderBean, or a coordinate string without a comma, which leaves lgt and lat
                // empty so parseDouble throws.
                try {
                    String shopsname = mOrderBean.shopsname;
                    String address = mOrderBean.address;
                    String shops_longitude = mOrderBean.shops_longitude;
                    String lgt = "";
                    String lat = "";
                    // shops_longitude holds both coordinates as "longitude,latitude". For example,
                    // "116.4,39.9" gives lgt 116.4 and lat 39.9.
                    if (shops_longitude.contains(",")) {
                        lgt = shops_longitude.split(",")[0];
                        lat = shops_longitude.split(",")[1];
                    }
                    // 计算距离
                    HuiApplication application = HuiApplication.getInstance();
                    // Distance from the position held by the application object to the shop. It is
                    // formatted with two decimals, so 3.456 becomes "3.46", before being passed to
                    // the map screen.
                    double distance = MapHelper.getDistance(
                            application.getLongitude(), application.getLatitude(),
                            Double.parseDouble(lgt), Double.parseDouble(lat));
                    // 跳转
                    MapActivity.startActivity(
                            shopsname, address, lgt, lat,
                            new DecimalFormat("0.00").format(distance));
                } catch (Exception e) {
                    showToast("开启地图错误，请检查后重试");
                    Log.e(e.toString());
                }
                break;
        }
    }

    /**
     * Fills the text views for the given order, with from choosing between the booking layout and
     * the order-placed layout. It then shows the scroll container.
     */
    private void refreshData(WashCarOrderBean bean) {
        if (mFrom == 0) {
            tv_name.setText(buildName(StringHandler.format("您已经成功预约在【%s】网点洗车", bean.shopsname)));
            tv_number.setText(buildContent(StringHandler.format("预约爱车为：%s", bean.car_number)));
            tv_counter.setText(StringHandler.format("使用次数：%s", "-1次"));
            tv_total.setText(StringHandler.format("剩余次数：%s", bean.total_times));
            tv_time.setText(buildContent(StringHandler.format("预约时间为：%s", bean.wash_date + " " + bean.time_interval)));
            tv_tips.setText("请开爱车按时前往预约网点，过时逾期作废");

            // The button row is shown only for type 0 here, though type 2 turns it back on below.
            ll_container.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
            flr_container.setVisibility(!StringHandler.isEmpty(bean.tel) ? View.VISIBLE : View.GONE);
            // Without a phone number the call button's frame is hidden. The navigation frame drops
            // its weight, wraps its content and gets 30dp side padding, so it does not stretch
            // across the row.
            if (StringHandler.isEmpty(bean.tel)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fll_container.getLayoutParams();
                layoutParams.weight = 0.0f;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int dp_30 = (int) ResourcesHelper.getDimension(R.dimen.dp_30);
                fll_container.setPadding(dp_30, fll_container.getPaddingTop(), dp_30, fll_container.getPaddingBottom());
                fll_container.setLayoutParams(layoutParams);
            }

            if (2 == mType) {
                tv_order.setText(StringHandler.format("预约单号：%s", bean.orderId));
                // The regex "\\\\n" matches a backslash followed by n. So a description sent as
                // the four characters a, backslash, n, b is shown as "a" and "b" on two lines.
                tv_added.setText(StringHandler.isEmpty(bean.servicesDesc) ? "" : bean.servicesDesc.replaceAll("\\\\n", "\n"));
                tv_order.setVisibility(View.VISIBLE);
                ((View) tv_added.getParent()).setVisibility(View.VISIBLE);

                ll_container.setVisibility(View.VISIBLE);
            }
        } else if (1 == mFrom) {
            tv_name.setText(buildContent(StringHandler.format("服务网点：%s", bean.shopsname)));
            tv_time.setText(buildContent(StringHandler.format("下单时间：%s", bean.wash_date + " " + bean.time_interval)));
            tv_number.setText(StringHandler.format("爱车信息：%s", bean.car_number));
            tv_counter.setText(StringHandler.format("使用次数：%s", "-1"));
            tv_total.setText(StringHandler.format("剩余次数：%s", bean.total_times));
            tv_tips.setText("注：洗车时间请向店铺服务人员提供订单凭证");

            // Placed orders show no navigation or call buttons.
            ll_container.setVisibility(View.GONE);
        }
        // For either from value, a non-empty description is shown together with its parent. For
        // type 2 bookings this sets the same text already set above.
        if (!StringHandler.isEmpty(bean.servicesDesc)) {
            tv_added.setText(bean.servicesDesc.replaceAll("\\\\n", "\n"));
            ((View) tv_added.getParent()).setVisibility(View.VISIBLE);
        }

        // Made visible only here, after the order data has been drawn.
        sv_container.setVisibility(View.VISIBLE);
    }

    /**
     * Bolds the first bracketed part of the text. The greedy pattern runs from the first opening
     * bracket to the last closing one, so in "at 【Shop】 today" only "【Shop】" is bold; ASCII square
     * brackets work the same way. When StringHandler.isEmpty reports the text empty, an empty
     * builder is returned.
     */
    private Spannable buildName(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringHandler.isEmpty(text)) {
            builder.append(text);
            Pattern pattern = Pattern.compile("\\[.*]|【.*】");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                builder.setSpan(new StyleSpan(Typeface.BOLD),
                        matcher.start(), // 开始
                        matcher.end(), // 结束
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 标记
            }
        }
        return builder;
    }

    /**
     * Colours everything after the first separator orange. The character class matches an ASCII
     * colon, a full-width colon or a '|' character. For "Time：10:00" the first match is at index
     * 4, so indices 5 to the end, "10:00", are coloured.
     */
    private Spannable buildContent(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!StringHandler.isEmpty(text)) {
            builder.append(text);
            Pattern pattern = Pattern.compile("[:|：]");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                // The span starts one past the match so the separator keeps its default colour. A
                // separator at the very end gives an empty span.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)),
                        matcher.start() + 1, // 开始
                        builder.length(), // 结束
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 标记
            }
        }
        return builder;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_appointment_successful;
    }

    /**
     * This chain of overloads fills in defaults: type 0, an empty smallId and from 0.
     */
    public static void startActivity(String id) {
        startActivity(id, 0);
    }

    public static void startActivity(String id, int type) {
        startActivity(id, "", type);
    }

    public static void startActivity(String id, String smallId, int type) {
        startActivity(id, smallId, type, 0);
    }

    public static void startActivity(String id, String smallId, int type, int from) {
        // An empty id starts nothing, since the screen needs an id to query.
        if (StringHandler.isEmpty(id)) return;
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, AppointmentSuccessfulActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("smallId", smallId);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        // NEW_TASK is required because the intent is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
