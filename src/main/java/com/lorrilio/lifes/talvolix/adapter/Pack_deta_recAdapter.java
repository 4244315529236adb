/*
 * Feeds a RecyclerView of recommended package items. setData copies RecommendBean entries into the
 * adapter's own list and requests a full redraw, onCreateViewHolder inflates pack_rec_item_layout,
 * and onBindViewHolder fills each row's cached views from the entry at that position. Image,
 * title, member price, list price and count are each shown or cleared on their own, so a recycled
 * row never keeps a value from the entry it showed before.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.PackageDetailsData;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情推荐系列adapter
 */

public class Pack_deta_recAdapter extends RecyclerView.Adapter<Pack_deta_recAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned list, created empty in the constructor and changed only by setData, so later changes
     * to the caller's list have no effect until setData runs again.
     */
    private List<PackageDetailsData.DataBean.RecommendBean> mDataList;

    public Pack_deta_recAdapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();
    }

    /**
     * Replaces the contents, not the reference: clear then addAll copies every element, keeping
     * order and duplicates. A null list throws from addAll after the old items are already
     * cleared. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<PackageDetailsData.DataBean.RecommendBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pack_rec_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        // Each field is written only when it is non-null, non-empty and not the literal text
        // "null". Otherwise that view is cleared.
        if (mDataList.get(position).getPic()!=null&&!mDataList.get(position).getPic().equals("")&&!mDataList.get(position).getPic().equals("null")){
            GlideImgManager.loadImage(context,mDataList.get(position).getPic(),holder.mFeaImg);
        } else {
            holder.mFeaImg.setImageDrawable(null);
        }
        if (mDataList.get(position).getTitle()!=null&&!mDataList.get(position).getTitle().equals("")&&!mDataList.get(position).getTitle().equals("null")){
            holder.mItemName.setText(mDataList.get(position).getTitle() );
        } else {
            holder.mItemName.setText("");
        }
        if (mDataList.get(position).getVip_price()!=null && !mDataList.get(position).getVip_price().equals("")&&!mDataList.get(position).getVip_price().equals("null")){
            // The markup makes the currency sign small and the amount large, so a vip_price of
            // "99" shows as a small ¥ followed by a large 99.
            String str = "<font><small>¥</small><big>" +  mDataList.get(position).getVip_price()+"</big></font>";
            holder.mItemNewPriceTv.setText(Html.fromHtml(str));
        } else {
            holder.mItemNewPriceTv.setText("");
        }


        if (mDataList.get(position).getMarkey_price()!=null&& !mDataList.get(position).getMarkey_price().equals("")&&!mDataList.get(position).getMarkey_price().equals("null")){
            // The list price is plain text with a full-size sign, so "120" becomes "¥120".
            holder.mLastPriceTv.setText("¥"+mDataList.get(position).getMarkey_price());
        } else {
            holder.mLastPriceTv.setText("");
        }
        if (mDataList.get(position).getCnt()!=null&& !mDataList.get(position).getCnt().equals("")&&!mDataList.get(position).getCnt().equals("null")){
            holder.mItemNumTv.setText(mDataList.get(position).getCnt());
        } else {
            holder.mItemNumTv.setText("");
        }
    }

    @Override
    public int getItemCount() {

        // Returns the number of entries copied in by the last setData, or 0 before the first call.
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Non-static inner class that looks up each view once per inflated row, so onBindViewHolder
     * only writes to cached views.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private final ImageView mFeaImg;
        private final TextView mItemName;
        private final TextView mItemNewPriceTv;
        private final TextView mLastPriceTv;
        private final TextView mItemNumTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mFeaImg = itemView.findViewById(R.id.fea_img);
            mItemName = itemView.findViewById(R.id.itemName);
            mItemNewPriceTv = itemView.findViewById(R.id.item_new_priceTv);
            mLastPriceTv = itemView.findViewById(R.id.item_last_priceTv);
            mItemNumTv = itemView.findViewById(R.id.item_numTv);
        }
    }

}
