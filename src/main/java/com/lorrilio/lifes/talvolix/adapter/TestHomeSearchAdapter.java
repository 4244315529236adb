/*
 * Shows a search result page as up to three section rows: food, pay-bill and daily deals, in that
 * fixed order. A section appears only when its list is non-empty. setData copies the three lists
 * into the adapter's own lists and recomputes the row count. onBindViewHolder maps a position back
 * to a section by walking the same lists in the same order. The count and that walk must stay in
 * step, or a position could match no section and keep the texts of a recycled row.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestHomeSearchData;

import java.util.ArrayList;
import java.util.List;

public class TestHomeSearchAdapter extends RecyclerView.Adapter<TestHomeSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Adapter-owned copies filled by setData; only their emptiness is read while binding.
     */
    List<TestHomeSearchData.DataBean.FoodListBean> mFoodList;
    List<TestHomeSearchData.DataBean.PaybillBean> mPayList;
    List<TestHomeSearchData.DataBean.SeckillListBean> mSeckList;

    // 总条目
    private int count;

    public TestHomeSearchAdapter(Context context) {
        this.context = context;
        mFoodList = new ArrayList<>();
        mPayList = new ArrayList<>();
        mSeckList = new ArrayList<>();
    }

    /**
     * Clears before copying, so each call replaces the previous results instead of appending to
     * them; a null list would throw at addAll.
     */
    public void setData(List<TestHomeSearchData.DataBean.FoodListBean> foodList, List<TestHomeSearchData.DataBean.PaybillBean> payList, List<TestHomeSearchData.DataBean.SeckillListBean> seckillList) {
        mFoodList.clear();
        mPayList.clear();
        mSeckList.clear();
        mFoodList.addAll(foodList);
        mPayList.addAll(payList);
        mSeckList.addAll(seckillList);
        // One row per non-empty list, e.g. food with 3 items, pay with 0 and deals with 5 gives a
        // count of 2.
        count = 0;
        if (foodList.size()>0){
            count++;
        }
        if (payList.size()>0){
            count++;
        }
        if (seckillList.size()>0){
            count++;
        }
        // A full refresh is used because the number and meaning of rows can both change at once.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.test_home_search_item_layuot, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // index counts the sections passed so far; with food empty and both others filled,
        // position 0 binds the pay section and position 1 the deal section.
        int index = 0;
        if (mFoodList.size()>0){
            if (index==position){
                holder.mTitleTv.setText("美食");
                holder.mOreItemTv.setText("查看更多美食");
            }
            index++;
        }
        if (mPayList.size()>0){
            if (index==position){
                holder.mTitleTv.setText("优惠买单");
                holder.mOreItemTv.setText("查看更多优惠买单商家");
            }
            index++;
        }
        // The deal section is always last, so no increment is needed after it.
        if (mSeckList.size()>0&&index==position){
            holder.mTitleTv.setText("每日特惠");
            holder.mOreItemTv.setText("查看更多每日特惠商品");
        }

    }

    @Override
    public int getItemCount() {
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;
        private final RecyclerView mItemRecy;
        private final TextView mOreItemTv;
        private final LinearLayout mOreRel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mItemRecy = (RecyclerView) itemView.findViewById(R.id.item_recy);
            mOreItemTv = (TextView) itemView.findViewById(R.id.more_itemTv);
            mOreRel = (LinearLayout) itemView.findViewById(R.id.more_mai_rel);
        }

    }

}
