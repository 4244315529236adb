/*
 * Binds a JdSpecGoodsInfoBean to a product card: name, optional saving text, current price, a
 * struck-through reference price labelled by website_title, a sold-percentage bar and the picture.
 * Parsing of the sold figure is wrapped in a catch, so bad text only gets logged and the picture
 * below still loads.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JdSpecGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class HomeProAdapter extends BaseQuickAdapter<JdSpecGoodsInfoBean, BaseViewHolder> {
    public HomeProAdapter(int layoutResId, @Nullable List<JdSpecGoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JdSpecGoodsInfoBean item) {
        helper.setText(R.id.tv_name, item.name);
        if (!StringHandler.isEmpty(item.omit_price)) {
            helper.setText(R.id.tv_save, item.omit_price);
            helper.setVisible(R.id.tv_save, true);
        } else {
            // setVisible(false) makes the view INVISIBLE, so the card keeps the saving slot's
            // space when omit_price is empty.
            helper.setVisible(R.id.tv_save, false);
        }
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.price + "</font>"));
        TextView tvBefore = helper.getView(R.id.tv_price_before);
        tvBefore.setText(StringHandler.format("%s: ¥%s", item.website_title, item.website_price));
        // getPaint().setFlags replaces every paint flag with strike-through alone; the next line
        // restores anti-aliasing alongside it.
        tvBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        try {
            ProgressBar pb = helper.getView(R.id.progress_bar);
            if (!TextUtils.isEmpty(item.sold_title) && item.sold_title.contains("%")) {
                helper.setText(R.id.tv_sold, item.sold_title);
                helper.setVisible(R.id.tv_sold, true);
                // The bar is hidden before parsing, so if the parse below throws, the catch leaves
                // it hidden while the sold text stays shown.
                pb.setVisibility(View.INVISIBLE);
                // Takes the number between "已售" and the first "%". For "已售45.6%" the splits give
                // "45.6", which is parsed and truncated to 45. Text without "已售" makes index 1 out
                // of range, and that exception is logged.
                pb.setProgress((int) Double.parseDouble(item.sold_title.split("%")[0].split("已售")[1]));
                pb.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_sold, false);
                pb.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.pic);
    }
}
