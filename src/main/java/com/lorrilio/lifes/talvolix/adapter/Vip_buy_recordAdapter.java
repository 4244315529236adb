/*
 * Shows purchase records in a RecyclerView, one row per RecordBean. Callers pass a full list to
 * setData, which replaces the adapter's own copy and redraws. onBindViewHolder then copies each
 * record's title, payment title, price and time into the four text views that the ViewHolder
 * looked up once, when its row was inflated.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.VipBuyRecordData;

import java.util.ArrayList;
import java.util.List;

public class Vip_buy_recordAdapter extends RecyclerView.Adapter<Vip_buy_recordAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and never null after construction, since it is assigned once in the
     * constructor; setData fills it from the caller's list rather than keeping that list.
     */
    private List<VipBuyRecordData.RecordBean> mDataList;

    public Vip_buy_recordAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears before adding, so each call replaces the rows rather than appending to them; a null
     * argument would throw at addAll after the old rows were already cleared.
     */
    public void setData(List<VipBuyRecordData.RecordBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as the withdrawal adapter; passing false lets the
        // RecyclerView, not the inflater, attach the row to its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.income_deta_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null field clears its view, so a recycled row does not keep the text it last showed
        // in that view.
        if (mDataList.get(position).getTitle() != null) {
            holder.mTitleTv.setText(mDataList.get(position).getTitle());
        } else {
            holder.mTitleTv.setText("");
        }
        if (mDataList.get(position).getPayment_title() != null) {
            holder.mFromTv.setText(mDataList.get(position).getPayment_title());
        } else {
            holder.mFromTv.setText("");
        }
        if (mDataList.get(position).getChengjiao_price() != null) {

            // The price gets a leading minus sign, so a price of "30.00" is shown as "-30.00".
            holder.mPriceTv.setText("-" + mDataList.get(position).getChengjiao_price());
        } else {
            holder.mPriceTv.setText("");
        }
        if (mDataList.get(position).getCj_time() != null) {
            holder.mDateTv.setText(mDataList.get(position).getCj_time());
        } else {
            holder.mDateTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding a recycled row does no
     * further findViewById calls.
     */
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
