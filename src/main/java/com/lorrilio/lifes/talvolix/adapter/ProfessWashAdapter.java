/*
 * Drives the car-wash business listing from the same business entries and row layout as
 * ProfessMainAdapter. setData copies the entries and a colour flag. onBindViewHolder fills name,
 * service count, logo, hours, address and distance, and also enables or disables an order button
 * for each entry. A listener registered before binding receives clicks from four controls per row,
 * each reported with the clicked view and the row's position at click time.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 精洗车商家列表adapter
 */

public class ProfessWashAdapter extends RecyclerView.Adapter<ProfessWashAdapter.ViewHolder> {

    private Context context;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach the list
     * directly.
     */
    List<ProfessCarData.DataBean.CarWashBusinessBean> mDataList;
    /**
     * Colour flag from setData: 1 means a black count and orange distance text, and anything else
     * means an #FF9900 count and grey distance text.
     */
    private int tag;
    /**
     * Checked at bind time, so registering a listener after rows are shown takes effect on their
     * next bind.
     */
    private OnItemClickListenter onItemClickListenter;
    private String times;


    public ProfessWashAdapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();

    }

    /**
     * Copies the list and stores the flag, then redraws every row. Order and duplicates are kept.
     * A null list throws from addAll once the old rows are cleared.
     */
    public void setData(List<ProfessCarData.DataBean.CarWashBusinessBean> list,int flag){
        this.mDataList.clear();
        this.mDataList.addAll(list);
        this.tag = flag;
        notifyDataSetChanged();

    }
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.profess_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mDataList.get(position).getCompanycn()==null){
            holder.mTitleTv.setText("公司名称");
        }else {
            holder.mTitleTv.setText(mDataList.get(position).getCompanycn());
        }
        if (tag==1){
            // With times 12 the row reads "已服务12次", with 12 in black.
            times ="已服务<font color='#000000'>"+mDataList.get(position).getTimes()+"</font>次";
            holder.mKillTv.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            times ="已服务<font color='#FF9900'>"+mDataList.get(position).getTimes()+"</font>次";
            holder.mKillTv.setTextColor(context.getResources().getColor(R.color.grey));
        }
        //根据预约状态决定按钮是否可点击
        holder.mBtnOrder.setEnabled(mDataList.get(position).reserve_status>0);
        // A reserve_status of 0 disables the button and 1 enables it. Visibility is forced on each
        // bind, so it never depends on which row the view was recycled from.
        holder.mBtnOrder.setVisibility(View.VISIBLE);
        holder.mSerNumTv.setText(Html.fromHtml(times));
        GlideImgManager.loadImage(context,mDataList.get(position).getLogo(),holder.mProStoreImg);

        // Unlike ProfessMainAdapter, only null is rejected here, so empty text or the text "null"
        // is printed as is: a start of "08:00" with an end of "" gives "上午：08:00—".
        if (mDataList.get(position).getStart_time_am()!=null && mDataList.get(position).getEnd_time_am()!=null){
            holder.mOrTimeTv.setText("上午："+mDataList.get(position).getStart_time_am()+"—"+mDataList.get(position).getEnd_time_am());
        }else {
            holder.mOrTimeTv.setText("");
        }
        if (mDataList.get(position).getStart_time_pm()!=null &&mDataList.get(position).getEnd_time_pm()!=null){
            holder.mAftTimeTv.setText("下午："+mDataList.get(position).getStart_time_pm()+"—"+mDataList.get(position).getEnd_time_pm());

        }else {
            holder.mAftTimeTv.setText("");
        }
        // Only null falls back to the placeholder address. Empty text is shown empty.
        if (mDataList.get(position).getAddress()==null){
            holder.mAddDocTv.setText("公司地址");
        }else {
            holder.mAddDocTv.setText(mDataList.get(position).getAddress());
        }

        // A distance of 0 clears the distance text.
        if (mDataList.get(position).getDistance()!=0){
            // The distance is printed in its string form plus km, so 1.2 gives "1.2km". Its colour
            // was already set from the flag.
            holder.mKillTv.setText(mDataList.get(position).getDistance()+"km");
        }else {
            holder.mKillTv.setText("");
        }

        //item点击事件
        if (onItemClickListenter!=null){
            //item按钮点击事件
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row moved since binding reports its
                    // current place.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mBtn,layoutPosition);
                }
            });
            //预约按钮点击事件
            holder.mBtnOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    // A disabled order button does not deliver touch clicks, so this fires only
                    // for entries whose reserve_status is above 0.
                    onItemClickListenter.setOnItemClickListenter(holder.mBtnOrder,layoutPosition);
                }
            });
            //item电话按钮点击事件
            holder.mPhoneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mPhoneTv,layoutPosition);
                }
            });
            //item地图图标点击事件
            holder.mApTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mApTv,layoutPosition);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the entries from the last setData, or 0 before the first call.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches eleven views of profess_item_layout once per row, including the order button that
     * ProfessMainAdapter does not look up.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView mTitleTv;
        private final TextView mSerNumTv;
        private final ImageView mProStoreImg;
        private final TextView mAddDocTv;
        private final TextView mKillTv;
        private final TextView mOrTimeTv;
        private final TextView mAftTimeTv;
        private final TextView mPhoneTv;
        private final TextView mApTv;
        private final Button mBtn;
        private final Button mBtnOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mSerNumTv = itemView.findViewById(R.id.service_numTv);
            mProStoreImg = itemView.findViewById(R.id.pro_store_img);
            mAddDocTv = itemView.findViewById(R.id.add_docTv);
            mKillTv = itemView.findViewById(R.id.killTv);
            mOrTimeTv = itemView.findViewById(R.id.morning_time_tv);
            mAftTimeTv = itemView.findViewById(R.id.aft_time_tv);
            mPhoneTv = itemView.findViewById(R.id.phone_tv);
            mApTv = itemView.findViewById(R.id.map_tv);
            mBtn = itemView.findViewById(R.id.xiao_btn);
            mBtnOrder = itemView.findViewById(R.id.btn_order);
        }
    }
}
