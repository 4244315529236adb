/*
 * Fills each cell of the home entry grid from an AdvertiseArrBean, using its title as text and its
 * pic as the icon.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Home entry grid: icon (iv_icon) and title (tv_name).
 */
public class HomeModuleAdapter extends BaseQuickAdapter<AdvertiseArrBean, BaseViewHolder> {

    public HomeModuleAdapter(int layoutResId, List<AdvertiseArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertiseArrBean item) {
        helper.setText(R.id.tv_name, item.title);
        // getView's result is cast to ImageView, so iv_icon in the layout must be an ImageView.
        // default_image is passed alongside the URL.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_icon), item.pic, R.mipmap.default_image);
    }
}
