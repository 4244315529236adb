/*
 * Shows the details of one phone-recharge order: it reads an order id from the launching intent,
 * posts it with the user's credentials to the order endpoint, and fills the views from the reply.
 * initSetting stores mOrderId, and init sets up the title and calls queryData. The request
 * callback runs updatePage and then dismissDialog. dismissDialog is overridden so that every
 * dialog close also runs finishUpdatePage, which picks between the detail block and dl_handler
 * depending on whether tv_date got text. The submit button reopens the recharge page with the
 * number and product id that updatePage left as tags on it, then closes this page.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PhoneBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderDetailDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderDetailPhonePayActivity extends BaseActivity {

    /**
     * Set only in initSetting from the "order_id" extra, which the static startActivity puts
     * there, and sent as the orderId request parameter.
     */
    private String mOrderId;

    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.sv_container)
    View sv_container;

    @BindView(R.id.rl_one_container)
    View rl_one_container;

    @BindView(R.id.tv_store)
    TextView tv_store;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * These amount rows are bound to tv_right_* ids, so tv_one through tvX hold the right-hand
     * value column of the order summary.
     */
    @BindView(R.id.tv_right_one)
    TextView tv_one;

    @BindView(R.id.tv_right_two)
    TextView tv_two;

    @BindView(R.id.tv_right_three)
    TextView tv_three;

    @BindView(R.id.tv_right_four)
    TextView tv_four;

    @BindView(R.id.tv_right_five)
    TextView tv_five;

    @BindView(R.id.tv_right_six)
    TextView tv_six;

    /**
     * rlSix, rlEgi and rlX wrap optional rows whose visibility updatePage switches according to
     * the amounts and the order state.
     */
    @BindView(R.id.rll_six_container)
    RelativeLayout rlSix;

    @BindView(R.id.tv_right_seven)
    TextView tv_seven;

    @BindView(R.id.tv_right_egi)
    TextView tv_egi;

    @BindView(R.id.rll_egi_container)
    RelativeLayout rlEgi;

    @BindView(R.id.tv_right_x)
    TextView tvX;

    @BindView(R.id.rll_x_container)
    RelativeLayout rlX;

    /**
     * Besides its label, tv_submit carries the phone number and product id as view tags, which
     * updatePage writes and onClick reads.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * dl_handler takes the place of the first detail block when finishUpdatePage finds tv_date
     * empty.
     */
    @BindView(R.id.dl_handler)
    View dl_handler;

    @Override
    public int getContentViewId() {
        return R.layout.order_detail_phone_pay_layout;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // Any failure is only logged, so the page still opens and mOrderId keeps its previous
        // value, null on a fresh instance.
        try{
            setStatusColor("#FFFFFF");
            //获取传过来的参数数据
            Intent mIntent = getIntent();
            mOrderId = IntentHelper.getValue(mIntent, "order_id");
        }catch (Throwable e){
            Log.e(e);
        }
    }

    @Override
    public void init() {
        //让下面的view往下移动75%系统状态栏的高度
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //设置标题
        mtb_title.setLeftImage(R.mipmap.login_back)
                .setTitle("订单详情", ResourcesHelper.getDimension(R.dimen.sp_17), Color.BLACK)
                .setRightThreeInvisibleImage();
        // The label is set here in code, so the layout's text for this view is overwritten.
        tv_submit.setText("再次充值");
        //请求数据
        queryData();
    }

    /**
     * Reached through the binder's debounced listener, and the switch acts only on tv_submit.
     */
    public void onClick(View view) {
        try{
            switch (view.getId()){
                case R.id.tv_submit:
                    // The inner catch lets finish() still run when launching the recharge page
                    // fails, so a tap always closes this page.
                    try {
                        //再次充值
                        Intent mIntent = new Intent();
                        mIntent.setClass(mContext, PhoneBillPayActivity.class);
                        // These tags exist only if updatePage got past phones.get(0); otherwise
                        // getDataFromTag reads tags that were never set.
                        mIntent.putExtra("number", ViewHelper.getDataFromTag(tv_submit, R.id.tag_key_number));
                        mIntent.putExtra("id", ViewHelper.getDataFromTag(tv_submit, R.id.tag_key));
                        startActivity(mIntent);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    //关闭当前页面
                    finish();
                    break;
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    @Override
    public Dialog dismissDialog() {
        finishUpdatePage();
        return super.dismissDialog();
    }

    private void finishUpdatePage() {
        try {
            //如果tv_date没有数据就隐藏了rl_one_container，将dl_handler显示出来
            boolean tag = StringHandler.isEmpty(tv_date.getText());
            rl_one_container.setVisibility(tag ? View.GONE : View.VISIBLE);
            dl_handler.setVisibility(tag ? View.VISIBLE : View.GONE);
            //显示内容展示板块和图标，因为有可能先是显示网络错误的图片，被隐藏了
            sv_container.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A null bean leaves the page untouched. A null OrderData throws inside the try, so fields
     * filled before the error stay and the later ones stay empty.
     */
    private void updatePage(OrderDetailDataBean mDataBean) {
        if(mDataBean != null){
            try{
                //获取实体bean详情
                OrderDetailBean mDetailBean = mDataBean.OrderData;
                //显示企业名称
                if(mDetailBean.business_info != null) {
                    tv_store.setText(mDetailBean.business_info.companycn);
                }
                //显示交易状态
                int state = mDataBean.OrderState;
                // Only state 4 reads as closed; any other value, including 2 and 3, is shown as
                // complete.
                tv_status.setText(4 == state ? "交易关闭" : "交易完成");
                ViewHelper.setDrawable(tv_status, R.mipmap.icon_done, 1);
                //判断手机充值的信息
                try{
                    // This inner try keeps a missing or empty phones list from stopping the fields
                    // below. It leaves tv_date empty, which finishUpdatePage then uses to show
                    // dl_handler.
                    PhoneBean mPhoneBean = mDetailBean.phones.get(0);
                    //存有数据，显示充值日期
                    tv_date.setText(StringHandler.format("充值日期：%s", mPhoneBean.date));
                    //可充值话费logo
                    ImageHelper.imageLoader(mContext, iv_icon, mPhoneBean.icon, R.mipmap.detail_state_finish_icon);
                    //可充值话费展示效果
                    ImageHelper.imageLoader(mContext, iv_image, mPhoneBean.pic);
                    //临时保存
                    tv_submit.setTag(R.id.tag_key_number, mDetailBean.tel);
                    // onClick reads both tags back when it opens the recharge page again.
                    tv_submit.setTag(R.id.tag_key, mPhoneBean.pro_id);
                    //可充值话费名称
                    tv_name.setText(mPhoneBean.title);
                }catch (Throwable e){
                    Log.e(e);
                }
                //充值号码
                tv_number.setText(StringHandler.format("充值号码：%s", mDetailBean.tel));
                //订单ID
                tv_one.setText(mDetailBean.orderId);
                //创建时间
                tv_two.setText(mDetailBean.order_time);
                //商户订单号
                tv_three.setText(mDetailBean.payment_id);
                //手机号
                tv_four.setText(mDetailBean.tel);
                //订单金额
                tv_five.setText(format(mDetailBean.total_money));
                //余额支付金额，余额支付金额为0的话隐藏它
                if(NumberHelper.getZDouble(mDetailBean.sheng) <= 0){
                    rlSix.setVisibility(View.GONE);
                }else {
                    // If sheng is "5.00", the row reads "-¥5.00"; amounts at or below zero never
                    // reach this branch, because the row is hidden.
                    tv_six.setText(StringHandler.format("-¥%s",  StringHandler.defVal(mDetailBean.sheng, "0.00")));
                    rlSix.setVisibility(View.VISIBLE);
                }
                //实际支付金额
                tv_seven.setText(build(format(mDetailBean.shiji_money)));
                //立减金额，立减金额为0的话隐藏它
                String lijian = mDetailBean.lijian_money;
                // 立减 follows the same rule as the balance row: a value of zero or less hides
                // rlEgi, and a positive one shows it with a "-¥" prefix.
                if(NumberHelper.getZDouble(lijian) <= 0){
                    rlEgi.setVisibility(View.GONE);
                }else {
                    tv_egi.setText(StringHandler.format("-¥%s",  StringHandler.defVal(lijian, "0.00")));
                    rlEgi.setVisibility(View.VISIBLE);
                }
                //如果交易成功或者支付成功，存在完成时间，显示它
                if(state == 2 || state == 3){
                    // For any other state rlX is not changed here, so it keeps the visibility set
                    // in the layout.
                    tvX.setText(mDetailBean.cj_time);
                    rlX.setVisibility(View.VISIBLE);
                }
            }catch (Throwable e){
                Log.e(e);
            }
        }
    }

    /**
     * The amount is given a "¥" prefix, with "0.00" passed to defVal as the default; for example
     * "30.00" becomes "¥30.00".
     */
    private  <T> String format(T money){
        return StringHandler.format("¥%s",  StringHandler.defVal(money, "0.00"));
    }

    /**
     * The first run of digits is enlarged 1.5 times, and bold runs from that run to the end. For
     * "¥12.50" the digits "12" at offsets 1 to 3 are enlarged, "12.50" is bold, and "¥" is
     * unchanged.
     */
    private  <T> CharSequence build(T money){
        String text = String.valueOf(money);
        //创建一个 SpannableStringBuilder对象
        Spannable spannableText = new SpannableStringBuilder(text);
        //创建 Pattern对象
        Pattern pattern = Pattern.compile("\\d+");
        //创建 Matcher对象
        Matcher matcher = pattern.matcher(spannableText);
        // Without any digit the text is returned with no spans.
        if (matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            //设置指定位置文字的大小
            spannableText.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置指定位置文字的字体
            spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableText;
    }

    private void queryData() {
        try{
            // Offline, the toast is followed by dismissDialog, whose finishUpdatePage still shows
            // sv_container with empty fields and dl_handler.
            if(!AppHelper.hasConnected()){
                showToast(StringUtils.getNetString());
                dismissDialog();
            }else {
                // The dialog shown here is closed by dismissDialog on each path below, which also
                // runs finishUpdatePage.
                showDialog();
                //获取配置信息
                final HuiApplication app = HuiApplication.getInstance();
                //创建post请求
                PostRequest<OrderDetailRespBean> request = OkGo.<OrderDetailRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/OrderIndex.php"));
                // The request is tagged with this page's context, and it posts the user ids and
                // token from the application together with mOrderId.
                request.tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken())
                        .params("orderId", mOrderId);
                //请求服务器
                RequestHelper.execute(request, new Callback<OrderDetailRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(OrderDetailRespBean result) {
                        try {
                            // updatePage runs only when statusCodeHandler returns false for this
                            // result.
                            if(!StatusHandler.statusCodeHandler(mContext, result)) {
                                //更新页面
                                updatePage(result.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // This sits outside the try, so the dialog closes and the visibility
                        // refresh runs even when updatePage throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable exception) {
                        dismissDialog();
                        Log.e(exception);
                    }
                });
            }
        }catch (Throwable e){
            // This catch covers errors thrown while building or sending the request, so the dialog
            // opened above still closes.
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * It starts from the application context, not an Activity, which is why FLAG_ACTIVITY_NEW_TASK
     * is added before starting.
     */
    public static void startActivity(String orderId) {
        Context mContext = HuiApplication.getInstance();
        Intent intent = new Intent(mContext, OrderDetailPhonePayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_id", orderId);
        mContext.startActivity(intent);
    }
}
