/*
 * Shows a list of picture urls, one image per row. Each String item is itself the url, which
 * convert hands to ImageHelper with default_image as the placeholder.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Store pictures (iv_image).
 */
public class StoreHomeInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreHomeInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // No text is set, so iv_image is the only view bound per row.
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item, 3, R.mipmap.default_image);
    }
}
