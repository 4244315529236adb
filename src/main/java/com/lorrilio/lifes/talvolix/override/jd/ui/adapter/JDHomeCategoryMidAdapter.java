/*
 * Binds one special-topic tile of the JD home: a name, an optional discount label and a picture.
 * Each text and the picture come from one of two bean fields, chosen through StringHandler.defVal.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;

import java.util.List;

/**
 * Special-topic entries of the JD home (picture, topic name and discount text).
 */
public class JDHomeCategoryMidAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public JDHomeCategoryMidAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        // The name is chosen by StringHandler.defVal from speName, with name given as the
        // alternative.
        helper.setText(R.id.tv_name, StringHandler.defVal(item.speName, item.name));
        helper.setText(R.id.tv_discount, item.discount);
        // The discount label is hidden when discount is empty.
        helper.setGone(R.id.tv_discount, !StringHandler.isEmpty(item.discount));
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The picture is chosen the same way, from image with cat_pic as the alternative.
        GlideManager.imageLoader(mContext, ivPic, StringHandler.defVal(item.image, item.cat_pic));
    }
}
