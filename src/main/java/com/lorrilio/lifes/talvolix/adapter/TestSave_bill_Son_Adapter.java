/*
 * Shows bill records, one shop entry per row. Each row gets the shop name, entry name, paid and
 * payable amounts, time, saved amount and a type tag drawn as a colored rounded badge. setData
 * replaces the stored list and redraws every row. Text fields read through getters are cleared
 * when null, so recycled rows do not keep an earlier record's values. The badge colour comes from
 * each record, and a failure while building it is logged without stopping the bind.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TestSave_bill_Son_Adapter extends RecyclerView.Adapter<TestSave_bill_Son_Adapter.ViewHolder> {

    private Context context;
    /**
     * Adapter-owned list, filled only through setData.
     */
    private List<BillData.DataBean.ShopsBean> mDataList;
    /**
     * Resolved once per adapter from dimension resources and passed to
     * ViewHelper.buildColorDrawable for every badge.
     */
    private final int WIDTH = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
    private final float RADIUS = ResourcesHelper.getDimension(R.dimen.dp_3);

    public TestSave_bill_Son_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the given records, replacing the earlier ones, and refreshes all rows.
     */
    public void setData(List<BillData.DataBean.ShopsBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.save_bill_son_item_layout1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 名称
        if (mDataList.get(position).getShopsname() != null) {
            // Set only when present; a null name clears the view.
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        } else {
            // Clearing keeps a recycled row from showing another record's shop name.
            holder.mTitleTv.setText("");
        }

        // 词条
        holder.mNameTv.setText(mDataList.get(position).name);

        // 实付
        if (mDataList.get(position).getChengjiao_price() != null) {
            // e.g. a paid price of 12.50 reads "实付：¥12.50"; a null price clears the view.
            holder.mPriceTv.setText("实付：¥" + mDataList.get(position).getChengjiao_price());
        } else {
            holder.mPriceTv.setText("");
        }

        // 应付
        holder.mTPriceTv.setText("应付：¥" + mDataList.get(position).total);

        // 时间
        if (mDataList.get(position).getCj_time() != null) {
            // The time text is shown as received from the record.
            holder.mDateTv.setText(mDataList.get(position).getCj_time());
        } else {
            holder.mDateTv.setText("");
        }

        // 优惠
        if (mDataList.get(position).getSave_money() != null) {
            // e.g. a saving of 3 reads "省 ¥ 3".
            holder.mSaveTv.setText("省 ¥ " + mDataList.get(position).getSave_money());
        } else {
            holder.mSaveTv.setText("");
        }

        // 类型
        holder.mTypeTv.setText(mDataList.get(position).type);
        // The badge uses the record's colour string for both arguments of buildColorDrawable.
        try {
            TextView tv = holder.mTypeTv;
            String color = mDataList.get(position).color;
            tv.setBackground(ViewHelper.buildColorDrawable(RADIUS, WIDTH, color, color));
            tv.setTextColor(Color.WHITE);
        } catch (Throwable e) {
            // Any Throwable is only logged, so binding goes on and the tag keeps whatever
            // background and text colour it had before.
            Log.e(e);
        }
        // Runs after the try block, so the tag's visibility follows its text even when colouring
        // failed.
        ViewHelper.setVisibility(holder.mTypeTv, holder.mTypeTv.getText());
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mNameTv;
        private final TextView mTitleTv;
        private final TextView mPriceTv;
        private final TextView mTPriceTv;
        private final TextView mDateTv;
        private final TextView mSaveTv;
        private final TextView mTypeTv;
        private final View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mSaveTv = itemView.findViewById(R.id.saveTv);
            mTypeTv = itemView.findViewById(R.id.typeTv);
            mNameTv = itemView.findViewById(R.id.name_Tv);
            // The view ids do not match the field names: tv_five holds the paid price, tv_six the
            // time and tv_seven the payable amount.
            mPriceTv = itemView.findViewById(R.id.tv_five);
            mDateTv = itemView.findViewById(R.id.tv_six);
            mTPriceTv = itemView.findViewById(R.id.tv_seven);
            // This id comes from the base library's R class, not the app's.
            view = itemView.findViewById(com.talvolix.baselib.R.id.view_line);
        }

    }
}
