/*
 * Builds the member balance bill list as sections, each holding its own nested RecyclerView driven
 * by a Save_bill_Son_Adapter. setData copies the outer strings and redraws. Each ViewHolder, when
 * created, builds its nested list and gives the child adapter the outer adapter's current strings.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员余额账单列表
 */

public class Save_Bill_Adapter extends RecyclerView.Adapter<Save_Bill_Adapter.ViewHolder> {

    private Context context;
    /**
     * Read by getItemCount and by each new ViewHolder, which copies its current contents into its
     * nested adapter.
     */
    private List<String> mDataList;

    public Save_Bill_Adapter(Context context) {
        this.context = context;
        this.mDataList = new ArrayList<>();
    }

    public void setData( List<String> list){
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.money_bill_item_layout,parent,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

   class ViewHolder extends RecyclerView.ViewHolder{
       private final TextView mOnthTv;
       private final TextView mPayBtn;
       private final TextView mSaveBtn;
       private final RecyclerView mBill_recy;
       /**
        * One child adapter per holder, created with the holder and kept while the view is
        * recycled.
        */
       private final Save_bill_Son_Adapter mAdapter;

       public ViewHolder(View itemView) {
           super(itemView);
           mOnthTv = itemView.findViewById(R.id.monthTv);
           mPayBtn = itemView.findViewById(R.id.pay_btn);
           mSaveBtn = itemView.findViewById(R.id.save_btn);
           mBill_recy = itemView.findViewById(R.id.bill_recy);
           mBill_recy.setLayoutManager(new LinearLayoutManager(context));
           //子rec
           mAdapter = new Save_bill_Son_Adapter(context);
           mBill_recy.setAdapter(mAdapter);
           // Copies the outer list as it stands at creation time, so holders created before a
           // later setData keep the earlier contents.
           mAdapter.setData(mDataList);
           // Added once in the constructor, so recycling the holder does not stack decorations on
           // the nested list.
           mBill_recy.addItemDecoration(new MyItemDecoration(0,0,0,2));
       }
   }
}
