/*
 * Binds each shop entry of a BaseQuickAdapter list to its row: three texts are set through the
 * view holder's chained setText calls, then the shop picture is loaded into iv_shop through
 * GlideManager. The adapter keeps no state of its own; the caller supplies the list and the row
 * layout.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.R;

import java.util.List;

/**
 * Shops of the user's HUI cards: picture (iv_shop), name (tv_shop_name), address
 * (tv_shop_address), distance (tv_distance).
 */
public class MyHuicardShopAdapter extends BaseQuickAdapter<HUICardBean, BaseViewHolder> {

    public MyHuicardShopAdapter(int layoutResId, List<HUICardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HUICardBean item) {
        // Distance is shown exactly as the bean holds it; no unit is added here, unlike
        // NearPayAdapter.
        helper.setText(R.id.tv_shop_name, item.storeName)
                .setText(R.id.tv_shop_address, item.storeAddress)
                .setText(R.id.tv_distance, item.distance);
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_shop), item.storePic);
    }
}
