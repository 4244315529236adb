/*
 * Shows the user's cars as a list of plate numbers on the home screen. The caller replaces the
 * whole list through setData, and each row reports taps to the listener registered beforehand.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.CarManagerShowData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

/**
 *   首页 车主页面适配器
 */
public class HomeMyCarAdapter extends RecyclerView.Adapter<HomeMyCarAdapter.ViewHolder>{

    private Context context;
    List<CarManagerShowData.DataBean.ResultBean> mDataList   ;
    OnItemClickListenter onItemClickListenter;


    public HomeMyCarAdapter(Context context){
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears and refills the list in place, so the list object built in the constructor stays the
     * one the adapter reads; a null argument would throw in addAll.
     */
    public void setData(List<CarManagerShowData.DataBean.ResultBean> dataList)
    {  mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter)
    {
        this.onItemClickListenter = onItemClickListenter;
    }



    @Override
    public HomeMyCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.my_car_item_layout,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMyCarAdapter.ViewHolder holder, int position) {

        holder.mPlateNameTv.setText(mDataList.get(position).getPlateNumber());


        // The tap handler is attached only if a listener was set before this row was bound.
        if (onItemClickListenter != null)
        {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows move.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView,layoutPosition);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // This returns 0 for a null list, but setData never sets the list to null.
        return mDataList == null?0:mDataList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView mPlateNameTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mPlateNameTv = itemView.findViewById(R.id.car_titleTv);
        }
    }
}
