/*
 * Lists search-history strings in a RecyclerView, one text per row, each with a close icon.
 * setData copies the given strings into the adapter's own list and redraws everything. Both the
 * close icon and the row report to one listener with the position read at click time. They pass
 * different views, mCloseImg or itemView, so the listener can tell a delete request from a
 * selection by the view it receives.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Search_Record_Adapter extends RecyclerView.Adapter<Search_Record_Adapter.ViewHolder> {
    OnItemClickListenter onItemClickListenter;
    private List<String> mDataList=new ArrayList<>();
    private Context context;

    public Search_Record_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears, then copies, so the caller's list is not kept; later changes to it reach the adapter
     * only through another setData call.
     */
    public void setData(List<String> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_record_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The string is set as is; TextView shows a null entry as empty text.
        holder.mItemNameTv.setText(mDataList.get(position));
        if (onItemClickListenter != null) {

            // The close icon has its own handler so a tap on it is reported with mCloseImg rather
            // than the row view.
            holder.mCloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mCloseImg, position);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemNameTv;
        private final ImageView mCloseImg;

        public ViewHolder(View itemView) {
            super(itemView);

            mItemNameTv = itemView.findViewById(R.id.item_nameTv);
            mCloseImg = itemView.findViewById(R.id.close_img);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
