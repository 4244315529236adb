/*
 * Shows one row per month, each with that month's totals and a nested list of its entries. setData
 * takes the month keys and the entries together. Each bind keeps the entries whose month string
 * matches the row's key, takes the totals from the first match and hands the matches to the nested
 * adapter that the holder built once.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.BillData;

import java.util.ArrayList;
import java.util.List;

public class Test_Save_Bill_Adapter extends RecyclerView.Adapter<Test_Save_Bill_Adapter.ViewHolder> {

    private List<String> mDataList;
    private Context context;
    private List<BillData.DataBean.ShopsBean> mShopsList;

    public Test_Save_Bill_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
        mShopsList = new ArrayList<>();
    }

    /**
     * Month keys are replaced while entries are appended to those already held, so the filter in
     * onBindViewHolder sees every entry passed in so far.
     */
    public void setData(List<String> mList, List<BillData.DataBean.ShopsBean> mBeanList) {
        mDataList.clear();
        mDataList.addAll(mList);
        mShopsList.addAll(mBeanList);
        notifyDataSetChanged();
    }

    @Override
    public Test_Save_Bill_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.money_bill_item_layout, viewGroup, false);
        Test_Save_Bill_Adapter.ViewHolder viewHolder = new Test_Save_Bill_Adapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull Test_Save_Bill_Adapter.ViewHolder viewHolder, int i) {
        List<BillData.DataBean.ShopsBean> mNList = new ArrayList<>();
        // The first row is labeled "本月" whatever its key; other rows append "月" to the key, so "5"
        // becomes "5月".
        if (i == 0) {
            viewHolder.mOnthTv.setText("本月");
        } else {
            viewHolder.mOnthTv.setText(mDataList.get(i) + "月");
        }
        // Scans every entry on each bind. Matching is exact string equality, so "05" and "5" count
        // as different months.
        for (int x = 0; x < mShopsList.size(); x++) {
            String m = mDataList.get(i);
            String cm = mShopsList.get(x).getMonth();
            if (m.equals(cm)) {
                mNList.add(mShopsList.get(x));
            }
        }
        String monthConsume;
        String monthSave;
        // Totals come from the month's first entry (each entry carries its month's totals). A
        // month without entries shows "0.00".
        if (!mNList.isEmpty()) {
            monthConsume = mNList.get(0).getMonthConsume();
            monthSave = mNList.get(0).getMonthSave();
        } else {
            monthConsume = "0.00";
            monthSave = "0.00";
        }
        viewHolder.mPayBtn.setText("实际支付:¥" + monthConsume);
        viewHolder.mSaveBtn.setText("省出:¥" + monthSave);
        // Each bind passes a freshly built list, so no two rows share a list in their nested
        // adapters.
        viewHolder.mAdapter.setData(mNList);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Each holder owns one nested RecyclerView with its own layout manager and adapter, created
     * once here and reused across binds; only the data given to mAdapter changes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mOnthTv;
        private final TextView mPayBtn;
        private final TextView mSaveBtn;
        private final RecyclerView mBill_recy;
        private final TestSave_bill_Son_Adapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mOnthTv = (TextView) itemView.findViewById(R.id.monthTv);
            mPayBtn = (TextView) itemView.findViewById(R.id.pay_btn);
            mSaveBtn = (TextView) itemView.findViewById(R.id.save_btn);
            mBill_recy = (RecyclerView) itemView.findViewById(R.id.bill_recy);
            mBill_recy.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new TestSave_bill_Son_Adapter(context);
            mBill_recy.setAdapter(mAdapter);
        }
    }
}
