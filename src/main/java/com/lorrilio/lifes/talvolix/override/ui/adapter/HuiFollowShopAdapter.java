/*
 * Fills each followed-shop row from a HuiShopBean with its logo, name and distance.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Followed shops: logo (iv_logo), name (tv_name), distance (tv_distance).
 */
public class HuiFollowShopAdapter extends BaseQuickAdapter<HuiShopBean, BaseViewHolder> {

    public HuiFollowShopAdapter(int layoutResId, List<HuiShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiShopBean item) {
        // The logo is loaded through ImageHelper with the number 3 and default_image passed
        // alongside the URL.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_logo), item.pic, 3, R.mipmap.default_image);
        // The display name falls back to name only when shopName is null. The distance is shown
        // exactly as stored.
        helper.setText(R.id.tv_name, item.shopName != null ? item.shopName : item.name)
                .setText(R.id.tv_distance, item.distance);
    }
}
