/*
 * Binds WashCarTimeBean time slots to list rows, giving each row one display state and a nested
 * three-column grid of its sub_time slots. convert picks the row state, and setItemSelect styles
 * the shared views for it. Tapping a selectable sub-slot clears select on all of its siblings,
 * marks the tapped one, and rebinds the whole outer list so the change shows.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarTimeBean;

import java.util.Iterator;
import java.util.List;

public class WashCarDateAdapter extends BaseQuickAdapter<WashCarTimeBean, BaseViewHolder> {

    public WashCarDateAdapter(int layoutResId, List<WashCarTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WashCarTimeBean item) {
        // Checks run in a fixed order, so the first flag that matches wins: is_reserve, then
        // sum_status, then status, then select. For example, a slot with is_reserve 1 and select
        // true still shows the reservation text.
        if (item.is_reserve == 1) {// 预约不可选择
            setItemSelect(holder, true);
            holder.setGone(R.id.rv_date, false);
            holder.setText(R.id.tv_num, "成功预约当前时间洗车服务~");
        } else if (item.sum_status == 1) {// 剩余总数量为0
            setItemSelect(holder, false);
            holder.setGone(R.id.rv_date, false);
            holder.setText(R.id.tv_num, "该时间内已被约满，请选择其它时间段");
        } else if (item.status == 1) {
            setItemSelect(holder, false);
            holder.setGone(R.id.rv_date, false);
            holder.setText(R.id.tv_num, "时间已过，请选择其它时间段");
        } else if (item.select) {// 选择的
            setItemSelect(holder, true);
            if (item.sub_time != null && item.sub_time.size() > 0) {// 如果有子类
                holder.setGone(R.id.rv_date, true);
            } else {
                holder.setGone(R.id.rv_date, false);
            }
            holder.setText(R.id.tv_num, "当前共 " + item.user_sum + " 人预约");
        } else {
            holder.setGone(R.id.iv_top, false);
            holder.setGone(R.id.iv_bottom, false);
            holder.setGone(R.id.tv_num, false);
            holder.setGone(R.id.rv_date, false);
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.grey));
            holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_stroke_grey_ten);
        }
        holder.setText(R.id.tv_time, item.time);
        // When the slot has sub-slots, open decides whether the grid shows, overriding any
        // visibility set in the branches above.
        if (item.sub_time != null && item.sub_time.size() > 0) {// 如果有子类
            if (item.open) {
                holder.setGone(R.id.rv_date, true);
            } else {
                holder.setGone(R.id.rv_date, false);
            }
        }
        // A new layout manager and child adapter are built on every bind, so the grid always
        // reflects the current sub_time list.
        RecyclerView rvDate = holder.getView(R.id.rv_date);
        rvDate.setLayoutManager(new GridLayoutManager(mContext, 3));
        WashCarDateSonAdapter adapter = new WashCarDateSonAdapter(R.layout.item_washcar_date_son, item.sub_time);
        rvDate.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item is the slot captured when this row was bound, so position indexes into that
                // slot's own sub_time list.
                WashCarTimeBean serviceDate = item.sub_time.get(position);
                // Clicks on reserved, full or past sub-slots are ignored and leave the current
                // selection as it is.
                if (serviceDate.is_reserve == 1 || serviceDate.sum_status == 1 || serviceDate.status == 1) {// 不可选择
                } else {// 可选择
                    Iterator<WashCarTimeBean> iterator = item.sub_time.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().select = false;
                    }
                    item.sub_time.get(position).select = true;
                    // Refreshing the outer adapter rebinds every row, and that rebind recreates
                    // the child adapters that show the new select flags.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置item是否选择
     */
    private void setItemSelect(BaseViewHolder holder, boolean state) {
        // Both states show the count text and hide iv_bottom. The selected state also shows
        // iv_top, with white text on an orange background, while the other state uses grey text.
        if (state) {// 选择
            holder.setGone(R.id.iv_top, true);
            holder.setGone(R.id.iv_bottom, false);
            holder.setGone(R.id.tv_num, true);
            holder.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.colorWhite));
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.colorWhite));
            holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_solid_orange_ae);
        } else {
            holder.setGone(R.id.tv_num, true);
            holder.setGone(R.id.iv_top, false);
            holder.setGone(R.id.iv_bottom, false);
            holder.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.grey_six));
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.grey_six));
            holder.setBackgroundRes(R.id.rl_item, R.drawable.shape_stroke_grey_ten);
        }
    }
}
