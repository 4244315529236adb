/*
 * Lists logistics steps, one row per step, using the item_jd_track layout. Each holder picks an
 * icon and status colour by position, then shows the status description and time in views filled
 * by OrderTrackAdapter$ViewHolder$$ViewBinder. It passes the bean to Log.e and returns it.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTracklBean;

import java.util.Collection;
import java.util.List;

public class OrderTrackAdapter extends Adapter<OrderTrackAdapter.ViewHolder, JDTracklBean.LogisticsStatusBean> {
    public OrderTrackAdapter(Context context, Collection<JDTracklBean.LogisticsStatusBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_jd_track, viewGroup, false));
    }

    public class ViewHolder extends Holder<JDTracklBean.LogisticsStatusBean> {
        ImageView ivIcon;
        List<TextView> tvTracks;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDTracklBean.LogisticsStatusBean update(Collection<JDTracklBean.LogisticsStatusBean> data, int position) {
            // The data must be a List for this cast and for positional access.
            JDTracklBean.LogisticsStatusBean item = ((List<JDTracklBean.LogisticsStatusBean>) data).get(position);
            // Both branches set the icon and colour, so a recycled holder never keeps the first
            // row's look; e.g. position 0 gets jd_order_track_latest with #FF7A0B, and position 3
            // gets jd_order_track_ori with #333333.
            if (position == 0) {
                GlideManager.imageLoader(mContext, ivIcon, "", R.mipmap.jd_order_track_latest);
            } else {
                GlideManager.imageLoader(mContext, ivIcon, "", R.mipmap.jd_order_track_ori);
            }

            tvTracks.get(0).setTextColor(Color.parseColor(position == 0 ? "#FF7A0B" : "#333333"));
            tvTracks.get(0).setText(item.status_desc);

            // Index 1, the info view, is not written here.
            tvTracks.get(2).setText(item.status_time);
            Log.e(item);
            return item;
        }
    }
}
