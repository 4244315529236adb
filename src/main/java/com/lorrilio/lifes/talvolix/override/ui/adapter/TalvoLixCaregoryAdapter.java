/*
 * Binds category items to rows. The name field shown depends on the level set by setFrom, and the
 * text colour follows each item's selected flag.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TalvoLixCategory;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * HUI mall categories: picture and name, the selected one in red. setFrom picks the level
 * shown: 0 recommended categories, 1 second level, 2 third level.
 */
public class TalvoLixCaregoryAdapter extends BaseQuickAdapter<TalvoLixCategory, BaseViewHolder> {

    /**
     * Read on each bind and 0 until setFrom is called. Rows already shown keep their old name
     * until they are rebound.
     */
    private int from;

    public TalvoLixCaregoryAdapter(int layoutResId, @Nullable List<TalvoLixCategory> data) {
        super(layoutResId, data);
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalvoLixCategory item) {
        // For example, from 2 reads sub_sub_name. Any value other than 1 or 2 reads
        // recommend_name. If the chosen field is null, cat_name is shown instead.
        String name = from == 1 ? item.sub_name : from == 2 ? item.sub_sub_name : item.recommend_name;
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.image_path, R.mipmap.default_image);
        helper.setText(R.id.tv_name, name != null ? name : item.cat_name)
                .setTextColor(R.id.tv_name, item.selected ? Color.RED : Color.DKGRAY);
    }
}
