/*
 * Binds a supermarket goods card from JdSpecGoodsInfoBean: name, price with a small ¥ prefix,
 * omit_price struck through, and the picture loaded through GlideManager.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JdSpecGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class SuperMarketProAdapter extends BaseQuickAdapter<JdSpecGoodsInfoBean, BaseViewHolder> {

    public SuperMarketProAdapter(int layoutResId, @Nullable List<JdSpecGoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, JdSpecGoodsInfoBean item) {
        holder.setText(R.id.tv_title, item.name);
        // The ¥ is rendered smaller by Html.fromHtml. A null price is concatenated into the markup
        // and shows as "null".
        holder.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.price + "</font>"));

        TextView tv_OldPrice = holder.getView(R.id.tv_price_before);
        tv_OldPrice.setText(StringHandler.format("¥%s", item.omit_price));
        // getPaint().setFlags leaves only strike-through set. The following setPaintFlags call
        // sets anti-aliasing plus strike-through, and that is what stays.
        tv_OldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_OldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰

        GlideManager.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_pic), item.pic);
    }
}
