/*
 * Shows shop results of a food search. setData replaces the rows; onBindViewHolder fills logo,
 * sales count, name, title, address, follower count and distance from one BussinessBean, treating
 * null, empty and the text "null" as missing for most strings. Taps go to OnItemClickListenter
 * with the holder's layout position read at click time. Each holder keeps the original text of
 * mFenTv, so a row switched to the no-sales form can be restored when it is reused.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.GoodFoodSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodSearchAdapter  extends RecyclerView.Adapter<GoodFoodSearchAdapter.ViewHolder>{

    private Context context;
    private List<GoodFoodSearchData.DataBean.BussinessBean> mDataList;

    public GoodFoodSearchAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * 先清空再把数据加入
     */
    public void setData(List<GoodFoodSearchData.DataBean.BussinessBean> data) {
        // Clears before copying, so a call replaces all rows; the caller's list is copied, not
        // kept.
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }


    public OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }


    @NonNull
    @Override
    public GoodFoodSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.good_son_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Clearing the drawable when no logo is given stops a recycled row from showing the
        // previous shop's logo.
        if (mDataList.get(position).getShops_logo() != null&&!mDataList.get(position).getShops_logo().equals("")&&!mDataList.get(position).getShops_logo().equals("null")){
            GlideImgManager.loadImage(context, mDataList.get(position).getShops_logo(), holder.mGoodImg);

        }else{
            holder.mGoodImg.setImageDrawable(null);
        }

        // A null count switches to the no-sales form. The count view stays visible, mAlTv is
        // hidden and mFenTv shows the placeholder text. A non-null count sets the count text and
        // restores mAlTv and the original mFenTv text.
        if (mDataList.get(position).getCnt() == null){
            holder.mGoodNum.setVisibility(View.VISIBLE);
            holder.mAlTv.setVisibility(View.GONE);
            holder.mFenTv.setText("暂无售出");
        }else{
            holder.mGoodNum.setText(mDataList.get(position).getCnt());
            holder.mAlTv.setVisibility(View.VISIBLE);
            holder.mFenTv.setText(holder.mFenText);
        }

        // Name and title have no else branch; each is written only when present.
        if (mDataList.get(position).getShopsname() != null&&!mDataList.get(position).getShopsname().equals("")&&!mDataList.get(position).getShopsname().equals("null")){
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        }

        if (mDataList.get(position).getTitle() != null&&!mDataList.get(position).getTitle().equals("")&&!mDataList.get(position).getTitle().equals("null")){
            holder.mStoreTv.setText(mDataList.get(position).getTitle());
        }

        // A missing address is written as empty text, so the view does not keep a previous row's
        // address.
        if (mDataList.get(position).getAddress() != null&&!mDataList.get(position).getAddress().equals("")&&!mDataList.get(position).getAddress().equals("null")){
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        }else{
            holder.mAddTv.setText("");
        }

        // Null, empty or "null" shows the placeholder text; a value such as "12" shows as "12人关注".
        if (mDataList.get(position).getHits() == null || mDataList.get(position).getHits().equals("") || mDataList.get(position).getHits().equals("null")){
            holder.mStar.setText("暂无关注");
        }else {
            holder.mStar.setText(mDataList.get(position).getHits()+"人关注");
        }

        // Only an exact 0.0 hides the distance; 1.5, for example, shows as "1.5km".
        if (mDataList.get(position).getDistance() != 0.0){
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
            holder.mKillTv.setVisibility(View.VISIBLE);
        }else {
            holder.mKillTv.setVisibility(View.GONE);
        }

        // The tap listener is attached only if one was registered before this row was bound.
        if (onItemClickListenter != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shadows the bound position with the layout position read at click time.
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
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
        /**
         * Read once from the freshly inflated layout, before any bind changes mFenTv, so it always
         * holds the layout's own text for restoring.
         */
        private final CharSequence mFenText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mTitleTv = (TextView) itemView.findViewById(R.id.good_item_title);
            mGoodNum = (TextView) itemView.findViewById(R.id.good_num);
            mGoodImg = (ImageView) itemView.findViewById(R.id.good_storeImg);
            mZheTv = (TextView) itemView.findViewById(R.id.good_zheTv);
            mStoreTv = (TextView) itemView.findViewById(R.id.good_storeTv);
            mAddTv = (TextView) itemView.findViewById(R.id.good_addTv);
            mStar = (TextView) itemView.findViewById(R.id.good_starTv);
            mNewPriceTv = (TextView) itemView.findViewById(R.id.new_priceTv);
            mLastPriceTv = (TextView) itemView.findViewById(R.id.last_priceTv);
            mKillTv = (TextView) itemView.findViewById(R.id.kill_Tv);
            mGoodBtn = (TextView) itemView.findViewById(R.id.good_btn);
            mAlTv = itemView.findViewById(R.id.alTv);
            mFenTv = itemView.findViewById(R.id.fenTv);
            mFenText = mFenTv.getText();

        }
    }
}
