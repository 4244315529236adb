/*
 * Shows FreshClassBean entries as item_classify rows, each with a picture loaded through
 * ImageHelper and a name.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshClassBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

public class FreshClassAdapter extends Adapter<FreshClassAdapter.ClassHolder, FreshClassBean> {


    public FreshClassAdapter(Context context, Collection<FreshClassBean> source) {
        super(context, source);
    }

    @Override public ClassHolder onCreateHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return new ClassHolder(inflater.inflate(R.layout.item_classify, container, false));
    }

    /**
     * Its fields are set by FreshClassAdapter$ClassHolder$$ViewBinder. update reads only iv_image
     * and tv_name.
     */
    public class ClassHolder extends Holder<FreshClassBean> {

        View item_container;

        ImageView iv_image;
        TextView tv_name;

        public ClassHolder(View itemView) {
            super(itemView);
        }

        @Override public FreshClassBean update(Collection<FreshClassBean> source, int position) {
            // Assumes the source is a List and that position is in range; an out-of-range position
            // makes get throw.
            FreshClassBean bean = ((List<FreshClassBean>) source).get(position);
            // default_image is the fallback passed to ImageHelper for this row's picture.
            ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            tv_name.setText(bean.name);
            return bean;
        }

    }
}
