/*
 * Shows search terms from SearchRespBean results as a plain RecyclerView list of text rows, and
 * reports row taps to an optional OnItemClickListenter. The caller builds the adapter with a
 * Context, sets the listener, then replaces the rows through setData. The adapter owns its own
 * list and copies the given items into it, so later changes to the caller's list do not reach the
 * screen until setData is called again.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SearchRespBean;

import java.util.ArrayList;
import java.util.List;

public class Search_hot_new_Adapter extends RecyclerView.Adapter<Search_hot_new_Adapter.ViewHolder> {
    List<SearchRespBean.DataBean.ResultBean> mDataList;
    private Context context;
    OnItemClickListenter onItemClickListenter;
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter){
        this.onItemClickListenter = onItemClickListenter;
    }
    /**
     * Replaces all rows and redraws the whole list. data must not be null, because addAll would
     * throw after the old rows were already cleared.
     */
    public void setData(List<SearchRespBean.DataBean.ResultBean> data){
        mDataList.clear();
        mDataList.addAll(data);
        this.notifyDataSetChanged();
    }
    public Search_hot_new_Adapter(Context context){
        this.context = context;
        mDataList = new ArrayList<>();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text is set only when search is non-null, non-empty and not the literal "null".
        // Otherwise the row's text is cleared.
        if (mDataList.get(position).getSearch()!=null&&!mDataList.get(position).getSearch().equals("")&&!mDataList.get(position).getSearch().equals("null")){
            holder.mItemNameTv.setText(mDataList.get(position).getSearch());
        } else {
            holder.mItemNameTv.setText("");
        }
        // The listener is attached only if one is set at bind time, so a listener set later
        // reaches only rows bound after that.
        if (onItemClickListenter!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so a row that has moved since binding reports where it is now.
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView,pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null? 0 : mDataList.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        private final TextView mItemNameTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemNameTv = (TextView) itemView.findViewById(R.id.item_nameTv);
        }
    }
}
