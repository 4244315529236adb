/*
 * Shows third-level class tiles: onCreateHolder inflates item_jd_class_thr, and update loads the
 * bean's picture into ivIcon through GlideManager and its name into tvTitle, both views being
 * filled by the generated binder.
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
 * TypeTwoMultipleAdapter uses this for each second-level row's nested grid, passing that row's
 * threedClass list as the data.
 */
public class TypeThrAdapter extends Adapter<TypeThrAdapter.ViewHolder, JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> {
    public TypeThrAdapter(Context context, Collection<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_jd_class_thr, parent, false));
    }

    public class ViewHolder extends Holder<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> {
        ImageView ivIcon;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean update(Collection<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> list, int position) {
            // The collection must be a List, since it is cast to a raw List and indexed by
            // position.
            JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean bean = (JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean) ((List) list).get(position);
            GlideManager.imageLoader(mContext, ivIcon, bean.pic, R.mipmap.jd_class_image);
            tvTitle.setText(bean.name);
            return bean;
        }
    }
}
