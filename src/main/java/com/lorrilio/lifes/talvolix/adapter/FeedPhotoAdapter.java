/*
 * Shows feedback photo slots, each either a loaded picture or an add placeholder. setData replaces
 * the contents and refreshes; a tap reports the holder's current layout position through
 * OnItemClickListenter.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.Photo;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeedPhotoAdapter extends RecyclerView.Adapter<FeedPhotoAdapter.ViewHolder> {

    private Context context;
    private List<Photo> mPhotoList;

    public FeedPhotoAdapter(Context context) {
        this.context = context;
        mPhotoList = new ArrayList<>();
    }

    /**
     * 先清空再把数据加入
     */
    public void setData(List<Photo> data) {
        // Clears before copying, so each call replaces the rows instead of appending; the caller's
        // list is copied, not kept, and a null argument throws at addAll.
        mPhotoList.clear();
        mPhotoList.addAll(data);
        notifyDataSetChanged();
    }

    private OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }


    @NonNull
    @Override
    public FeedPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.eva_put_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A photo counts as present unless it is null, empty or the literal text "null"; otherwise
        // the image is cleared so a recycled slot drops its old picture, and the add icon shows.
        if (mPhotoList.get(position).getPhoto() != null && !mPhotoList.get(position).getPhoto().equals("") && !mPhotoList.get(position).getPhoto().equals("null")) {
            GlideImgManager.loadImage(context, mPhotoList.get(position).getPhoto(), holder.mPhotoImg);
            holder.mPutImg.setVisibility(View.GONE);
        } else {
            holder.mPhotoImg.setImageDrawable(null);
            holder.mPutImg.setVisibility(View.VISIBLE);
        }

        // Taps are reported only if a listener was registered before this row was bound.
        if (onItemClickListenter != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the bound position, so the reported index follows any
                    // move of the row after binding.
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mPhotoList == null ? 0 : mPhotoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mPutImg;
        private final ImageView mCancleImg;
        private final ImageView mPhotoImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPutImg = (ImageView) itemView.findViewById(R.id.put_img);
            mCancleImg = (ImageView) itemView.findViewById(R.id.cancleImg);
            mPhotoImg = (ImageView) itemView.findViewById(R.id.mPhotoImg);

        }
    }
}
