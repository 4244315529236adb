/*
 * Shows a list of category tabs, each row showing the category's className and colored by its
 * selected flag. setData replaces the categories, and a tap reports the row's layout position at
 * tap time to the listener. The adapter leaves selected untouched, so the caller updates it and
 * then refreshes through setData or a notify call.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class TopTabAdapter extends RecyclerView.Adapter<TopTabAdapter.ViewHolder> {

    private Context context;
    List<CategoryBean> mDataList;

    public TopTabAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is not tracked afterwards; a
     * null argument throws from addAll.
     */
    public void setData(List<CategoryBean> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The selected tab is drawn with orange text on main_bg and the others with grey_nin text
        // on white. Each branch sets both, so reuse of a holder never shows the previous tab's
        // look.
        if (mDataList.get(i).selected) {
            viewHolder.itemView.setBackgroundResource(R.color.main_bg);
            viewHolder.mItemNameTv.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.colorWhite);
            viewHolder.mItemNameTv.setTextColor(context.getResources().getColor(R.color.grey_nin));
        }
        viewHolder.mItemNameTv.setText(mDataList.get(i).className);
        // Rows bound before a listener is registered get no click handler. The tap reports
        // getLayoutPosition at tap time rather than the bind-time index.
        if (onItemClickListenter != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(viewHolder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The null check covers same-package code replacing the non-final, package-visible list
        // with null.
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mItemNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemNameTv = (TextView) itemView.findViewById(R.id.item_nameTv);
        }
    }
}
