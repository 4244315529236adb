/*
 * Shows a list of service cards, each with a name, description, plate number and remaining count,
 * and picks a red or blue look and an action label for each card. setData replaces the whole list
 * and redraws every row. onBindViewHolder reads the card at the bound position, chooses the
 * styling from serverId and the label from haveTimes. Row clicks go to the OnItemClickListenter
 * with the holder's current layout position, but only if the listener was set before the row was
 * bound.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.CarServiceData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class CarServiceAdapter extends RecyclerView.Adapter<CarServiceAdapter.PayViewHolder> {

    private Context context;
    /**
     * Starts empty and belongs to the adapter, so later changes to the caller's list do not show
     * until setData runs again.
     */
    private List<CarServiceData.DataBean.CardListBean> mDataList;

    public CarServiceAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears before adding, so calling it twice with the same list does not duplicate rows. An
     * empty list leaves the adapter with zero rows.
     */
    public void setData(List<CarServiceData.DataBean.CardListBean> cardList) {
        mDataList.clear();
        mDataList.addAll(cardList);
        notifyDataSetChanged();
    }

    /**
     * Read only at bind time, so rows bound before it is set get no click handler until they are
     * bound again.
     */
    private OnItemClickListenter onItemClickListenter;

    public void  setOnItemClickListenter(OnItemClickListenter onItemClickListenter){
        this.onItemClickListenter=onItemClickListenter;

    }
    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.car_ser_pay_item_layout, parent, false);
        PayViewHolder holder=new PayViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PayViewHolder holder, int position) {

        holder.mGroupTv.setText(mDataList.get(position).getCardName());//卡名
        holder.mDocTv.setText(mDataList.get(position).getDescription());//详情
        holder.mPlateNum.setText(mDataList.get(position).getPlateNumber());
        holder.mNumTv.setText(mDataList.get(position).getHaveTimes());//剩余次数

        // Only a serverId equal to "1" gets the red colors and images; any other value falls to
        // the blue branch. Each branch sets the plate color, label color, label text and both
        // images, so a recycled holder does not keep the other branch's look.
        if (mDataList.get(position).getServerId().equals("1")) {

            // A null or "0" count shows "立即购买". Otherwise the count is parsed: "2" gives 2, which
            // is at most 3, so "我要续卡"; "5" gives 5, so "我要洗车". A string such as "00" does not
            // equal "0" but parses to 0, so it lands in the at-most-3 case.
            if (mDataList.get(position).getHaveTimes() == null || mDataList.get(position).getHaveTimes().equals("0")) {
                holder.mCardTv.setText("立即购买");
            } else {
                if (Integer.parseInt(mDataList.get(position).getHaveTimes()) <= 3) {
                    holder.mCardTv.setText("我要续卡");
                } else if (Integer.parseInt(mDataList.get(position).getHaveTimes()) > 3) {
                    holder.mCardTv.setText("我要洗车");
                }
            }

            holder.mPlateNum.setTextColor(context.getResources().getColor(R.color.red_nint));
            holder.mCardTv.setTextColor(context.getResources().getColor(R.color.red_six));
            holder.mXiImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.hui_card_red));
            holder.mAll_bg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_red_bg));


        } else {


            holder.mPlateNum.setTextColor(context.getResources().getColor(R.color.blue_two));
            holder.mCardTv.setTextColor(context.getResources().getColor(R.color.blue_one));

            // Same count rules as the red branch, except that a count above 3 shows "汽车美容".
            if (mDataList.get(position).getHaveTimes() == null || mDataList.get(position).getHaveTimes().equals("0")) {
                holder.mCardTv.setText("立即购买");
            } else {
                if (Integer.parseInt(mDataList.get(position).getHaveTimes()) <= 3) {
                    holder.mCardTv.setText("我要续卡");
                } else if (Integer.parseInt(mDataList.get(position).getHaveTimes()) > 3) {
                    holder.mCardTv.setText("汽车美容");
                }
            }


            holder.mXiImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.hui_card_blue));
            holder.mAll_bg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_blue_bg));
        }


        // The position is read from the holder when the row is tapped rather than captured at bind
        // time, so a row that has moved since binding reports where it is now.
        if (onItemClickListenter!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up each view once per inflated row, so each bind only sets text, colors and images.
     */
    class PayViewHolder extends RecyclerView.ViewHolder {


        private final TextView mGroupTv;
        private final TextView mDocTv;
        private final TextView mNumTv;
        private final RelativeLayout mCardBtn;
        private final TextView mPlateNum;
        private final ImageView mAll_bg;
        private final ImageView mXiImg;
        private final TextView mCardTv;

        public PayViewHolder(View itemView) {
            super(itemView);

            mGroupTv = (TextView) itemView.findViewById(R.id.car_title);
            mDocTv = (TextView) itemView.findViewById(R.id.card_numTv);

            mNumTv = (TextView) itemView.findViewById(R.id.priceTv);
            mCardBtn = (RelativeLayout) itemView.findViewById(R.id.card_rene);
            mPlateNum = (TextView) itemView.findViewById(R.id.sele_carTv);
            mAll_bg = (ImageView) itemView.findViewById(R.id.all_bg);
            mXiImg = (ImageView) itemView.findViewById(R.id.xi_img);
            mCardTv = (TextView) itemView.findViewById(R.id.card_rene_tv);

        }
    }

}
