/*
 * Inflates picture rows that each hold an ImageView. setData copies a list of strings into the
 * adapter, but neither the row count nor the row contents depend on that list.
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

import java.util.ArrayList;
import java.util.List;

public class Pack_deta_picAdapter extends RecyclerView.Adapter<Pack_deta_picAdapter.ViewHolder> {

    //上下文
    private Context context;
    //数据集合
    private List<String> mDataList;


    public Pack_deta_picAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Replaces the stored strings and redraws; dataList must not be null.
     */
    public void setData(List<String> dataList) {

        mDataList.clear();
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pack_pic_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reports two rows whenever the list exists, which it always does from the constructor on,
        // whatever setData stored.
        return mDataList == null ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mPicImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The image view is cached per holder; onBindViewHolder does not set it.
            mPicImg=itemView.findViewById(R.id.pic_img);

        }


    }
}
