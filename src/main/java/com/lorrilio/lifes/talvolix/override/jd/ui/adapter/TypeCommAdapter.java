/*
 * Shows the recommended classes of a category page as cells with an icon and a name, using the
 * item_jd_class_thr row layout. update receives the list and a position, loads the bean's picture
 * through GlideManager, sets the name and returns the bean it bound.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;

import java.util.Collection;
import java.util.List;

/**
 * Hot-recommend classes of a category page, as icon-and-name cells like TypeThrAdapter's.
 */
public class TypeCommAdapter extends Adapter<TypeCommAdapter.ViewHolder, JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> {

    public TypeCommAdapter(Context context, List<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_jd_class_thr, parent, false));
    }

    public class ViewHolder extends Holder<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> {
        final ImageView ivIcon;
        final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.type_thr_icon);
            tvTitle = itemView.findViewById(R.id.type_thr_title);
        }

        @Override
        public JDTypeMoreBean.RecommendInfoBean.RecommendArrBean update(Collection<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> list, int position) {
            // update reads by index, so the collection it receives has to be a List; the cast
            // throws for any other collection type.
            JDTypeMoreBean.RecommendInfoBean.RecommendArrBean bean = ((List<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean>) list).get(position);
            // The jd_class_image mipmap is passed along with the picture's address.
            GlideManager.imageLoader(mContext, ivIcon, bean.pic, R.mipmap.jd_class_image);
            tvTitle.setText(bean.name);
            return bean;
        }
    }
}
