/*
 * Binds each CardArrBean to a row showing its card name, the days since the last wash and the
 * remaining wash count, with both numbers in orange. The row's checkbox follows item.selected.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CardArrBean;

import java.util.List;

public class CarWashSpeedAdapter extends BaseQuickAdapter<CardArrBean, BaseViewHolder> {

    public CarWashSpeedAdapter(int layoutResId, List<CardArrBean> data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, CardArrBean item) {
        helper.setText(R.id.tv_name, item.cardName);
        helper.setText(R.id.tv_day, Html.fromHtml("距上次洗车已过<font color='#FF9600'>" + item.tipsNum + "</font>天"));
        if (TextUtils.isEmpty(item.haveTimes)) {
            // Writes back to the item, so an empty count shows as 0 now and stays 0 on later
            // binds.
            item.haveTimes = "0";
        }
        helper.setText(R.id.tv_count, Html.fromHtml("洗车次数剩余<font color='#FF9600'>" + item.haveTimes + "</font>次"));
        CheckBox cb = helper.getView(R.id.cb_check);
        // Set on every bind because a recycled row keeps the previous item's checked state.
        // addOnClickListener routes checkbox taps to the adapter's child-click listener.
        cb.setChecked(item.selected);
        helper.addOnClickListener(R.id.cb_check);
    }
}
