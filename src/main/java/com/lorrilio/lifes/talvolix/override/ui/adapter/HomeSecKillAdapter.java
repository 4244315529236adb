/*
 * Fills each home flash-sale card from a SecKillPreListBean. It sets the title, a struck-through
 * market price, the deal price rendered from HTML with a smaller currency sign, and the picture.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillPreListBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Flash-sale deals of the home page: picture, title, deal price and struck-through market price.
 */
public class HomeSecKillAdapter extends BaseQuickAdapter<SecKillPreListBean, BaseViewHolder> {

    public HomeSecKillAdapter(int layoutResId, List<SecKillPreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillPreListBean item) {
        helper.setText(R.id.tv_name, item.title);
        TextView tvGray = helper.getView(R.id.tv_gray);
        // The market price comes from the marekt_price field, formatted so that "30" appears as
        // "¥30".
        tvGray.setText(StringHandler.format("¥%s", item.marekt_price));
        // setPaintFlags replaces all existing flags. Setting it on every bind keeps the strike on
        // recycled cards.
        tvGray.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The currency sign is wrapped in small tags so it renders smaller than the number. For
        // example, a price of 19.9 shows a small ¥ followed by 19.9.
        helper.setText(R.id.tv_vip, Html.fromHtml("<font><small>¥</small>" + item.price + "</font>"));
        // The picture is loaded through ImageHelper with the number 8 and default_image passed
        // alongside the URL.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.pic, 8, R.mipmap.default_image);
    }
}
