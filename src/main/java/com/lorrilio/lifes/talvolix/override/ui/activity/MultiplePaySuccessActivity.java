/*
 * Shows the payment result screen. init shows the "price" extra, or "0.00" when it is missing, and
 * the "pay_type" extra. The orders button opens Mine_order_Activity and closes this screen. The
 * back button and the system back key both go through goBack, which looks up the class named by
 * "from" and brings that screen forward.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;

/**
 * Payment done: amount ("price") and channel ("pay_type"); buttons to the orders and back to
 * the screen named by "from" (a class name; the main page by default).
 */
public class MultiplePaySuccessActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_multiple_pay_success;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.pay_success_price, StringHandler.defVal(intent.getStringExtra("price"), "0.00")));
        ((TextView) findViewById(R.id.tv_pay_type)).setText(getString(R.string.pay_success_type, StringHandler.defVal(intent.getStringExtra("pay_type"))));
        findViewById(R.id.tv_order).setOnClickListener(v -> {
            startActivity(new Intent(this, Mine_order_Activity.class));
            finish();
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> goBack());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        try {
            // Without a "from" extra, the main page's class name is used. A name that resolves to
            // no class throws, and the error is only logged.
            Class<?> from = Class.forName(StringHandler.defVal(getIntent().getStringExtra("from"), OldMainActivity.class.getName()));
            // CLEAR_TOP together with SINGLE_TOP returns to an existing instance of that screen in
            // the task and closes the screens above it, instead of stacking a new copy.
            startActivity(new Intent(this, from).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } catch (Throwable e) {
            Log.e(e);
        }
        // finish runs even when the lookup failed, so going back always leaves this screen.
        finish();
    }
}
