/*
 * Shows shop entries in a RecyclerView, one row per HomeData.DataBean.BussinessBean item. setData
 * replaces the adapter's own list and redraws the list. onCreateViewHolder inflates a row, and the
 * ViewHolder looks up its views once. onBindViewHolder fills those views and hides the person
 * count, distance, coupon and discount views when their value means none. A listener set through
 * setOnItemClickListenter before rows are bound receives clicks on both the row and its buy
 * button.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.HomeData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class TestHomeMaiAdapter extends RecyclerView.Adapter<TestHomeMaiAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to load logos through GlideImgManager.
     */
    private Context context;
    private List<HomeData.DataBean.BussinessBean> mDataList;
    OnItemClickListenter onItemClickListenter;

    public TestHomeMaiAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show only after another setData call. notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<HomeData.DataBean.BussinessBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Needs to be set before rows are bound, since onBindViewHolder attaches click handlers only
     * when a listener is present.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_home_mai_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Null, empty and the literal text "null" all count as no value, and the view is cleared.
        if (mDataList.get(position).getLogo() != null && (!mDataList.get(position).getLogo().equals("")) && !mDataList.get(position).getLogo().equals("null")) {
            GlideImgManager.loadImage(context, mDataList.get(position).getLogo(), holder.mImg);
        } else {
            holder.mImg.setImageDrawable(null);
        }
        if (mDataList.get(position).getShopsname() != null && (!mDataList.get(position).getShopsname().equals("")) && !mDataList.get(position).getShopsname().equals("null")) {
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        } else {
            holder.mTitleTv.setText("");
        }
        if (mDataList.get(position).getAddress() != null && (!mDataList.get(position).getAddress().equals("")) && !mDataList.get(position).getAddress().equals("null")) {
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        } else {
            holder.mAddTv.setText("");
        }
        // A count of "0" is handled like a missing one: the count view is hidden and the label
        // gets a fixed placeholder text. Otherwise the label is restored to the layout's own text,
        // which matters because a recycled row may still hold the placeholder.
        if (mDataList.get(position).getPersonNum() == null || (mDataList.get(position).getPersonNum().equals("")) || mDataList.get(position).getPersonNum().equals("null") || mDataList.get(position).getPersonNum().equals("0")) {
            holder.mPersonTv.setVisibility(View.GONE);
            holder.mTextTv.setText("暂无购买人数");
        } else {
            holder.mPersonTv.setVisibility(View.VISIBLE);
            holder.mTextTv.setText(holder.mDefaultText);
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
        }
        // A distance of exactly 0.0 is treated as unknown and hidden; a distance of 1.2 is shown
        // as "1.2km".
        if (mDataList.get(position).getDistance() != 0.0) {
            holder.mKillTv.setVisibility(View.VISIBLE);
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
        } else {
            holder.mKillTv.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getCouponOpen().equals("0")) {
            holder.mSignTv.setVisibility(View.GONE);
        } else {
            holder.mSignTv.setVisibility(View.VISIBLE);
            holder.mSignTv.setText(mDataList.get(position).getCoupon());
        }
        // A discount of 10.0 means no discount, and its view is made INVISIBLE so the row keeps
        // its space. Otherwise only the first character of the number is shown at normal size,
        // between small text. For example, 8.5 becomes the small discount name, a normal "8", then
        // a small ".5折".
        if (mDataList.get(position).getDiscount() != 10.0) {
            String s = "<font><small>" + mDataList.get(position).getDiscount_name() + "</small>" + String.valueOf(mDataList.get(position).getDiscount()).substring(0, 1) + "<small>" + String.valueOf(mDataList.get(position).getDiscount()).substring(1) + "折</small></font>";
            holder.mZheTv.setVisibility(View.VISIBLE);
            holder.mZheTv.setText(Html.fromHtml(s));
        } else {
            holder.mZheTv.setVisibility(View.INVISIBLE);
        }

        //点击事件
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, pos);
                }
            });
            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mBuyBtn, pos);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list gives zero rows.
        return mDataList.size() == 0 ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mAddTv;
        private final TextView mSignTv;
        private final TextView mReturnTv;
        private final TextView mPersonTv;
        private final TextView mZheTv;
        private final TextView mKillTv;
        private final Button mBuyBtn;
        private final TextView mTextTv;
        /**
         * The label text as inflated from the layout, captured once so onBindViewHolder can put it
         * back after showing the placeholder.
         */
        private final CharSequence mDefaultText;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.mai_img);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mAddTv = itemView.findViewById(R.id.main_addTv);
            mSignTv = itemView.findViewById(R.id.signTv);
            mReturnTv = itemView.findViewById(R.id.returnTv);
            mPersonTv = itemView.findViewById(R.id.personTv);
            mZheTv = itemView.findViewById(R.id.zheTv);
            mKillTv = itemView.findViewById(R.id.killTv);
            mBuyBtn = itemView.findViewById(R.id.buy_btn);
            mTextTv = itemView.findViewById(R.id.test_tv);
            mDefaultText = mTextTv.getText();
        }
    }
}
