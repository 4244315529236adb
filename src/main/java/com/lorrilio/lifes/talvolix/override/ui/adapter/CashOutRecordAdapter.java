/*
 * Fills one cash-out row per CashoutRecordBean as BaseQuickAdapter calls convert for each visible
 * item. Time, amount and state are written exactly as they arrive, with no formatting.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CashoutRecordBean;

import java.util.List;

/**
 * Cash-out records: channel (tv_name), time (tv_time), amount (tv_price), state (tv_status).
 */
public class CashOutRecordAdapter extends BaseQuickAdapter<CashoutRecordBean, BaseViewHolder> {

    public CashOutRecordAdapter(int layoutResId, List<CashoutRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashoutRecordBean item) {
        // The channel falls back to weixin_name only when pay_name is null. An empty pay_name
        // still takes precedence and shows as blank.
        helper.setText(R.id.tv_name, item.pay_name != null ? item.pay_name : item.weixin_name)
                .setText(R.id.tv_time, item.input_time)
                .setText(R.id.tv_price, item.money)
                .setText(R.id.tv_status, item.is_success_name);
    }
}
