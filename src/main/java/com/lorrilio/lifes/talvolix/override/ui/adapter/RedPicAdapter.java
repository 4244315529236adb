/*
 * Binds each poster page from a RedQrcodeBean with BaseQuickAdapter. The background image and the
 * QR code image are loaded first, then the shop name is set.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RedQrcodeBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * The red-packet shop's posters, one a page: background picture, the shop's QR code and name.
 */
public class RedPicAdapter extends BaseQuickAdapter<RedQrcodeBean, BaseViewHolder> {

    public RedPicAdapter(int layoutResId, @Nullable List<RedQrcodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedQrcodeBean item) {
        // The background and the QR code use separate views and URLs but the same default image.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.bgUrl, R.mipmap.default_image);
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_qr), item.qrUrl, R.mipmap.default_image);
        helper.setText(R.id.tv_name, item.shopName);
    }
}
