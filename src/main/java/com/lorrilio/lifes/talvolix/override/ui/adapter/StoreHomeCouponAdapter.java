/*
 * Binds a store coupon or card row: title, description, face value with its unit in smaller text,
 * a price line, and a button plus background chosen by item.type.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreCouponBean;

import java.util.List;

public class StoreHomeCouponAdapter extends BaseQuickAdapter<StoreCouponBean, BaseViewHolder> {

    public StoreHomeCouponAdapter(int layoutResId, @Nullable List<StoreCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreCouponBean item) {
        holder.setText(R.id.tv_title, item.titleName);
        holder.setText(R.id.tv_man_jian, item.typeDesc);
        holder.setText(2131233786, Html.fromHtml("<font>" + item.timesPrice + "<small><small>" + item.unit + "</small></small></font>"));

        // Empty text and the zeros "0", "0.0" and "0.00" all mean no charge and show "免费领" (free
        // to claim). Any other value, such as "9.9", shows "仅需 ¥9.9".
        if (!TextUtils.isEmpty(item.salePrice) && !"0".equals(item.salePrice) && !"0.0".equals(item.salePrice) && !"0.00".equals(item.salePrice)) {
            holder.setText(R.id.tv_price_desc, "仅需 ¥" + item.salePrice);
        } else {
            holder.setText(R.id.tv_price_desc, "免费领");
        }

        // Type 1 shows the coupon button and coupon background and collapses the card button. Type
        // 2 does the reverse, so only one of the two buttons is visible.
        if (1 == item.type) {
            holder.setText(R.id.tv_coupon_get, item.button);
            holder.setVisible(R.id.tv_coupon_get, true);
            holder.setGone(R.id.tv_card_get, false);
            holder.itemView.setBackgroundResource(R.mipmap.coupon_bg);
        } else if (2 == item.type) {
            holder.setText(R.id.tv_card_get, item.button);
            holder.setVisible(R.id.tv_card_get, true);
            holder.setGone(R.id.tv_coupon_get, false);
            holder.itemView.setBackgroundResource(R.mipmap.card_bg);
        }
    }
}
