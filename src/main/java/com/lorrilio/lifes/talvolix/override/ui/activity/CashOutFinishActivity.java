/*
 * Shows the outcome of a cash-out. getContentViewId reads the result type and amount from the
 * launching intent. init then pads the root, sets up the title bar, registers this class for
 * refresh and load-more, and fills the page through loadConfigPage. A type of 0 shows the success
 * block and a link to the record list; any other value shows the failure block. Both buttons
 * finish with RESULT_OK and the original intent.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class CashOutFinishActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * 类型：0. 提现成功  1.提现失败
     */
    private int mType;

    /**
     * 提现金额
     */
    private String mMoney;

    View root_container;
    MultipleTitleBar mtb_title;
    SmartRefreshLayout srl_container;
    NestedScrollView ns_container;
    View ll_container;
    View failed_container;
    AppCompatImageView iv_failed;
    AppCompatTextView tv_failed;
    AppCompatTextView tv_service;
    View success_container;
    AppCompatImageView iv_success;
    AppCompatTextView tv_success;
    View view_line_one;
    AppCompatTextView tv_money_name;
    AppCompatTextView tv_money;
    AppCompatTextView tv_mode_name;
    AppCompatTextView tv_mode;
    View view_line_two;
    AppCompatTextView tv_detail_name;
    AppCompatTextView tv_detail;
    AppCompatTextView tv_submit;
    AppCompatTextView tv_record;

    @Override
    public int getContentViewId() {
        // 透明状态栏
        setStatusColor(Color.TRANSPARENT);

        Intent getin = getIntent();
        // mType and mMoney are only assigned here, and loadConfigPage reads both; the current
        // mType, 0 for a new instance, is given as the default argument.
        mType = IntentHelper.getValue(getin, "type", mType);
        mMoney = IntentHelper.getValue(getin, "money");

        return R.layout.activity_cash_out_finish;
    }

    /**
     * init passes 0.75 of the status bar height as padding for root_container, e.g. a 96-pixel bar
     * gives 72 after the int cast; the status bar was made transparent in getContentViewId.
     */
    @Override
    public void init() {

        // 设置状态栏自适应高度
        ViewHelper.setPadding(root_container, (int) (0.75F * ViewHelper.getStatusHeight()));

        // 设置标题栏信息
        mtb_title.setLeftInvisibleImage().setTitle("结果详情",
                ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#333333")).setRightThreeInvisibleImage();

        // 支持刷新
        srl_container.setOnRefreshListener(this);

        // 支持加载更多
        srl_container.setOnLoadMoreListener(this);

        loadConfigPage();
    }

    public void onClick(View v) {
        try {
            // Handles tv_record and tv_submit; both set RESULT_OK with the intent this activity
            // was started with before finishing, so the caller sees the same result for either
            // exit.
            switch (v.getId()) {
                case R.id.tv_record:
                    startActivity(new Intent(mContext, CashOutRecordActivity.class));
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;

                case R.id.tv_submit:
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;

            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    private void loadConfigPage() {
        try {
            // 类型：0. 提现成功  1.提现失败
            boolean isSuccess = mType == 0;

            // Only 0 counts as success; a type of 1 or 2, for example, gives the failure block,
            // the back-style button text and a hidden record link.
            tv_submit.setText(isSuccess ? "知道了" : "返回上一级");

            failed_container.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            success_container.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            tv_record.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            // The amount is rendered as HTML with a smaller currency sign in front, e.g. money
            // 10.00 shows as ¥10.00.
            String redBill = "<font><small>¥</small>" + mMoney + "</font>";
            tv_money.setText(Html.fromHtml(redBill));

            // The channel and the where-to-check text are fixed strings, not taken from the
            // intent.
            tv_mode.setText("微信");
            tv_detail.setText("1.微信：我-钱包-零钱-零钱明细");


        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }
}
