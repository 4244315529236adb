/*
 * Drives the list of car-wash businesses on the detailed-wash main screen. setData copies the
 * business entries and a display flag, and onBindViewHolder turns each entry into name, logo,
 * service count, opening hours, address and distance, with the flag choosing the colours. If a
 * click listener was registered before a row is bound, three controls in that row report clicks
 * through that one listener, passing the clicked view and the row's current position.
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

/*
 * 精洗车主页面商家列表adapter
 * */

public class ProfessMainAdapter extends RecyclerView.Adapter<ProfessMainAdapter.ViewHolder> {

    private Context context;
    private List<ProfessCarData.DataBean.CarWashBusinessBean> mDataList;
    /**
     * Display flag from setData: 1 gives a black service count and orange distance text, and any
     * other value gives an #FF9900 count and grey distance text.
     */
    private int tag;
    /**
     * Scratch field for the service-count markup. Each bind writes it before reading it, so it
     * carries nothing from one row to the next.
     */
    private String times;
    /**
     * Read when rows are bound. Setting it does not notify the adapter, so rows already on screen
     * get click handlers only on their next bind.
     */
    private OnItemClickListenter onItemClickListenter;


    public ProfessMainAdapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();

    }
    /**
     * Copies the list and stores the flag together, then redraws all rows so each one picks up the
     * new flag's colours. A null list throws from addAll after the old rows are cleared.
     */
    public void setData(List<ProfessCarData.DataBean.CarWashBusinessBean > list ,int flag){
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only null falls back to the placeholder name. An empty string is shown as empty text.
        if (mDataList.get(position).getCompanycn()==null){
            holder.mTitleTv.setText("公司名称");
        }else {
            holder.mTitleTv.setText(mDataList.get(position).getCompanycn());
        }
        if (tag==1){
           // With times 12 the row reads "已服务12次", and the 12 is drawn in the colour this branch
           // picks.
           times ="已服务<font color='#000000'>"+mDataList.get(position).getTimes()+"</font>次";
            holder.mKillTv.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            times ="已服务<font color='#FF9900'>"+mDataList.get(position).getTimes()+"</font>次";
            holder.mKillTv.setTextColor(context.getResources().getColor(R.color.grey));
        }
        // Html.fromHtml turns the font tag into a coloured span instead of showing the raw markup.
        holder.mSerNumTv.setText(Html.fromHtml(times));
        // Unlike the hours below, the logo value goes to the loader with no null or empty check.
        GlideImgManager.loadImage(context,mDataList.get(position).getLogo(),holder.mProStoreImg);

        // Morning hours are shown only when both the start and the end pass the non-null,
        // non-empty, not-"null" check. "08:00" and "12:00" give "上午：08:00—12:00". Otherwise the
        // view is cleared.
        if ((mDataList.get(position).getStart_time_am()!=null && !mDataList.get(position).getStart_time_am().equals("")&&!mDataList.get(position).getStart_time_am().equals("null")     )&&(mDataList.get(position).getEnd_time_am()!=null && !mDataList.get(position).getEnd_time_am().equals("")&&!mDataList.get(position).getEnd_time_am().equals("null"))){
            holder.mOrTimeTv.setText("上午："+mDataList.get(position).getStart_time_am()+"—"+mDataList.get(position).getEnd_time_am());

        }else {
            holder.mOrTimeTv.setText("");
        }
        // Afternoon hours follow the same rule as the morning ones: both ends must pass the check,
        // and the text gets the "下午：" prefix.
        if (( mDataList.get(position).getStart_time_pm()!=null && !mDataList.get(position).getStart_time_pm().equals("")&&!mDataList.get(position).getStart_time_pm().equals("null") )&&( mDataList.get(position).getEnd_time_pm()!=null && !mDataList.get(position).getEnd_time_pm().equals("")&&!mDataList.get(position).getEnd_time_pm().equals("null")     )){
            holder.mAftTimeTv.setText("下午："+mDataList.get(position).getStart_time_pm()+"—"+mDataList.get(position).getEnd_time_pm());

        }else {
            holder.mAftTimeTv.setText("");
        }
        // Like the name, the address falls back to a placeholder only on null.
        if (mDataList.get(position).getAddress()==null){
            holder.mAddDocTv.setText("公司地址");
        }else {
            holder.mAddDocTv.setText(mDataList.get(position).getAddress());
        }

        // A distance of 0 clears the distance text. Only its colour was set above. 3.5
        // gives "3.5km".
        if (mDataList.get(position).getDistance()!=0){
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
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved since binding still reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    // All three controls share one callback, and the receiver tells them apart by
                    // the view passed in, here the main button.
                    onItemClickListenter.setOnItemClickListenter(holder.mBtn,layoutPosition);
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
        // Counts the entries copied in by the last setData, or 0 before the first call.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up ten views once per inflated row. These are the same ids ProfessWashAdapter reads
     * from the same layout, except its order button.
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

        }
    }

}
