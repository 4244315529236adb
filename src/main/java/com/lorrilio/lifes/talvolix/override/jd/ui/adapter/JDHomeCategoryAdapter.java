/*
 * Adapter that binds each CategoryBean's name to tv_name and loads its image field, not cat_pic,
 * into iv_pic through GlideManager.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;

import java.util.List;

public class JDHomeCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public JDHomeCategoryAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_name, item.name);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideManager.imageLoader(mContext, ivPic, item.image);
    }
}
