/*
 * Lists privilege entries. Each row shows an image loaded from the entry's pic through
 * GlideImgManager, a title, two description lines and a jump title. setData copies the entries
 * into the adapter's own list and rebinds every row, and the item count follows that list.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestVipCenterData;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class VipCenterAdapter extends RecyclerView.Adapter<VipCenterAdapter.ViewHolder> {

    private Context context;
    private List<TestVipCenterData.DataBean.PrivilegeMoreBean> mDataList;

    public VipCenterAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clearing first means each call replaces the rows shown; a null list throws from addAll.
     */
    public void setData(List<TestVipCenterData.DataBean.PrivilegeMoreBean> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public VipCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_not_pay_item_layout, viewGroup, false);
        VipCenterAdapter.ViewHolder viewHolder = new VipCenterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VipCenterAdapter.ViewHolder viewHolder, int i) {
        String pic = mDataList.get(i).getPic();
        // Every view is set on each bind, so a recycled holder shows only the current entry's
        // values.
        GlideImgManager.loadImage(context, pic, viewHolder.mImg);
        viewHolder.mTitleTv.setText(mDataList.get(i).getTitle());
        viewHolder.mCommOneTv.setText(mDataList.get(i).getDescribe1());
        viewHolder.mCommTwoTv.setText(mDataList.get(i).getDescribe2());
        viewHolder.mOreTv.setText(mDataList.get(i).getJumpTitle());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mCommOneTv;
        private final TextView mCommTwoTv;
        private final RelativeLayout mToLayout;
        private final TextView mOreTv;

        /**
         * Views are looked up once per holder so that binds only set their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.home_not_pay_img);
            mTitleTv = (TextView) itemView.findViewById(R.id.cate_titleTv);
            mCommOneTv = (TextView) itemView.findViewById(R.id.comm_oneTv);
            mCommTwoTv = (TextView) itemView.findViewById(R.id.comm_twoTv);
            mToLayout = (RelativeLayout) itemView.findViewById(R.id.to_layout);
            mOreTv = (TextView) itemView.findViewById(R.id.wei_tv);
        }
    }
}
