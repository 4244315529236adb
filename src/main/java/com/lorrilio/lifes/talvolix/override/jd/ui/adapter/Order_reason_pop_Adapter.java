/*
 * Shows the cancel or refund reasons given to setData, one row each with the reason's name and a
 * checkbox. The adapter keeps its own copy of the list, so a change to the caller's list appears
 * only after another setData call. A tap goes to the OnItemClickListenter with the row view and
 * its position. The adapter never changes an item's checked flag, so a new tick shows only after
 * the items are updated and the rows are bound again.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancel/refund reasons with a checkbox each (rows of order_refund_pop_item_layout, like
 * Order_refund_pop_Adapter); the checked state comes from the items.
 */
public class Order_reason_pop_Adapter extends RecyclerView.Adapter<Order_reason_pop_Adapter.ViewHolder> {

    private final Context context;
    /**
     * Owned copy of the reasons, refilled in place by setData; a null argument leaves it empty.
     */
    private final List<JDCancelBean.SendInfoBean> mDataList = new ArrayList<>();
    private OnItemClickListenter onItemClickListenter;

    public Order_reason_pop_Adapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public void setData(List<JDCancelBean.SendInfoBean> dataList) {
        mDataList.clear();
        if (dataList != null) mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the context passed to the constructor. attachToRoot is false
        // because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_refund_pop_item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JDCancelBean.SendInfoBean item = mDataList.get(position);
        holder.mItemTv.setText(item.name);
        holder.mItemCheck.setChecked(item.checked);
        // the screens read the chosen reason's id from the row's tag
        holder.itemView.setTag(R.id.tag_key, item.id);
        holder.itemView.setOnClickListener(view -> {
            // The listener and the position are both read when the tap happens, not at bind time.
            // So a listener set after binding still receives the tap, and a row that has moved
            // since binding reports its current position.
            if (onItemClickListenter != null)
                onItemClickListenter.setOnItemClickListenter(holder.itemView, holder.getLayoutPosition());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mItemTv;
        final CheckBox mItemCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemTv = itemView.findViewById(R.id.refund_item_tv);
            mItemCheck = itemView.findViewById(R.id.refund_check);
        }
    }
}
