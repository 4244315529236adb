/*
 * Turns business entries from search results into rows of the same test_home_food_item_layout used
 * by the shop list adapter. setData refills the adapter's own list and redraws. onCreateViewHolder
 * inflates a row, and ViewHolder caches its views. onBindViewHolder fills each reused holder from
 * the entry at its position and resets both states of every label. The checks differ from the shop
 * list in places: a null cash flag hides the return label, and the discount never gets the
 * first-order prefix. Row and buy-button taps go to one listener with the row's current position.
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
import com.lorrilio.lifes.talvolix.entity.TestOrderSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家搜索适配器
 */
public class TestTodayFoodSearchAdapter extends RecyclerView.Adapter<TestTodayFoodSearchAdapter.ViewHolder> {
    /**
     * Used to inflate rows and as the context handed to GlideManager.
     */
    private Context context;
    /**
     * Owned by the adapter; entries are copied in by setData, so the caller's list can change
     * without affecting the rows.
     */
    private List<TestOrderSearchData.DataBean.BussinessBean> mDataList;
    /**
     * Checked at bind time, so it must be set before setData for the first rows to get click
     * handlers.
     */
    OnItemClickListenter onItemClickListenter;


    public TestTodayFoodSearchAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears and refills in place, then redraws every row; a null list throws from addAll with the
     * old entries already gone.
     */
    public void setData(List<TestOrderSearchData.DataBean.BussinessBean> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public TestTodayFoodSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.test_home_food_item_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(TestTodayFoodSearchAdapter.ViewHolder holder, int position) {
        //商家列表
        if (mDataList.get(position).getShops_logo() != null) {
            // GlideManager takes the target view before the URL, the opposite order from
            // GlideImgManager in the other shop adapters.
            GlideManager.imageLoader(context, holder.mImg, mDataList.get(position).getShops_logo());

        } else {
            // Clearing the image stops a reused holder from showing the previous business's logo.
            holder.mImg.setImageDrawable(null);
        }
        // Null, empty and the literal "null" all give a blank title.
        if (mDataList.get(position).getShopsname() != null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null")) {
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        } else {
            holder.mTitleTv.setText("");
        }
        // Without a count, the count and its label are hidden and the last label gets fixed text;
        // with one, the layout's original label text is restored from mLastText.
        if (mDataList.get(position).getPersonNum() == null || mDataList.get(position).getPersonNum().equals("") || mDataList.get(position).getPersonNum().equals("null")) {
            holder.mAllTv.setVisibility(View.GONE);
            holder.mPersonTv.setVisibility(View.GONE);
            holder.mLastTv.setText("暂无买单人数");
        } else {
            holder.mAllTv.setVisibility(View.VISIBLE);
            holder.mPersonTv.setVisibility(View.VISIBLE);
            holder.mLastTv.setText(holder.mLastText);
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
        }
        // Name and its label go INVISIBLE rather than GONE, so the row layout does not shift when
        // the name is missing.
        if (!TextUtils.isEmpty(mDataList.get(position).getName())) {
            holder.mDocTv.setText(mDataList.get(position).getName());
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mRecTv.setVisibility(View.VISIBLE);
        } else {
            holder.mDocTv.setVisibility(View.INVISIBLE);
            holder.mRecTv.setVisibility(View.INVISIBLE);
        }

        // Unlike the shop list, a null cash flag hides the return label here; only a non-null
        // value other than "0" shows it.
        if (mDataList.get(position).getIs_cash() != null && !mDataList.get(position).getIs_cash().equals("0")) {
            holder.mReturnTv.setVisibility(View.VISIBLE);
        } else {
            holder.mReturnTv.setVisibility(View.INVISIBLE);
        }

        // "10", null, empty and "null" hide the discount; otherwise "75" shows "7" and a small
        // "5折", with no first-order prefix in this adapter.
        if (mDataList.get(position).getDiscount() == null || mDataList.get(position).getDiscount().equals("") || mDataList.get(position).getDiscount().equals("null") || mDataList.get(position).getDiscount().equals("10")) {
            holder.mZheTv.setVisibility(View.GONE);
        } else {
            String str = mDataList.get(position).getDiscount().substring(0, 1) + "<font><small>" + mDataList.get(position).getDiscount().substring(1) + "折</small></font>";
            holder.mZheTv.setText(Html.fromHtml(str));
            holder.mZheTv.setVisibility(View.VISIBLE);
        }
        // Null, empty, "null" and "0.00" hide the distance; otherwise "km" is appended to the raw
        // string, as "0.8" becomes "0.8km".
        if (mDataList.get(position).getDistance() == null || mDataList.get(position).getDistance().equals("") || mDataList.get(position).getDistance().equals("null") || mDataList.get(position).getDistance().equals("0.00")) {
            holder.mKillTv.setVisibility(View.GONE);
        } else {
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
            holder.mKillTv.setVisibility(View.VISIBLE);
        }

        // Both handlers send the row view, so the listener cannot tell a buy-button tap from a row
        // tap.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read on each tap, so the index matches the row's
                    // current place rather than the one it was bound at.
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
        // Size of the owned list; 0 before any setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mRecTv;
        private final TextView mDocTv;
        private final TextView mSignTv;
        private final TextView mReturnTv;
        private final TextView mPersonTv;
        private final TextView mZheTv;
        private final TextView mAllTv;
        private final TextView mLastTv;
        /**
         * Original lastTv text from the layout, used to undo the no-count text on reused holders.
         */
        private final CharSequence mLastText;
        private final TextView mKillTv;
        private final Button mBuyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.food_img);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mRecTv = itemView.findViewById(R.id.rec_tv);
            mDocTv = itemView.findViewById(R.id.food_docTv);
            mSignTv = itemView.findViewById(R.id.signTv);
            mReturnTv = itemView.findViewById(R.id.returnTv);
            mPersonTv = itemView.findViewById(R.id.personTv);
            mZheTv = itemView.findViewById(R.id.zheTv);
            mAllTv = itemView.findViewById(R.id.alTv);
            mLastTv = itemView.findViewById(R.id.lastTv);
            // Read before any bind touches mLastTv, so it holds the layout's own text.
            mLastText = mLastTv.getText();
            mKillTv = itemView.findViewById(R.id.killTv);
            mBuyBtn = itemView.findViewById(R.id.buy_btn);
        }
    }
}
