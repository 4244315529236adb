/*
 * Holds a collection of JDBean and creates row holders on the same product layout as
 * OrderDetailAdapter. Its holder keeps an icon and a list of text views, but update writes none of
 * them and returns null.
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
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDBean;

import java.util.Collection;
import java.util.List;

public class OrderListAdapter extends Adapter<OrderListAdapter.ViewHolder, JDBean> {

    public OrderListAdapter(Context context, Collection<JDBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_jd_detail_product, viewGroup, false));
    }

    public class ViewHolder extends Holder<JDBean> {

        ImageView ivIcon;
        List<TextView> tvTracks;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDBean update(Collection<JDBean> data, int position) {

            return null;
        }
    }
}
