/*
 * Binds a hot-goods card: title, vip_price with a small ¥, markey_price struck through, and two
 * optional amounts (give_dandanlijian_money and dandanlijian_money) shown only when present and
 * non-zero. It also sets a status label and loads the picture through ImageHelper.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreGoodsBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

public class StoreHomeHotGoodsAdapter extends BaseQuickAdapter<StoreGoodsBean, BaseViewHolder> {

    public StoreHomeHotGoodsAdapter(int layoutResId, @Nullable List<StoreGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreGoodsBean item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.vip_price + "</font>"));

        TextView mPriceTextView = holder.getView(R.id.tv_price_before);
        mPriceTextView.setText(StringHandler.format("¥%s", item.markey_price));
        // getPaint().setFlags replaces every paint flag with strike-through alone. setPaintFlags
        // then sets anti-aliasing plus strike-through, and that later call is the state that
        // stays.
        mPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mPriceTextView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰

        // Empty text or exactly "0" hides the label with setVisible(false), which keeps its space
        // in the layout. "0.0" is not treated as zero and is shown.
        if (!TextUtils.isEmpty(item.give_dandanlijian_money) && !"0".equals(item.give_dandanlijian_money)) {
            holder.setText(R.id.tv_gift, item.give_dandanlijian_money);
            holder.setVisible(R.id.tv_gift, true);
        } else {
            holder.setVisible(R.id.tv_gift, false);
        }

        // The same rule applies to dandanlijian_money and tv_red.
        if (!TextUtils.isEmpty(item.dandanlijian_money) && !"0".equals(item.dandanlijian_money)) {
            holder.setText(R.id.tv_red, item.dandanlijian_money);
            holder.setVisible(R.id.tv_red, true);
        } else {
            holder.setVisible(R.id.tv_red, false);
        }

        holder.setText(R.id.tv_status, item.opeButton);

        ImageHelper.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_pic), item.pic, 10, R.mipmap.default_image);
    }
}
