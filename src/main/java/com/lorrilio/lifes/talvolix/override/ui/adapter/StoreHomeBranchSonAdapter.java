/*
 * Binds each StoreBranchSonBean of one branch group to a row of the given layout. BaseQuickAdapter
 * calls convert with the item and its holder, and convert loads the shop logo and sets the name,
 * address, distance and follower texts.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchSonBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * The shops of one branch group: logo, name, address, distance and followers.
 */
public class StoreHomeBranchSonAdapter extends BaseQuickAdapter<StoreBranchSonBean, BaseViewHolder> {

    public StoreHomeBranchSonAdapter(int layoutResId, @Nullable List<StoreBranchSonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBranchSonBean item) {
        ImageHelper.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_image), item.shops_logo, 3, R.mipmap.default_image);
        // The follower text falls back in two steps: butDesc, else followNum, else an empty
        // string. Distance shows empty when defVal finds it missing.
        holder.setText(R.id.tv_name, item.store_name)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_distance, StringHandler.defVal(item.distance, ""))
                .setText(R.id.tv_follow, StringHandler.defVal(item.butDesc, StringHandler.defVal(item.followNum, "")));
    }
}
