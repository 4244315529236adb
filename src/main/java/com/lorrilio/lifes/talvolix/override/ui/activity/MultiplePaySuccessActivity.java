package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;

/**
 * Payment done: amount ("price") and channel ("pay_type"); buttons to the orders and back to
 * the screen named by "from" (a class name; the main page by default).
 */
public class MultiplePaySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad * 2, pad, pad);
        root.addView(text("支付成功", 20, Color.parseColor("#333333")));
        root.addView(text(StringHandler.format("¥%s", StringHandler.defVal(intent.getStringExtra("price"), "0.00")), 26, Color.parseColor("#FF561B")));
        root.addView(text(StringHandler.format("支付方式：%s", StringHandler.defVal(intent.getStringExtra("pay_type"))), 14, Color.GRAY));
        TextView order = text("查看订单", 16, Color.parseColor("#FF561B"));
        order.setOnClickListener(v -> {
            startActivity(new Intent(this, Mine_order_Activity.class));
            finish();
        });
        TextView back = text("返回", 16, Color.parseColor("#333333"));
        back.setOnClickListener(v -> goBack());
        root.addView(order);
        root.addView(back);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        try {
            Class<?> from = Class.forName(StringHandler.defVal(getIntent().getStringExtra("from"), OldMainActivity.class.getName()));
            startActivity(new Intent(this, from).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } catch (Throwable e) {
            Log.e(e);
        }
        finish();
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }
}
