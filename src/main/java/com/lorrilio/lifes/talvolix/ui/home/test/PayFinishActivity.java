/*
 * Shows the payment-finished screen, stores a vip flag of 1 in shared preferences on init, and
 * routes the user onward on a back press or a tap on the next tab. The intent's from extra picks
 * the route. When it is missing or empty, the activity returns RESULT_OK with its own intent to
 * the caller. Otherwise it opens CardActivity. Both paths finish this screen.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivity;

public class PayFinishActivity extends BaseActivity implements View.OnClickListener {

    public TextView mTitleTv;
    public TextView mNextTv;

    public RelativeLayout mBgRel;

    /**
     * Defaults to empty so the route checks treat a missing extra as the return-to-caller case.
     * init also maps a null extra back to empty.
     */
    private String from = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_finish;
    }

    @Override
    public void init() {
        setStatusColor("#ffffff");
        mTitleTv.setText("支付成功");
        mNextTv.setText("完成");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        from = getIntent().getStringExtra("from");
        if (from == null) {
            from = "";
        }

        SharedPrefsHelper.putValue("vip", 1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //屏蔽返回键
            if ("".equals(from)) {
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                toActivity(CardActivity.class);
                finish();
            }
            // Returning true consumes the back press, so the default back handling does not run in
            // place of the route chosen above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_next:
                if ("".equals(from)) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    toActivity(CardActivity.class);
                    finish();
                }
                break;
        }
    }

}
