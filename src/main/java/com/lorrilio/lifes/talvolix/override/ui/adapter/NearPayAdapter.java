/*
 * Fills each nearby shop row from a ShopBussinessBean. It prefers the shop's own logo and name and
 * falls back to the company's fields when those are null.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Nearby pay-at-store shops: logo (iv_logo), name (tv_name), discount (tv_desc), distance
 * (tv_distance).
 */
public class NearPayAdapter extends BaseQuickAdapter<ShopBussinessBean, BaseViewHolder> {

    public NearPayAdapter(int layoutResId, List<ShopBussinessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBussinessBean item) {
        // Only a null shops_logo switches to logo; an empty string is passed on as it is.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_logo), item.shops_logo != null ? item.shops_logo : item.logo, 3, R.mipmap.default_image);
        helper.setText(R.id.tv_name, item.shopsname != null ? item.shopsname : item.companycn)
                .setText(R.id.tv_desc, item.discount_name)
                .setText(R.id.tv_distance, item.distance + "km");
    }
}
