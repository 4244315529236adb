/*
 * Shows refund details. init styles a white title bar with no left image and an orange "完成"
 * action, fills in the name, order number and amount text, and loads a circular image into
 * ivRefund through GlideImgManager. Tapping that action is the only click onClick handles, and it
 * finishes the screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

/**
 * The view fields are package-private so the generated binder can set them. They stay null until
 * binding runs.
 */
public class RefundDetailActivity extends BaseActivity {
    MultipleTitleBar mtb_title;
    TextView title_middle_name;
    TextView title_right_name;

    ImageView ivRefund;
    TextView tvRefundName;
    TextView tvRefundNumber;
    TextView tvRefundMoney;

    @Override
    public int getContentViewId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mtb_title.setBackgroundColor(Color.WHITE);
        mtb_title.setLeftInvisibleImage()
                .setRightText("完成")
                .setTitle("退款详情");
        title_right_name.setTextColor(getResources().getColor(R.color.orange));
        // getDimension returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled again.
        title_middle_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
        title_middle_name.setTextColor(getResources().getColor(R.color.black));
        title_middle_name.getPaint().setFakeBoldText(true);

        tvRefundName.setText("示例用户");
        tvRefundNumber.setText("订单号码：123456");
        tvRefundMoney.setText("订单金额：¥99.99");

        GlideImgManager.loadCircleImage(this, "http://images.example/sample?x-oss-process=image/resize,m_fixed,w_322,h_180,limit_0",ivRefund);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_name:
                finish();
                break;
        }
    }
}
