/*
 * Lists past search strings, each row with a close icon, and reports two kinds of tap to one
 * listener. A tap on the close icon passes that icon view, and a tap anywhere else on the row
 * passes the row view. Both pass the row's current layout position. The listener tells the two
 * actions apart by the view it receives.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class TestOrderSearch_Record_Adapter extends RecyclerView.Adapter<TestOrderSearch_Record_Adapter.ViewHolder> {

    private List<String> mDataList = new ArrayList<>();
    private Context context;

    /**
     * Stays null until setOnItemClickListenter is called; rows bound before then get no handlers.
     */
    OnItemClickListenter onItemClickListenter;

    public TestOrderSearch_Record_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Replaces the stored strings with copies from the given list and redraws all rows.
     */
    public void setData(List<String> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_record_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mItemNameTv.setText(mDataList.get(position));

        // Both handlers are attached only when a listener exists at bind time.
        if (onItemClickListenter != null) {
            // 点击关闭
            holder.mCloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Passing mCloseImg rather than itemView is what lets the listener treat this
                    // as a close tap.
                    onItemClickListenter.setOnItemClickListenter(holder.mCloseImg, layoutPosition);
                }
            });

            // 点击查询
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    // The same row position can also arrive with itemView, meaning the stored
                    // search should be run again.
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the number of stored strings; an empty history shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemNameTv;
        private final ImageView mCloseImg;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemNameTv = (TextView) itemView.findViewById(R.id.item_nameTv);
            mCloseImg = (ImageView) itemView.findViewById(R.id.close_img);

        }

    }
}
