/*
 * Shows the coupon detail layout, with an init that does no further setup.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

public class CouponDetailActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void init() {

    }
}
