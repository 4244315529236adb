/*
 * Binds each StoreHomeEnterBean to a row. BaseQuickAdapter hands the item and its holder to
 * convert, which loads the icon and sets the name and description texts.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeEnterBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Store home entries: icon (iv_icon), name (tv_name), description (tv_desc).
 */
public class StoreHomeEnterAdapter extends BaseQuickAdapter<StoreHomeEnterBean, BaseViewHolder> {

    public StoreHomeEnterAdapter(int layoutResId, List<StoreHomeEnterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeEnterBean item) {
        // Unlike the branch and picture adapters, this imageLoader call passes nothing between the
        // url and the default_image placeholder.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_icon), item.icon, R.mipmap.default_image);
        helper.setText(R.id.tv_name, item.name).setText(R.id.tv_desc, item.desc);
    }
}
