/*
 * Returns the activity_confirm_order layout id from getContentViewId and leaves init empty, so the
 * screen shows only what that layout defines.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void init() {

    }
}
