/*
 * Shows card-bag categories as rows, each holding a title view and its own nested vertical
 * RecyclerView for that category's items. Each row holder creates its own TestVipCenterItemAdapter
 * when it is built. Binding fetches that adapter back from the nested list and passes it the
 * category type and items. It then sets the title's left icon and its "title(count)" text
 * according to the type. setData replaces the whole list and redraws it.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestVipCenterData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TestVipCenterAdapter extends RecyclerView.Adapter<TestVipCenterAdapter.ViewHolder> {
    private Context context;
    private List<TestVipCenterData.DataBean.CardBagClassListBean> mDataList;
    private OnItemClickListenter onItemClickListenter;
    /**
     * Assigned in every ViewHolder constructor. It stays null until onCreateViewHolder has run at
     * least once, and onBindViewHolder uses each holder's own nested adapter instead.
     */
    private TestVipCenterItemAdapter mItemAdapter;

    public TestVipCenterAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, and mData must be non-null. Rebinding every
     * visible row also refills every nested list.
     */
    public void setData(List<TestVipCenterData.DataBean.CardBagClassListBean> mData) {
        mDataList.clear();
        mDataList.addAll(mData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.test_vip_center_one_item_layout, parent, false);
        ViewHolder h = new ViewHolder(view);
        return h;
    }

    /**
     * Icons are looked up by type in the switch below, but not in type order. Type 1 uses index 1,
     * type 2 uses index 0, and types 3 to 5 use indexes 2 to 4.
     */
    private Integer[] imgs = new Integer[]{
            R.mipmap.test_car_item_one_img,
            R.mipmap.test_car_item_thr_img,
            R.mipmap.test_car_item_new_two_img,
            R.mipmap.test_car_item_two_img,
            R.mipmap.test_car_item_fou_img,

    };


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = mDataList.get(position).getType();
        List<TestVipCenterData.DataBean.CardBagClassListBean.ListBean> list = mDataList.get(position).getList();
        // This cast holds because every ViewHolder installs a TestVipCenterItemAdapter in its
        // constructor.
        TestVipCenterItemAdapter itemAdapter = (TestVipCenterItemAdapter) holder.mRecy.getAdapter();
        itemAdapter.setPos(type);
        itemAdapter.setData(list);

        Drawable drawable;
        // A type outside 1 to 5 reaches default and changes nothing, so the title keeps the icon
        // and text the holder last showed.
        switch (type) {
            case 1:
                drawable = context.getResources().getDrawable(imgs[1]);
                // setCompoundDrawables draws the drawable within its own bounds, so the bounds are
                // first set to its minimum size. Without this it would have empty bounds and would
                // not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mItemTitleTv.setCompoundDrawables(drawable, null, null, null);
                // Puts the count in parentheses, so title "A" with count 3 gives "A(3)".
                holder.mItemTitleTv.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getCnt() + ")");
                break;
            case 2:
                drawable = context.getResources().getDrawable(imgs[0]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mItemTitleTv.setCompoundDrawables(drawable, null, null, null);
                holder.mItemTitleTv.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getCnt() + ")");
                break;
            case 3:
                drawable = context.getResources().getDrawable(imgs[2]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mItemTitleTv.setCompoundDrawables(drawable, null, null, null);
                holder.mItemTitleTv.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getCnt() + ")");
                break;
            case 4:
                drawable = context.getResources().getDrawable(imgs[3]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mItemTitleTv.setCompoundDrawables(drawable, null, null, null);
                holder.mItemTitleTv.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getCnt() + ")");
                break;
            case 5:
                drawable = context.getResources().getDrawable(imgs[4]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mItemTitleTv.setCompoundDrawables(drawable, null, null, null);
                holder.mItemTitleTv.setText(mDataList.get(position).getTitle() + "(" + mDataList.get(position).getCnt() + ")");
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mItemTitleTv;
        private final RecyclerView mRecy;

        /**
         * Builds the nested list once per holder, with its layout manager, its own item adapter
         * and one MyItemDecoration. Adding the decoration here rather than in onBindViewHolder
         * keeps it from stacking up each time the holder is rebound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mItemTitleTv = itemView.findViewById(R.id.item_titleTv);
            mRecy = itemView.findViewById(R.id.item_recy);
            mRecy.setLayoutManager(new LinearLayoutManager(context));
            mItemAdapter = new TestVipCenterItemAdapter(context);
            mRecy.setAdapter(mItemAdapter);

            MyItemDecoration itemDecoration = new MyItemDecoration(0, 0, 0, 24);
            mRecy.addItemDecoration(itemDecoration);
        }
    }
}
