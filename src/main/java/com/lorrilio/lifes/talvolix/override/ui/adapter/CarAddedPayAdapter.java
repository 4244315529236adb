/*
 * Fills one pay-screen row per added ServicesBean. BaseQuickAdapter calls convert for each visible
 * item and passes in a recycled holder, so every field is set again on each bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ServicesBean;

import java.util.List;

/**
 * The added services being paid for: name, price and quantity.
 */
public class CarAddedPayAdapter extends BaseQuickAdapter<ServicesBean, BaseViewHolder> {

    public CarAddedPayAdapter(int layoutResId, List<ServicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicesBean item) {
        // The quantity never shows below 1: a number of 0 or -2 renders as "x1", and 3 renders as
        // "x3".
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "¥" + item.price)
                .setText(R.id.tv_num, "x" + Math.max(1, item.number));
    }
}
