/*
 * Renders the "guess you like" names. onCreateHolder inflates item_fresh_like into a LikeHolder,
 * which finds its single text view once. update writes the FreshLikeBean's name at the given
 * position and returns the bean to the base class.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshLikeBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * The fresh mall's "guess you like" strip of names.
 */
public class FreshLikeAdapter extends Adapter<FreshLikeAdapter.LikeHolder, FreshLikeBean> {

    public FreshLikeAdapter(Context context, Collection<FreshLikeBean> source) {
        super(context, source);
    }

    @Override
    public LikeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new LikeHolder(inflater.inflate(R.layout.item_fresh_like, parent, false));
    }

    public class LikeHolder extends Holder<FreshLikeBean> {
        TextView tv_name;

        LikeHolder(View root) {
            super(root);
            tv_name = root.findViewById(R.id.tv_name);
        }

        @Override
        public FreshLikeBean update(Collection<FreshLikeBean> data, int position) {
            // The index cast requires the data to be a List, or a ClassCastException is thrown.
            FreshLikeBean bean = ((List<FreshLikeBean>) data).get(position);
            // The name is shown unformatted; no other bean field reaches the cell.
            tv_name.setText(bean.name);
            return bean;
        }
    }
}
