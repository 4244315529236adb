/*
 * Lists food-shop entries, binding each BusInfoBean's logo, name, head count, distance, cash-back
 * mark and discount badge. Taps on the whole row and on its buy button go to one shared listener.
 * setData copies the given list into this adapter's own list, so later changes to the caller's
 * list appear only after another setData. TestHomeAdapter's food row creates it, passes mTwoList
 * on each bind and turns taps into WebLoadActivity launches.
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

public class TestHomeFoodAdapter extends RecyclerView.Adapter<TestHomeFoodAdapter.ViewHolder> {
    private Context context;
    private List<HomeData.DataBean.BusInfoBean> mDataList;
    OnItemClickListenter onItemClickListenter;
    public TestHomeFoodAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }
    /**
     * Clears, copies and refreshes; the argument must be non-null because addAll is called on it
     * directly.
     */
    public void setData(List<HomeData.DataBean.BusInfoBean> strings){
        mDataList.clear();
        mDataList.addAll(strings);
        notifyDataSetChanged();
    }
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.test_home_food_item_layout, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // null, "" and the literal text "null" all count as missing. The missing case clears the
        // image or text so a recycled row never keeps the previous shop's value.
        if (mDataList.get(position).getShops_logo()!=null&&!mDataList.get(position).getShops_logo().equals("")
                &&!mDataList.get(position).getShops_logo().equals("null")){
            GlideImgManager.loadImage(context,mDataList.get(position).getShops_logo(),holder.mImg);
        }else {
            holder.mImg.setImageDrawable(null);
        }
        if (mDataList.get(position).getShopsname()!=null&&!mDataList.get(position).getShopsname().equals("")
                &&!mDataList.get(position).getShopsname().equals("null")){
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        }else {
            holder.mTitleTv.setText("");
        }
        if (mDataList.get(position).getPersonNum()!=null&&!mDataList.get(position).getPersonNum().equals("")
                &&!mDataList.get(position).getPersonNum().equals("null")&&!mDataList.get(position).getPersonNum().equals("null")){
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
        }else {
            holder.mPersonTv.setText("");
        }
        // A zero distance hides the badge; any other value is shown with "km" appended.
        if (mDataList.get(position).getDistance()!=0){
            holder.mKillTv.setText(mDataList.get(position).getDistance()+"km");
            holder.mKillTv.setVisibility(View.VISIBLE);
        }else {
            holder.mKillTv.setVisibility(View.GONE);
        }

        // Only the exact string "0" hides the cash-back mark, and null or any other value shows
        // it. INVISIBLE keeps the mark's space, so the row layout does not shift.
        if ("0".equals(mDataList.get(position).getIs_cash())){
            holder.mReturnTv.setVisibility(View.INVISIBLE);
        }else {
            holder.mReturnTv.setVisibility(View.VISIBLE);
        }
        if (mDataList.get(position).getDiscount() != 0) {
            holder.mZheTv.setVisibility(View.VISIBLE);
            // The number's text form is split at the dot and the fraction is shrunk together with
            // the unit; for example, 8.5 renders as "8." followed by a small "5折".
            String string = String.valueOf(mDataList.get(position).getDiscount());

            String[] strings = string.split("\\.");
            String newDoc = strings[0]+'.'+"<font><small>"+strings[1]+"折"+"</small></font>";
            // Only an empty discount_name gives the plain badge; any other value, null included,
            // adds the 首单 prefix.
            if ("".equals(mDataList.get(position).getDiscount_name())){
                holder.mZheTv.setText(Html.fromHtml(newDoc));
            }else {
                holder.mZheTv.setText(Html.fromHtml("首单"+newDoc));
            }

        }else {
            holder.mZheTv.setVisibility(View.GONE);
        }


        // Listeners are attached only if one was set before binding. The row and the buy button
        // report the same position and are told apart by the view passed.
        if (onItemClickListenter!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView,layoutPosition);
                }
            });
            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mBuyBtn,layoutPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size()==0?0:mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mRecTv;
        private final TextView mDocTv;
        private final TextView mSignTv;
        private final TextView mReturnTv;
        private final TextView mPersonTv;
        private final TextView mZheTv;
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
            mKillTv = itemView.findViewById(R.id.killTv);
            mBuyBtn = itemView.findViewById(R.id.buy_btn);
        }
    }

}
