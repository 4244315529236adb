/*
 * Adapter that shows NetEase category beans as image-plus-name rows. onCreateHolder inflates
 * item_net_ease_category for each holder, and the holder's update reads the bean at a position,
 * loads its image with a default_image fallback and sets its name. iv_image and tv_name are
 * assigned by CategoryAdapter$CategoryHolder$$ViewBinder, so update needs that binding to have run
 * first.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NetEaseCategoryBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

public class CategoryAdapter extends Adapter<CategoryAdapter.CategoryHolder, NetEaseCategoryBean> {

    public CategoryAdapter(Context context, Collection<NetEaseCategoryBean> data) {
        super(context, data);
    }

    @Override
    public CategoryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and the row is not added to
        // it here.
        return new CategoryHolder(inflater.inflate(R.layout.item_net_ease_category, parent, false));
    }

    public class CategoryHolder extends Holder<NetEaseCategoryBean> {
        ImageView iv_image;
        TextView tv_name;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public NetEaseCategoryBean update(Collection<NetEaseCategoryBean> data, int position) {
            // The cast gives indexed access, so data must be a List; any other Collection throws
            // ClassCastException, and the bean is returned to the caller of update.
            NetEaseCategoryBean bean = ((List<NetEaseCategoryBean>) data).get(position);
            ImageHelper.imageLoader(CategoryAdapter.this.mContext, iv_image, bean.image, R.mipmap.default_image);
            tv_name.setText(bean.name);
            return bean;
        }
    }

}
