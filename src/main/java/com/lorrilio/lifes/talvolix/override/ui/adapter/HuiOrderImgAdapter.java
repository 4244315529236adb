/*
 * Shows one picture per product of an order in a strip. Each ProDataBean contributes only its pic,
 * which is loaded into iv_image.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Strip of product pictures (iv_image) of an order with many products.
 */
public class HuiOrderImgAdapter extends BaseQuickAdapter<MineOrderData.DataBean.OrderInfoBean.ProDataBean, BaseViewHolder> {

    public HuiOrderImgAdapter(int layoutResId, List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderData.DataBean.OrderInfoBean.ProDataBean item) {
        // The holder's view is cast to ImageView, so iv_image must be an ImageView in the layout.
        // The number 3 and default_image are passed to ImageHelper.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.pic, 3, R.mipmap.default_image);
    }
}
