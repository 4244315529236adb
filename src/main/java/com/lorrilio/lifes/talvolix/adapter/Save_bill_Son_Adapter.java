/*
 * Supplies the rows of the list nested inside each Save_Bill_Adapter section. setData copies the
 * strings it is given and redraws, onCreateViewHolder inflates save_bill_son_item_layout, and each
 * ViewHolder caches its four text views.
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

import java.util.ArrayList;
import java.util.List;

/*
 *费用账单rec里面下拉rec
 * */

public class Save_bill_Son_Adapter extends RecyclerView.Adapter<Save_bill_Son_Adapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and refilled only by setData, so it is never null within
     * this class.
     */
    private List<String> mDataList;

    public Save_bill_Son_Adapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();
    }
    public void setData(List<String> list){
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.save_bill_son_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is 5 whenever mDataList is non-null, whatever number of strings setData
        // stored, so an empty list still gives five rows.
        return mDataList ==null ?0 :5;
    }

   class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView mTitleTv;
        private final TextView mDateTv;
        private final TextView mPriceTv;
        private final TextView mSaveTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mDateTv = itemView.findViewById(R.id.dateTv);
            mPriceTv = itemView.findViewById(R.id.priceTv);
            mSaveTv = itemView.findViewById(R.id.saveTvTv);
        }
    }
}
