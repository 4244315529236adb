/*
 * Flattens a list of cities into one row per area, each row showing an optional round picture and
 * a "city·area" label. setData builds two parallel lists: one of areas, and one that repeats the
 * owning city's name for each area. Both lists are read at the same index when a row is bound and
 * when a tap is passed to OnCityItemClickItemListenter.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.ChangeCityData;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class ChangeCitySonAdapter extends RecyclerView.Adapter<ChangeCitySonAdapter.ViewHolder> {

    private Context context;
    private List<ChangeCityData.DataBean.CityListBean.CityBean> mDataList;
    /**
     * After setData it runs parallel to nameList by index, and its size is the row count.
     */
    private List<ChangeCityData.DataBean.CityListBean.CityBean.AreaBean> mAreaList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();

    public ChangeCitySonAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    //    1.定义接口
    interface OnCityItemClickItemListenter {
        void setOnCityItemClickListenter(View itemView, String cityName, String countyName);
    }

    //    2.定义变量
    OnCityItemClickItemListenter onCityItemClickItemListenter;

    public void setOnCityItemClickItemListenter(OnCityItemClickItemListenter onCityItemClickItemListenter) {
        this.onCityItemClickItemListenter = onCityItemClickItemListenter;
    }

    /**
     * Each city adds its name once per area, then adds its areas. For example, city A with areas
     * a1 and a2 plus city B with b1 gives nameList A, A, B and mAreaList a1, a2, b1, so row 1
     * reads "A·a2". A city with an empty area list adds no rows and no names.
     */
    public void setData(List<ChangeCityData.DataBean.CityListBean.CityBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        mAreaList.clear();
        nameList.clear();
        if (mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getArea().size(); j++) {
                    nameList.add(mDataList.get(i).getName());

                }
                mAreaList.addAll(mDataList.get(i).getArea());
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Replaces only the area list. nameList stays as the last setData built it, so labels and
     * click names still come from that list at each position.
     */
    public void setItemData(List<ChangeCityData.DataBean.CityListBean.CityBean.AreaBean> areaBeen) {
        mAreaList.clear();
        mAreaList.addAll(areaBeen);
        notifyDataSetChanged();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.change_city_list_son_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Clearing the image when there is no picture keeps a recycled row from showing the
        // previous area's picture.
        if ((mAreaList.get(position).getPic()) != null) {
            GlideImgManager.loadCircleImage(context, mAreaList.get(position).getPic(), holder.mItemImg);
        } else {
            holder.mItemImg.setImageDrawable(null);
        }
        holder.mItemAddTv.setText(nameList.get(position) + "·" + mAreaList.get(position).getName());


        // Checked only at bind time, so a listener set after rows are bound takes effect only when
        // those rows bind again.
        if (onCityItemClickItemListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onCityItemClickItemListenter.setOnCityItemClickListenter(holder.itemView, nameList.get(position), mAreaList.get(layoutPosition).getName());
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mAreaList == null ? 0 : mAreaList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private final ImageView mItemImg;
        private final TextView mItemAddTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_img);
            mItemAddTv = (TextView) itemView.findViewById(R.id.item_addTv);
        }
    }

}
