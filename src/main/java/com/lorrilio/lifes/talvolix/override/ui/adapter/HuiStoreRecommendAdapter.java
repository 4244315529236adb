/*
 * Fills each recommended-goods cell from a GoodsInfoBean with its picture, name and red_price.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

/**
 * Recommended goods of a store: picture (iv_image), name (tv_name), price (tv_price).
 */
public class HuiStoreRecommendAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    public HuiStoreRecommendAdapter(int layoutResId, List<GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        // The number 3 and default_image are passed to ImageHelper along with goods_pic.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.goods_pic, 3, R.mipmap.default_image);
        // The price is built by concatenation, so a red_price of 8.8 appears as "¥8.8".
        helper.setText(R.id.tv_name, item.goods_name).setText(R.id.tv_price, "¥" + item.red_price);
    }
}
