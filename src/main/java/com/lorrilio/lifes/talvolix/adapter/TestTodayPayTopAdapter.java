/*
 * Binds the featured business entries to RecyclerView rows, filling the logo, name, address, buyer
 * count, distance, coupon label, discount badge and return label straight from each entry's
 * fields. setData replaces the list and redraws it. Each bind sets or hides every view in both
 * branches, since holders are reused across positions. Taps on the row and on its buy button both
 * go to one OnItemClickListenter with the row's current layout position.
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
import com.lorrilio.lifes.talvolix.entity.TodayPayData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class TestTodayPayTopAdapter extends RecyclerView.Adapter<TestTodayPayTopAdapter.ViewHolder> {

    private Context context;
    private List<TodayPayData.DataBean.BestBussinessBean> mDataList;

    public TestTodayPayTopAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, and mData must be non-null.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<TodayPayData.DataBean.BestBussinessBean> mData) {
        mDataList.clear();
        mDataList.addAll(mData);
        notifyDataSetChanged();
    }

    OnItemClickListenter onItemClickListenter;

    /**
     * Handlers are attached during bind only when this listener is already set, so rows bound
     * earlier stay without handlers until they are rebound.
     */
    public void setOnItemClickListenter(OnItemClickListenter mOnItemClickListenter) {
        this.onItemClickListenter = mOnItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_today_mai_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Logo, name and address count as absent when they are null, empty or the literal text
        // "null". In that case the image is cleared or the text is emptied, so a reused holder
        // shows nothing from an earlier row.
        if (mDataList.get(position).getLogo() != null && !mDataList.get(position).getLogo().equals("") && !mDataList.get(position).getLogo().equals("null"))
            GlideImgManager.loadImage(context, mDataList.get(position).getLogo(), holder.mImg);
        else
            holder.mImg.setImageDrawable(null);
        if (mDataList.get(position).getShopsname() != null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null"))
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        else
            holder.mTitleTv.setText("");

        if (mDataList.get(position).getAddress() != null && !mDataList.get(position).getAddress().equals("") && !mDataList.get(position).getAddress().equals("null"))
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        else
            holder.mAddTv.setText("");

        // A count of "0" is handled like missing data: the count view is hidden and test_tv shows
        // the placeholder. Otherwise test_tv gets back its layout text from mTestDefault.
        if (mDataList.get(position).getPersonNum() == null || mDataList.get(position).getPersonNum().equals("") || mDataList.get(position).getPersonNum().equals("null") || mDataList.get(position).getPersonNum().equals("0")) {
            holder.mPersonTv.setVisibility(View.GONE);
            holder.mTestTv.setText("暂无购买人数");
        } else {
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
            holder.mPersonTv.setVisibility(View.VISIBLE);
            holder.mTestTv.setText(holder.mTestDefault);
        }

        // Only a distance of exactly zero hides this view. Any other value is shown as its string
        // form followed by "km".
        if (mDataList.get(position).getDistance() !=0.00){
            holder.mKillTv.setVisibility(View.VISIBLE);
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
        }else {
            holder.mKillTv.setVisibility(View.GONE);
        }

        // A couponOpen value of "0" hides the coupon label.
        if (mDataList.get(position).getCouponOpen().equals("0")){
            holder.mSignTv.setVisibility(View.GONE);
        }else {
            holder.mSignTv.setVisibility(View.VISIBLE);
            holder.mSignTv.setText(mDataList.get(position).getCoupon());
        }

        // A discount of 10 hides the badge but keeps its space, because it is set INVISIBLE.
        // Otherwise a small discount name comes first, then the first character of the discount at
        // normal size, then the rest plus 折 in small text. For example, "8.5" gives "8" followed
        // by ".5折".
        if (mDataList.get(position).getDiscount() != 10){
            holder.mZheTv.setVisibility(View.VISIBLE);
            String testDis = "<font><small>" + mDataList.get(position).getDiscount_name() + "</small>" + String.valueOf(mDataList.get(position).getDiscount()).substring(0, 1) + "<small>" +
                    String.valueOf(mDataList.get(position).getDiscount()).substring(1) + "折" + "</small></font>";
            holder.mZheTv.setText(Html.fromHtml(testDis));
        }else {
            holder.mZheTv.setVisibility(View.INVISIBLE);
        }

        // Unlike couponOpen, is_cash is checked for null first. The return label shows only for a
        // non-null value other than "0".
        if (mDataList.get(position).getIs_cash() != null && !mDataList.get(position).getIs_cash().equals("0")){
            holder.mReturnTv.setVisibility(View.VISIBLE);
        }else {
            holder.mReturnTv.setVisibility(View.GONE);
        }


        // Each handler reads getLayoutPosition() at tap time, so it reports the row's current
        // position rather than the position it was bound at.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });
            //点击事件

            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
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
        private final TextView mTestTv;
        /**
         * test_tv's text as inflated, saved before any bind overwrites it.
         */
        private final CharSequence mTestDefault;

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
            mTestTv = itemView.findViewById(R.id.test_tv);
            mTestDefault = mTestTv.getText();
        }
    }
}
