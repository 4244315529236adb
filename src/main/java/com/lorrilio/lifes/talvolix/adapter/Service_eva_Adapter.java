/*
 * Supplies rows built from eva_put_item_layout for a RecyclerView and keeps a list of Photo
 * entries that setData replaces wholesale. Each row's two image views are looked up once in
 * ViewHolder. Binding only attaches a whole-row click that reports the row's current layout
 * position to the registered OnItemClickListenter.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.Photo;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Service_eva_Adapter extends RecyclerView.Adapter<Service_eva_Adapter.ViewHolder> {
    OnItemClickListenter onItemClickListenter;
    /**
     * Public, so other code can read or change the photo list directly; setData replaces its
     * contents and redraws.
     */
    public List<Photo> mDataList;
    private Context context;

    public Service_eva_Adapter(Context context) {
        this.context = context;
        mDataList =new ArrayList<>();
    }

    public void setData(List<Photo> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }


    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eva_put_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * No image is set on mPutImg or mCancleImg here. The row click is attached only if a listener
     * was already set, and it reports the layout position at click time.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPutImg;
        private final ImageView mCancleImg;

        public ViewHolder(View itemView) {
            super(itemView);

            mPutImg = itemView.findViewById(R.id.put_img);
            mCancleImg = itemView.findViewById(R.id.cancleImg);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : 5;
    }
}
