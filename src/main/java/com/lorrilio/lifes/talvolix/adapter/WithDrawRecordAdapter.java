/*
 * Lists withdrawal records in a RecyclerView, using the same four-view row layout as the
 * purchase-record adapter. Each setData call appends the given cash records and redraws. Binding
 * writes the title, date and amount, and turns the apply state into a coloured status label. An
 * optional click listener, if set before rows are bound, is attached to each row and reports the
 * row's position at click time.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.WithDrawRecordData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.ViewHolder> {

    private Context context;
    List<WithDrawRecordData.DataBean.CashBean> dataList;
    private OnItemClickListenter onItemClickListenter;

    public WithDrawRecordAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Adds to the rows already held instead of replacing them, so two calls with the same list
     * show each record twice.
     */
    public void setData(List<WithDrawRecordData.DataBean.CashBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get the click handler, because the handler is attached
     * inside onBindViewHolder.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.income_deta_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTitleTv.setText(dataList.get(position).getTitle());
        holder.mFromTv.setText(dataList.get(position).getDate());
        // The amount is followed by the yuan sign, so a money value of 50 shows as "50元".
        holder.mPriceTv.setText(dataList.get(position).getMoney() +
                "元");
        // States 2 and 0 each get their own label and colour, and every other value, such as 1 or
        // -1, falls to the red "失败" label. The colour is set on every bind, so a recycled row
        // never keeps the colour of its previous record.
        if (dataList.get(position).getApplystate() == 2) {
            holder.mDateTv.setText("成功");
            holder.mDateTv.setTextColor(context.getResources().getColor(R.color.grey));
        } else if (dataList.get(position).getApplystate() == 0) {
            holder.mDateTv.setText("等待");
            holder.mDateTv.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.mDateTv.setText("失败");
            holder.mDateTv.setTextColor(context.getResources().getColor(R.color.red));
        }
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position when the click happens rather than using the bound
                    // position, which can be stale if rows moved after binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTv;
        private final TextView mFromTv;
        private final TextView mPriceTv;
        private final TextView mDateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mFromTv = itemView.findViewById(R.id.fromTv);
            mPriceTv = itemView.findViewById(R.id.priceTv);
            mDateTv = itemView.findViewById(R.id.dateTvTv);
        }
    }
}
