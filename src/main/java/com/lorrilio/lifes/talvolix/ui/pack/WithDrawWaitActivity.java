package com.lorrilio.lifes.talvolix.ui.pack;

import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

/**
 * Shown after a withdrawal is asked for (WithDrawActivity's get_btn): the request waits to be paid out.
 */
public class WithDrawWaitActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw_wait;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ((TextView) findViewById(R.id.tab_text)).setText("提现等待到账");
        findViewById(R.id.tab_image_back).setOnClickListener(v -> finish());
    }
}
