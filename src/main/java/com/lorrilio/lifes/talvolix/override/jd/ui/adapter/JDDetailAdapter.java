/*
 * Shows an order's settlement lines as key and value rows. setVip() records whether member pricing
 * applies and rebinds every row. When RecyclerView is in a layout pass, the rebind is posted to
 * run after it. Each holder reads mVip at bind time to colour the amount.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDDetailBean;

import java.util.Collection;
import java.util.List;

/**
 * Settlement lines of an order (label and amount). With member prices in use the amounts are
 * shown in the member colour.
 */
public class JDDetailAdapter extends Adapter<JDDetailAdapter.DetailHolder, JDDetailBean> {

    /**
     * True when either flag passed to setVip is set; read by every holder at bind time.
     */
    private boolean mVip;

    public JDDetailAdapter(Context context, Collection<JDDetailBean> data) {
        super(context, data);
    }

    /**
     * The lines are rebound; while the list is laying out the refresh is posted to it.
     */
    public void setVip(boolean vip, boolean selectedVip, RecyclerView recyclerView) {
        mVip = vip || selectedVip;
        // Notifying the adapter during a layout pass makes RecyclerView throw, so the refresh is
        // deferred to the list's message queue.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public DetailHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DetailHolder(inflater.inflate(R.layout.item_key_value, parent, false));
    }

    class DetailHolder extends Holder<JDDetailBean> {
        final TextView tv_left;
        final TextView tv_right;

        DetailHolder(View root) {
            super(root);
            tv_left = root.findViewById(R.id.tv_left);
            tv_right = root.findViewById(R.id.tv_right);
        }

        @Override
        public JDDetailBean update(Collection<JDDetailBean> data, int position) {
            // The data collection must be a List, since rows are read by index.
            JDDetailBean bean = ((List<JDDetailBean>) data).get(position);
            tv_left.setText(bean.key);
            tv_right.setText(bean.value);
            // Member pricing shows amounts in orange (#FF9900), otherwise in dark grey (#333333).
            tv_right.setTextColor(mVip ? Color.parseColor("#FF9900") : Color.parseColor("#333333"));
            return bean;
        }
    }
}
