/*
 * Binds the time slots of one booking hour to rows. convert writes each slot's time and colours it
 * from the slot's flags.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarTimeBean;

import java.util.List;

/**
 * Sub-slots of one booking hour: reserved, full or past slots are grey, the picked one orange.
 */
public class WashCarDateSonAdapter extends BaseQuickAdapter<WashCarTimeBean, BaseViewHolder> {

    public WashCarDateSonAdapter(int layoutResId, List<WashCarTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WashCarTimeBean item) {
        // A slot is off when any of is_reserve, sum_status or status equals 1. Off takes
        // precedence over select, so status 1 with select true still gives grey.
        boolean off = item.is_reserve == 1 || item.sum_status == 1 || item.status == 1;
        helper.setText(R.id.tv_time, item.time)
                .setTextColor(R.id.tv_time, mContext.getResources().getColor(
                        off ? R.color.grey : item.select ? R.color.orange : R.color.black));
    }
}
