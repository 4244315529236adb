/*
 * Lists refund reason choices, each row showing a text and a check box taken from its refund_data
 * item. setData replaces the whole list and redraws it. Taps are passed to an optional listener
 * with the row view and its current position. The adapter never changes the check state itself, so
 * a new selection shows only after the items change and the list is redrawn.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.refund_data;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Order_refund_pop_Adapter extends RecyclerView.Adapter<Order_refund_pop_Adapter.ViewHolder> {

    //上下文
    private Context context;
    //数据集合
    private List<refund_data> mDataList;

    /**
     * Optional; a row gets a click handler only if this is set before the row is bound.
     */
    OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public Order_refund_pop_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list with the given references; dataList must not be
     * null.
     */
    public void setData(List<refund_data> dataList) {

        mDataList.clear();
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_refund_pop_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {

        // The list is created in the constructor and never reassigned, so the count is its size.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mItemTv.setText(mDataList.get(position).getStr());
        holder.mItemCheck.setChecked(mDataList.get(position).isCheck());


        // Rows bound while no listener is set keep whatever handler the recycled view had, or
        // none, until they are bound again.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows moves made after binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, pos);
                }


            });
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemTv;
        private final CheckBox mItemCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            mItemTv = itemView.findViewById(R.id.refund_item_tv);
            mItemCheck = itemView.findViewById(R.id.refund_check);


        }


    }
}
