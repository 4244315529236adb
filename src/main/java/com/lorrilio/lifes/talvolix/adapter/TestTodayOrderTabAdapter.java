/*
 * Shows each category's class name as a tab in rows inflated from search_hot_item_layout. setData
 * replaces the categories and redraws. onBindViewHolder writes the name into the one cached
 * TextView and, when a listener is set, sends taps along with the row's current position.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestTodayOrderData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐标签
 */
public class TestTodayOrderTabAdapter extends RecyclerView.Adapter<TestTodayOrderTabAdapter.ViewHolder> {

    private Context context;
    /**
     * Package-private and owned by the adapter; setData copies entries into it.
     */
    List<TestTodayOrderData.DataBean.CategoryBean>mDataList;
    OnItemClickListenter onItemClickListenter;

    public TestTodayOrderTabAdapter(Context context){
        this.context = context;
        mDataList = new ArrayList<>();
    }
    /**
     * A null list throws from addAll after the old categories are already cleared.
     */
    public void setData(List<TestTodayOrderData.DataBean.CategoryBean>dataList){
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter){
        this.onItemClickListenter = onItemClickListenter;
    }
    @Override
    public TestTodayOrderTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setText runs for every bind, so a reused holder always shows the current category; a
        // null class name leaves the view empty.
        holder.mItemNameTv.setText(mDataList.get(position).getClassName());
        // A listener set after binding only reaches rows that are bound again.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the position follows the row's current place.
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView mItemNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemNameTv = itemView.findViewById(R.id.item_nameTv);
        }
    }
}
