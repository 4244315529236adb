/*
 * Shows a list of shop entries, one row each, from the layout good_son_item_layout. A caller
 * passes the entries in through setData, which copies them into the adapter's own list and redraws
 * the whole list. onBindViewHolder then fills each recycled row from that list: logo, sales count,
 * names, address, hit count and distance. A click listener set beforehand through
 * setOnItemClickListenter gets the clicked row's view and position.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.GoodFoodEntity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class GoodSonAdapter extends RecyclerView.Adapter<GoodSonAdapter.ViewHolder> {
    private Context context;
    private List<GoodFoodEntity.DataBean.ShopListBean> mDataList;
    public OnItemClickListenter onItemClickListenter;

    public GoodSonAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears the held list and copies the given entries in, so later changes to the caller's list
     * do not reach the adapter until setData is called again. Passing null makes ArrayList.addAll
     * throw.
     */
    public void setData(List<GoodFoodEntity.DataBean.ShopListBean> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
       notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.good_son_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(viewItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The logo is loaded only when the value is non-null, non-empty and not the literal text
        // "null". Otherwise the image is cleared.
        if (mDataList.get(position).getShops_logo() != null && !mDataList.get(position).getShops_logo().equals("") && !mDataList.get(position).getShops_logo().equals("null")) {
            GlideImgManager.loadImage(context, mDataList.get(position).getShops_logo(), holder.mGoodImg);
        } else {
            holder.mGoodImg.setImageDrawable(null);
        }
        // With no count, the label alTv is hidden and fenTv shows "暂无售出". Otherwise the layout's
        // own fenTv text is put back from mFenDefault, because an earlier entry may have replaced
        // it.
        if (mDataList.get(position).getCnt() == null ) {
            holder.mAlTv.setVisibility(View.GONE);
            holder.mGoodNum.setVisibility(View.VISIBLE);
            holder.mFenTv.setText("暂无售出");
        }else{
            holder.mAlTv.setVisibility(View.VISIBLE);
            holder.mFenTv.setText(holder.mFenDefault);
            holder.mGoodNum.setText(mDataList.get(position).getCnt());
        }
        if (mDataList.get(position).getShopsname() != null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null")) {
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        }
        if (mDataList.get(position).getTitle() != null && !mDataList.get(position).getTitle().equals("") && !mDataList.get(position).getTitle().equals("null")) {
            holder.mStoreTv.setText(mDataList.get(position).getTitle());
        }
        if (mDataList.get(position).getAddress() != null && !mDataList.get(position).getAddress().equals("") && !mDataList.get(position).getAddress().equals("null")) {
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        } else {
            holder.mAddTv.setText("");
        }
        // Null, empty, the text "null" and "0" all show "暂无关注". Any other value is shown with
        // "人关注" after it, so "25" becomes "25人关注".
        if(mDataList.get(position).getHits() == null || mDataList.get(position).getHits().equals("") || mDataList.get(position).getHits().equals("null") || mDataList.get(position).getHits().equals("0")){
            holder.mStar.setText("暂无关注");
        }else{
            holder.mStar.setText(mDataList.get(position).getHits() +"人关注");
        }
        // A distance of exactly 0 hides kill_Tv. Any other value is shown with "km" after it, so 3
        // becomes "3km".
        if(mDataList.get(position).getDistance() != 0){
            holder.mKillTv.setVisibility(View.VISIBLE);
            holder.mKillTv.setText(mDataList.get(position).getDistance() +"km");
        }else{
            holder.mKillTv.setVisibility(View.GONE);
        }
        // The listener is only attached if one was set before this bind. Rows bound earlier pick
        // up a newly set listener only when they are bound again.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the row is clicked, not when it was bound, so the
                    // reported index stays current even if rows have moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // mDataList is created in the constructor, so the count is just the number of entries from
        // the last setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitleTv;
        private final TextView mGoodNum;
        private final ImageView mGoodImg;
        private final TextView mZheTv;
        private final TextView mStoreTv;
        private final TextView mAddTv;
        private final TextView mStar;
        private final TextView mNewPriceTv;
        private final TextView mLastPriceTv;
        private final TextView mKillTv;
        private final TextView mGoodBtn;
        private final TextView mAlTv;
        private final TextView mFenTv;
        private final CharSequence mFenDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.good_item_title);
            mGoodNum = itemView.findViewById(R.id.good_num);
            mGoodImg = itemView.findViewById(R.id.good_storeImg);
            mZheTv = itemView.findViewById(R.id.good_zheTv);
            mStoreTv = itemView.findViewById(R.id.good_storeTv);
            mAddTv = itemView.findViewById(R.id.good_addTv);
            mStar = itemView.findViewById(R.id.good_starTv);
            mNewPriceTv = itemView.findViewById(R.id.new_priceTv);
            mLastPriceTv = itemView.findViewById(R.id.last_priceTv);
            mKillTv = itemView.findViewById(R.id.kill_Tv);
            mGoodBtn = itemView.findViewById(R.id.good_btn);
            mAlTv = itemView.findViewById(R.id.alTv);
            mFenTv = itemView.findViewById(R.id.fenTv);
            // Saves the text that fenTv has in the layout, so a row that once showed the "no
            // sales" text can be put back to the default.
            mFenDefault = mFenTv.getText();
        }
    }
}
