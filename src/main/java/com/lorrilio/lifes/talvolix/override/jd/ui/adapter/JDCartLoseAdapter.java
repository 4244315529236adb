/*
 * Adapter for a read-only list of cart product beans: each row shows only the product's name and
 * its pic loaded into iv_image through GlideManager, with no click or quantity handling.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartDetailBean;

import java.util.List;

public class JDCartLoseAdapter extends BaseQuickAdapter<JDCartDetailBean, BaseViewHolder> {

    public JDCartLoseAdapter(int layoutResId, List<JDCartDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDCartDetailBean item) {
        helper.setText(R.id.tv_name, item.name);
        ImageView ivPro = helper.getView(R.id.iv_image);
        // What a null or empty pic displays is decided by GlideManager.
        GlideManager.imageLoader(mContext, ivPro, item.pic);
    }
}
