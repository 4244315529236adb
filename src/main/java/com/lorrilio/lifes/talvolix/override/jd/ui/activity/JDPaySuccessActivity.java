package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePaySuccessActivity;

/**
 * Payment result of a JD or HUI shop order; same extras ("price", "pay_type", "from") and screen
 * as MultiplePaySuccessActivity.
 */
public class JDPaySuccessActivity extends MultiplePaySuccessActivity {
}
