/*
 * Turns best-shop entries from the today-order data into rows of test_today_food_item_layout for a
 * RecyclerView. setData copies the entries in and triggers a full redraw. onCreateViewHolder
 * inflates a row, and ViewHolder caches its views and keeps the last label's original text.
 * onBindViewHolder fills each reused holder and sets every label's state in both branches, so
 * nothing carries over from a previous position. Taps on the row or its buy button are passed to
 * one shared listener with the row's current position; the listener must be set before binding to
 * take effect.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestTodayOrderData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选商家适配器
 */
public class TestTodayFoodTopAdapter extends RecyclerView.Adapter<TestTodayFoodTopAdapter.ViewHolder> {
    /**
     * Used to inflate rows and as the context for GlideImgManager.
     */
    private Context context;
    /**
     * Owned by the adapter and refilled by setData rather than replaced.
     */
    private List<TestTodayOrderData.DataBean.BestShopBean> mDataList;
    /**
     * Only rows bound while this is non-null get click handlers.
     */
    OnItemClickListenter onItemClickListenter;


    public TestTodayFoodTopAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears, copies every entry, then redraws all rows; a null list throws from addAll after the
     * clear has already run.
     */
    public void setData(List<TestTodayOrderData.DataBean.BestShopBean> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public TestTodayFoodTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This adapter inflates test_today_food_item_layout, but it still looks up the same view
        // ids as the other shop adapters.
        View view = LayoutInflater.from(context).inflate(R.layout.test_today_food_item_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TestTodayFoodTopAdapter.ViewHolder holder, int position) {
        //商家列表
        if (mDataList.get(position).getShops_logo() != null) {
            // Only non-null logos are loaded; otherwise the image is cleared so a reused holder
            // drops the old picture.
            GlideImgManager.loadImage(context, mDataList.get(position).getShops_logo(), holder.mImg);

        } else {
            holder.mImg.setImageDrawable(null);
        }
        // A null, empty or literal "null" name leaves the title blank.
        if (mDataList.get(position).getShopsname() != null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null")) {
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        } else {
            holder.mTitleTv.setText("");
        }
        // A missing count hides the count views and puts fixed text in the last label; a present
        // count restores the label's layout text from mLastText.
        if (mDataList.get(position).getPersonNum() == null || mDataList.get(position).getPersonNum().equals("") || mDataList.get(position).getPersonNum().equals("null")) {
            holder.mAllTv.setVisibility(View.GONE);
            holder.mPersonTv.setVisibility(View.GONE);
            holder.mLastTv.setText("暂无买单人数");
        } else {
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
            holder.mAllTv.setVisibility(View.VISIBLE);
            holder.mPersonTv.setVisibility(View.VISIBLE);
            holder.mLastTv.setText(holder.mLastText);
        }
        // INVISIBLE keeps the name's space in the row when it is empty.
        if (!TextUtils.isEmpty(mDataList.get(position).getName())) {
            holder.mDocTv.setText(mDataList.get(position).getName());
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mRecTv.setVisibility(View.VISIBLE);
        } else {
            holder.mDocTv.setVisibility(View.INVISIBLE);
            holder.mRecTv.setVisibility(View.INVISIBLE);
        }
        // A missing or empty discount, or "10", hides the label. Other values are split as "85"
        // into "8" plus a small "5折".
        if (!TextUtils.isEmpty(mDataList.get(position).getDiscount()) && !mDataList.get(position).getDiscount().equals("10")) {
            String str = mDataList.get(position).getDiscount().substring(0, 1) + "<font><small>" +mDataList.get(position).getDiscount().substring(1) + "折</small></font>";
            // Only an empty discount_name gives the bare discount; null or non-empty adds a
            // small-font 首单 before it, so the prefix matches the small part of the discount.
            if("".equals(mDataList.get(position).getDiscount_name())){
                holder.mZheTv.setText(Html.fromHtml(str));
                holder.mZheTv.setVisibility(View.VISIBLE);
            }else{
                holder.mZheTv.setText(TextUtils.concat(Html.fromHtml("<font><small>首单</small></font>"), Html.fromHtml(str)));
                holder.mZheTv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mZheTv.setVisibility(View.GONE);
        }
        // Only the exact string "0" hides the return label; null shows it.
        if ("0".equals(mDataList.get(position).getIs_cash())) {
            holder.mReturnTv.setVisibility(View.INVISIBLE);
        } else {
            holder.mReturnTv.setVisibility(View.VISIBLE);
        }
        // Null, empty, "null" or "0.00" hide the distance; "2.40" would show as "2.40km".
        if (mDataList.get(position).getDistance() == null || mDataList.get(position).getDistance().equals("") || mDataList.get(position).getDistance().equals("null") || mDataList.get(position).getDistance().equals("0.00")) {
            holder.mKillTv.setVisibility(View.GONE);
        } else {
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
            holder.mKillTv.setVisibility(View.VISIBLE);
        }

        // Both taps report the row view and position, so the buy button acts like a row tap.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at tap time, so it reflects moves that happened after
                    // binding.
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, pos);
                }
            });
            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // 0 until setData receives entries.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mRecTv;
        private final TextView mDocTv;
        private final TextView mSignTv;
        private final TextView mReturnTv;
        private final TextView mPersonTv;
        private final TextView mLastTv;
        private final TextView mZheTv;
        private final TextView mAllTv;
        private final TextView mKillTv;
        private final Button mBuyBtn;
        /**
         * Layout text of lastTv, kept so bind can put it back after showing the no-count text.
         */
        private final CharSequence mLastText;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.food_img);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mRecTv = itemView.findViewById(R.id.rec_tv);
            mDocTv = itemView.findViewById(R.id.food_docTv);
            mSignTv = itemView.findViewById(R.id.signTv);
            mReturnTv = itemView.findViewById(R.id.returnTv);
            mPersonTv = itemView.findViewById(R.id.personTv);
            mLastTv = itemView.findViewById(R.id.lastTv);
            mZheTv = itemView.findViewById(R.id.zheTv);
            mAllTv = itemView.findViewById(R.id.alTv);
            mKillTv = itemView.findViewById(R.id.killTv);
            mBuyBtn = itemView.findViewById(R.id.buy_btn);
            // Set last, but still before any bind, so it holds the inflated text.
            mLastText = mLastTv.getText();
        }
    }
}
