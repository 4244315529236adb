/*
 * Lists vehicles by plate number, each with a check box, and at most one row is checked: the one
 * whose position equals clickPosition. The caller moves the check with setClickPosition, which
 * redraws every row. Row taps report the holder's current layout position to the
 * OnItemClickListenter, provided it was set before binding.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.CarManagerShowData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Change_Car_Adapter extends RecyclerView.Adapter<Change_Car_Adapter.ViewHolder> {

    /**
     * Position of the checked row. The starting value -1 matches no position, since positions
     * start at 0, so no row is checked. Writing the field directly skips the redraw that
     * setClickPosition does.
     */
    public int clickPosition=-1;

    private Context context;
    List<CarManagerShowData.DataBean.ResultBean> mDataList;

    public Change_Car_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter listenter) {
        this.onItemClickListenter = listenter;

    }

    /**
     * Redrawing every row is what unchecks the row that was checked before. A value past the end
     * of the list checks nothing.
     */
    public void  setClickPosition(int clickPosition){
        this.clickPosition=clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Clears then copies, so the list holds only the latest vehicles. clickPosition is not reset
     * and still points at the same index in the new list.
     */
    public void setData(List<CarManagerShowData.DataBean.ResultBean> bean) {
        mDataList.clear();
        mDataList.addAll(bean);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.change_car_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // A null plate, an empty one or the literal text "null" all show as blank. The empty text
        // has to be set explicitly so a recycled row does not keep the last plate.
        if (mDataList.get(position).getPlateNumber() != null && !mDataList.get(position).getPlateNumber().equals("") && !mDataList.get(position).getPlateNumber().equals("null")) {
            holder.mPlateTv.setText(mDataList.get(position).getPlateNumber());
        } else {
            holder.mPlateTv.setText("");
        }

        // Both states are set on every bind, because a reused holder may still be checked from an
        // earlier position.
        if (clickPosition==position){
            holder.mItemCheck.setChecked(true);
        }else {
            holder.mItemCheck.setChecked(false);
        }

        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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

        private final TextView mPlateTv;
        private final CheckBox mItemCheck;

        public ViewHolder(View itemView) {
            super(itemView);

            mPlateTv = (TextView) itemView.findViewById(R.id.plateTv);
            mItemCheck = (CheckBox) itemView.findViewById(R.id.item_check);

        }
    }

}
