/*
 * Shows the outcome of a phone payment, using a PhoneResultBundle passed under the intent extra
 * "data". The static startActivity builds that intent from the application context. initSetting
 * reads the bundle, and init styles the title bar and passes the bundle to updatePage. updatePage
 * either finishes the screen or fills in the success or failure layout, and the bound buttons
 * route through onClick. buildPrice formats an amount for the red packet dialog that showRedMoney
 * builds.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PhoneResultBundle;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhonePayResultActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated ViewBinder can assign them. They are null
     * before binding and after unbinding.
     */
    View root_container;
    View view_line;
    MultipleTitleBar mtb_title;
    TextView title_middle_name;
    TextView title_right_name;

    ScrollView sv_container;
    AppCompatTextView tv_status;
    AppCompatTextView tv_describe;

    View one_container;
    AppCompatTextView tv_pay;
    AppCompatTextView tv_pay_money;

    View view_two;
    View two_container;
    AppCompatTextView tv_discount;
    AppCompatTextView tv_discount_money;

    View failure_container;
    Button btn_one;
    Button btn_two;


    View successful_container;
    Button btn_three;
    Button btn_four;


    /**
     * Set in initSetting and read in init. It stays null if anything in initSetting's try block
     * throws, and updatePage treats null the same as an error result.
     */
    private PhoneResultBundle mPhoneResultBundle;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor("#FFFFFF");
            // The key "data" must match the extra that startActivity below writes. A fresh
            // PhoneResultBundle is passed as the fallback value.
            mPhoneResultBundle = IntentHelper.getValue(getIntent(), "data", new PhoneResultBundle());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_pay_result;
    }

    @Override
    public void init() {
        // The top padding is three quarters of the status bar height, truncated to an int; a 96 px
        // status bar gives 72.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setTitle("支付结果")
                .setRightThreeInvisibleImage();
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it
        // from being scaled a second time.
        title_middle_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
        title_middle_name.setTextColor(getResources().getColor(R.color.black));
        title_middle_name.getPaint().setFakeBoldText(true);
        updatePage(mPhoneResultBundle);
    }


    public void onClick(View v) {
        try {
            // btn_two and btn_three share one branch. btn_four starts the order page before
            // calling the helper with both activity classes.
            switch (v.getId()) {
                case R.id.btn_one:
                    finish();
                    break;
                case R.id.btn_two:
                case R.id.btn_three:
                    ActivityHelper.filterActivity(OldMainActivity.class);
                    break;
                case R.id.btn_four:
                    startActivity(new Intent(mContext,Mine_order_Activity.class));
                    ActivityHelper.finishTargetTopActivity(OldMainActivity.class,Mine_order_Activity.class);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(PhoneResultBundle bundle) {
        try {
            // A missing bundle, or a type equal to -1, is treated as an error: the code shows a
            // toast with StringUtils.getNetString() and finishes without making sv_container
            // visible.
            if (bundle == null || StringHandler.equals(-1, bundle.type)) {
                showToast(StringUtils.getNetString());
                finish();
            } else {
                // Only a type equal to 1 counts as success. Any other value, such as 0, shows
                // "支付失败" and the failure buttons, and hides the description.
                boolean isSuccess = StringHandler.equals(1, bundle.type);
                tv_status.setText(StringHandler.format("支付%s", isSuccess ? "成功" : "失败"));
                tv_status.setSelected(isSuccess);
                tv_describe.setText(String.format("%s", bundle.describe));
                tv_pay_money.setText(StringHandler.format("%s", bundle.money));
                tv_discount_money.setText(StringHandler.format("%s", bundle.discount));
                failure_container.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                successful_container.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the description's space in the layout on
                // failure, so the views around it do not shift.
                tv_describe.setVisibility(isSuccess ? View.VISIBLE : View.INVISIBLE);
                sv_container.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows nothing unless the bundle exists, its type equals 1 and redMoney is non-empty. The
     * dialog is built at once but shown 300 ms later through a post to the title bar.
     */
    private void showRedMoney(PhoneResultBundle bundle) {
        try {
            if (bundle == null)
                return;
            if (!StringHandler.equals(1, bundle.type))
                return;
            if (StringHandler.isEmpty(bundle.redMoney))
                return;
            Dialog dialog = new Dialog(mContext, R.style.RedDialog);
            View contentView = View.inflate(mContext, R.layout.window_red_packet, null);
            dialog.setContentView(contentView);
            ((TextView) contentView.findViewById(R.id.tv_red_money)).setText(buildPrice(bundle.redMoney));
            ((TextView) contentView.findViewById(R.id.tv_describe)).setText(bundle.redMoneyDescribe);
            contentView.findViewById(R.id.btn_close).setOnClickListener(v -> {
                try {
                    dialog.dismiss();
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
            mtb_title.postDelayed(() -> {
                try {
                    dialog.show();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, 300);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // Colors the amount red and doubles the size of its digits, skipping the currency sign and "元".
    private CharSequence buildPrice(String price) {
        // The builder is returned even if a step below throws, so the caller still gets whatever
        // text was appended, just without styling.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            String ncPrice = StringHandler.replace(price, "￥", "¥");
            ssb.append(ncPrice);
            // Example: "¥12.5元" matches from index 0. length is 6, add is 1 because a ¥ is
            // present, and dec is 1 because 元 is present. So red covers 0 to 6 and the double size
            // covers 1 to 5, which is "12.5".
            Matcher matcher = Pattern.compile("¥*?(\\d+.\\d+|\\d+)").matcher(ssb);
            if (matcher.find()) {
                int start = matcher.start();
                // This relies on ncPrice having the same length as price, which holds when the
                // only change is ￥ to ¥, since both are single chars.
                int length = price.length();
                int add = !ncPrice.contains("¥") ? 0 : 1;
                int dec = !ncPrice.contains("元") ? 0 : 1;
                ssb.setSpan(new ForegroundColorSpan(Color.RED), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(2f), start + add, length - dec, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return ssb;
    }

    /**
     * Returns without starting anything when the bundle is null or its type is empty. The
     * application context is not an Activity, so starting the screen from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(PhoneResultBundle bundle) {
        try {
            if (bundle == null)
                return;
            if (StringHandler.isEmpty(bundle.type))
                return;
            Context context = HuiApplication.getInstance();
            Intent intent = new Intent(context, PhonePayResultActivity.class);
            intent.putExtra("data", bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
