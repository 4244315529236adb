/*
 * Binds takeout categories to rows. For each TakeOutClassBean, convert sets the class name,
 * colours it by the item's select flag and loads class_img as the icon.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutClassBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Takeout categories: icon and name; the selected one is shown in orange.
 */
public class TakeOutClassAdapter extends BaseQuickAdapter<TakeOutClassBean, BaseViewHolder> {

    public TakeOutClassAdapter(int layoutResId, List<TakeOutClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutClassBean item) {
        // The colour is set on every bind, orange when select is true and black otherwise, so a
        // recycled row shows its current item's state. Changing select shows only after the
        // adapter is notified and the row rebinds.
        helper.setText(R.id.tv_name, item.class_name)
                .setTextColor(R.id.tv_name, mContext.getResources().getColor(item.select ? R.color.orange : R.color.black));
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_icon), item.class_img, R.mipmap.default_image);
    }
}
