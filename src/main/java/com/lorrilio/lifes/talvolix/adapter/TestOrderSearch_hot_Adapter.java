/*
 * Lists popular search terms for the order search page, one text row per term, and passes taps to
 * a listener with the tapped position. setData replaces the stored terms and refreshes every row.
 * The listener must be set before binding, because handlers are attached only while binding and
 * only when one is present.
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
import com.lorrilio.lifes.talvolix.entity.TestOrderSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class TestOrderSearch_hot_Adapter extends RecyclerView.Adapter<TestOrderSearch_hot_Adapter.ViewHolder> {

    private Context context;
    List<TestOrderSearchData.DataBean.ResultBean> mDataList;

    /**
     * Null until setOnItemClickListenter is called.
     */
    OnItemClickListenter onItemClickListenter;

    public TestOrderSearch_hot_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, replacing the earlier ones.
     */
    public void setData(List<TestOrderSearchData.DataBean.ResultBean> list) {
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
        View v = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A null term, an empty term or the literal text "null" clears the name view.
        if (mDataList.get(position).getSearch() != null && !mDataList.get(position).getSearch().equals("") && !mDataList.get(position).getSearch().equals("null")) {
            holder.mItemNameTv.setText(mDataList.get(position).getSearch());
        } else {
            // Holders are recycled, so an entry without a usable term must clear any text left
            // over from another row.
            holder.mItemNameTv.setText("");
        }
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is taken when the tap happens, not when the row was
                    // bound.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Zero entries gives an empty list.
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemNameTv = (TextView) itemView.findViewById(R.id.item_nameTv);

        }
    }

}
