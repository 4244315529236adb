/*
 * Binds a coupon list row with name, description, validity text, a claim button whose look depends
 * on its label, and a face value formatted by item.type.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreCouponBean;

import java.util.List;

public class StoreHomeCouponListAdapter extends BaseQuickAdapter<StoreCouponBean, BaseViewHolder> {

    public StoreHomeCouponListAdapter(int layoutResId, @Nullable List<StoreCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreCouponBean item) {
        holder.setText(R.id.tv_title, item.couponName);
        holder.setText(R.id.tv_man_jian, item.typeDesc);
        holder.setText(R.id.tv_time, item.receData);
        // A label containing "已" (already) gets grey text on a grey outline, and so does an empty
        // label. Any other label gets white text on the gradient background.
        if (!TextUtils.isEmpty(item.button) && !item.button.contains("已")) {
            holder.setText(R.id.tv_get, item.button);
            holder.setTextColor(R.id.tv_get, Color.parseColor("#FFFFFF"));
            holder.setBackgroundRes(R.id.tv_get, R.drawable.shape_solid_gradual);
        } else {
            holder.setText(R.id.tv_get, item.button);
            holder.setTextColor(R.id.tv_get, Color.parseColor("#888888"));
            holder.setBackgroundRes(R.id.tv_get, R.drawable.shape_stroke_grey_10);
        }

        // Type 1 wraps the amount as ¥ and 元 in small text, so "10" reads ¥10元. Type 2 follows the
        // amount with item.couponUnit instead.
        if (1 == item.type) {
            holder.setText(2131233786, Html.fromHtml("<font><small><small><small>¥</small></small></small>" + item.timesPrice + "<small><small><small>元</small></small></small></font>"));
        } else if (2 == item.type) {
            holder.setText(2131233786, Html.fromHtml("<font>" + item.timesPrice + "<small><small><small>" + item.couponUnit + "</small></small></small></font>"));
        }
    }
}
