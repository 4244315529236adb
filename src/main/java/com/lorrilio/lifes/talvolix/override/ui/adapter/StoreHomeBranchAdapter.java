/*
 * Binds each store-branch group as a city heading over a nested list of shops, building a fresh
 * StoreHomeBranchSonAdapter for the group's allShop list on every bind. Taps on a shop inside the
 * nested list are forwarded to the OnClickListener set through setOnClickListener, together with
 * that shop's StoreBranchSonBean.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchSonBean;

import java.util.List;

public class StoreHomeBranchAdapter extends BaseQuickAdapter<StoreBranchBean, BaseViewHolder> {

    public StoreHomeBranchAdapter(int layoutResId, @Nullable List<StoreBranchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreBranchBean item) {

        // With no city address the heading is set GONE, so it takes no space instead of leaving a
        // blank gap.
        if (!TextUtils.isEmpty(item.cityAddress)) {
            holder.setText(R.id.tv_where, item.cityAddress);
            holder.setVisible(R.id.tv_where, true);
        } else {
            holder.setGone(R.id.tv_where, false);
        }

        // A new layout manager and child adapter are made on each bind, so a recycled row never
        // keeps the previous group's shops.
        RecyclerView mRvsub = holder.getView(R.id.rv_sub);
        mRvsub.setLayoutManager(new LinearLayoutManager(mContext));
        List<StoreBranchSonBean> list = item.allShop;
        StoreHomeBranchSonAdapter mStoreHomeBranchSonAdapter = new StoreHomeBranchSonAdapter(R.layout.item_vip_store_branch_son, list);
        mRvsub.setAdapter(mStoreHomeBranchSonAdapter);
        mStoreHomeBranchSonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is read when the tap happens, so one set after binding still
                // receives it; the position indexes this group's own shop list.
                if (onClickListener != null) {
                    onClickListener.go(view, position, list.get(position));
                }
            }
        });
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void go(View view, int position, StoreBranchSonBean storeBranchSonBean);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
