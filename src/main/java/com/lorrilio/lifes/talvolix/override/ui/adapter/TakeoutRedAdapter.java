/*
 * Binds a red-packet row from HuiProBean with a fixed title "通用红包" (general red packet) and button
 * text "立即使用" (use now). It then shows the item's greyDesc and its price with a small ¥.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiProBean;

import java.util.List;

public class TakeoutRedAdapter extends BaseQuickAdapter<HuiProBean, BaseViewHolder> {

    public TakeoutRedAdapter(int layoutResId, @Nullable List<HuiProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HuiProBean item) {
        holder.setText(R.id.tv_title, "通用红包");
        holder.setText(R.id.tv_use, "立即使用");

        holder.setText(R.id.tv_price_desc, item.greyDesc);
        // A null goodsPrice appears as the text "null", since it is joined into the markup string.
        holder.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.goodsPrice + "</font>"));
    }
}
