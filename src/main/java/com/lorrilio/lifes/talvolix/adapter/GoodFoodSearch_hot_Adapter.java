/*
 * Shows hot search terms as single text rows. setData replaces the list contents and refreshes;
 * each row shows its search text, and a tap reports the holder's current layout position to
 * OnItemClickListenter.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.GoodFoodSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodSearch_hot_Adapter extends RecyclerView.Adapter<GoodFoodSearch_hot_Adapter.ViewHolder> {

    private Context context;
    /**
     * Package-private; it starts empty in the constructor and setData refills it.
     */
    List<GoodFoodSearchData.DataBean.ResultBean> mDataList;

    public GoodFoodSearch_hot_Adapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * 先清空再把数据加入
     */
    public void setData(List<GoodFoodSearchData.DataBean.ResultBean> data) {
        // Clears before copying, so each call replaces the whole list rather than appending; the
        // caller's list is copied, not kept.
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }


    @NonNull
    @Override
    public GoodFoodSearch_hot_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Null, empty or the text "null" is written as empty, so a recycled row does not keep a
        // previous term.
        if (mDataList.get(position).getSearch() != null && !mDataList.get(position).getSearch().equals("") && !mDataList.get(position).getSearch().equals("null")) {
            holder.mItemNameTv.setText(mDataList.get(position).getSearch());
        } else {
            holder.mItemNameTv.setText("");
        }

        // The tap listener is attached only when one was registered before the row is bound.
        if (onItemClickListenter != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shadows the bound position; the layout position is read at click time, so
                    // the reported index follows any move of the row.
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The null check guards only the field itself; the constructor already sets it to an empty
        // list.
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mItemNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemNameTv = (TextView) itemView.findViewById(R.id.item_nameTv);
        }
    }
}
