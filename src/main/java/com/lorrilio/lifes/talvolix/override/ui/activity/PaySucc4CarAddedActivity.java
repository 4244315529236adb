/*
 * Confirms a paid order of added car services and hands on to the order result. startActivity
 * packs the ids and the origin into extras, plus the order number and price when a data bean is
 * given. init reads them back, fills the order and amount lines and keeps the ids for the button,
 * which opens AppointmentSuccessfulActivity and closes this screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceOrderDataBean;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

/**
 * Shown after the added car services were paid: order number and amount; "查看订单" opens the
 * booking (from 0) or order (from 1) result.
 */
public class PaySucc4CarAddedActivity extends BaseActivity {

    /**
     * Booking id; it also stands in as the shown order number when no orderId extra arrived.
     */
    private String mId;
    private String mSmallId;
    private int mFrom;

    public static void startActivity(String id, String smallId, CarServiceOrderDataBean data, int from) {
        Context app = HuiApplication.getInstance();
        Intent intent = new Intent(app, PaySucc4CarAddedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("smallId", smallId);
        intent.putExtra("from", from);
        // With null data the orderId and price extras are left out, so init shows mId as the order
        // number and an empty amount.
        if (data != null) {
            intent.putExtra("orderId", data.orderId);
            intent.putExtra("price", data.price);
        }
        // The application context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
        // required to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_succ_car_added;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mId = IntentHelper.getValue(intent, "id");
        mSmallId = IntentHelper.getValue(intent, "smallId");
        mFrom = IntentHelper.getValue(intent, "from", 0);
        setStatusColor("#FFFFFF");
        ((MultipleTitleBar) findViewById(R.id.mtb_title)).setLeftImage(R.mipmap.login_back)
                .setRightThreeInvisibleImage().setTitle("支付成功");
        String order = IntentHelper.getValue(intent, "orderId");
        ((TextView) findViewById(R.id.tv_order)).setText(StringHandler.format("订单编号：%s", StringHandler.isEmpty(order) ? mId : order));
        ((TextView) findViewById(R.id.tv_price)).setText(StringHandler.format("支付金额：¥%s", IntentHelper.getValue(intent, "price", "")));
        findViewById(R.id.btn_order).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        AppointmentSuccessfulActivity.startActivity(mId, mSmallId, 1, mFrom);
        finish();
    }
}
