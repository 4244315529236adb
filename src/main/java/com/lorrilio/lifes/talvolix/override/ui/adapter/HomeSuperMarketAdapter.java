/*
 * Binds a SupermarketGoodsInfoBean to a supermarket product cell: name, red price with a smaller
 * ¥, the gray price struck through, the member price as plain text, and the picture via
 * GlideManager. Each of these views is written on every bind, so a recycled cell shows only the
 * current item's values.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SupermarketGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

/**
 * <b>Class:</b> 超市 <br>
 */
public class HomeSuperMarketAdapter extends BaseQuickAdapter<SupermarketGoodsInfoBean, BaseViewHolder> {
    public HomeSuperMarketAdapter(int layoutResId, @Nullable List<SupermarketGoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketGoodsInfoBean item) {
        helper.setText(R.id.tv_name, item.goods_name);
        // Only the ¥ sign sits in the small tag, so the digits keep the view's normal size.
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.red_price + "</font>"));
        TextView tvBefore = helper.getView(R.id.tv_price_before);
        tvBefore.setText(StringHandler.format("¥%s", item.gray_price));
        // setFlags overwrites all paint flags with strike-through; setPaintFlags then adds
        // anti-aliasing back in.
        tvBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // member_price is shown as given, with no ¥ prefix added.
        helper.setText(R.id.tv_red, item.member_price);
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.goods_pic);
    }
}
