/*
 * Category list adapter whose rows show a name styled by the bean's select flag and a category
 * picture. Selected rows get bold text in orange_eig, others normal text in grey_444. Styling is
 * applied on every bind, so a changed select flag shows only after the row is rebound.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.List;

public class JDCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public JDCategoryAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setTypeface(R.id.tv_name, item.select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        Resources resources = mContext.getResources();
        int textColor = item.select ? resources.getColor(R.color.orange_eig) :
                resources.getColor(R.color.grey_444);
        helper.setTextColor(R.id.tv_name, textColor);

        // A non-empty cat_pic loads as a circular image through GlideImgManager; an empty or null
        // one is passed as is to GlideManager.imageLoader, which decides what the view shows.
        if (!TextUtils.isEmpty(item.cat_pic)) {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            GlideImgManager.loadCircleImage(mContext, item.cat_pic, ivPic);
        } else {
            ImageView ivPic = helper.getView(R.id.iv_pic);
            GlideManager.imageLoader(mContext, ivPic, item.cat_pic);
        }
    }
}
