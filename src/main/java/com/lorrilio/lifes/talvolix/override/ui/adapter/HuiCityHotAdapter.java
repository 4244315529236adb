/*
 * Fills each popular-shop row from a HuiShopBean: logo, name, follower count and a follow button.
 * The button's label depends on is_flag.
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
 * Popular shops of the city: logo (iv_logo), name (tv_name), followers (tv_desc) and a follow
 * button (tv_status, child click; is_flag 2 = followed).
 */
public class HuiCityHotAdapter extends BaseQuickAdapter<HuiShopBean, BaseViewHolder> {

    public HuiCityHotAdapter(int layoutResId, List<HuiShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiShopBean item) {
        // The logo is loaded through ImageHelper with the number 3 and default_image passed
        // alongside the URL.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_logo), item.pic, 3, R.mipmap.default_image);
        // The name falls back to name when shopName is null. The label reads 已关注 when is_flag is 2
        // and + 关注 for any other value. addOnClickListener routes taps on tv_status to the
        // adapter's child-click listener instead of the row click.
        helper.setText(R.id.tv_name, item.shopName != null ? item.shopName : item.name)
                .setText(R.id.tv_desc, item.follower)
                .setText(R.id.tv_status, 2 == item.is_flag ? "已关注" : "+ 关注")
                .addOnClickListener(R.id.tv_status);
    }
}
