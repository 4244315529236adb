/*
 * Shows a list of collected shops and, while manager is "1", lets row taps toggle a selection. The
 * selection lives in two parallel collections: seleet holds the selected shop ids handed out by
 * remove, and index holds the selected positions used to draw each row's check icon. removeAll
 * fills both with every row, while addAll and setManager empty both, and seleAll compares the id
 * count with the row count. Row taps in any mode are passed on to the registered
 * OnItemClickListener.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CollectDataRespBean;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    Context context;
    /**
     * Assigned by reference in the constructor, so rows reflect the caller's list as it stands
     * when getItemCount and onBindViewHolder read it.
     */
    List<CollectDataRespBean.DataBean.ShopsBean> mDataList = new ArrayList<>();
    List<String> seleet = new ArrayList<>();
    /**
     * Used as a set of selected positions; every put stores the position as both key and value.
     */
    Map<Integer, Integer> index = new HashMap<>();
    String manager;

    public CollectAdapter(Context context, List<CollectDataRespBean.DataBean.ShopsBean> OrderDataList, String manager) {
        this.context = context;
        mDataList = OrderDataList;
        this.manager = manager;
    }

    /**
     * Changing mode drops the whole selection before redrawing, so no selection carries across a
     * mode switch; with "0" the check icons are hidden.
     */
    public void setManager(String manager) {
        try {
            this.index.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            this.seleet.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            this.manager = manager;
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_ry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String url = mDataList.get(position).getShops_logo();
        // Only an empty string skips the logo load; any other value, null included, is passed to
        // GlideImgManager.
        if (!"".equals(url)) {
            Log.d("TAG", "url" + url);
            GlideImgManager.loadImage(context, url, holder.ivIcon);
        }
        holder.tvName.setText(mDataList.get(position).getShopsname());
        // INVISIBLE rather than GONE keeps the discount view's space, so rows keep the same layout
        // with or without a discount.
        if ("".equals(mDataList.get(position).getDiscount_text())) {
            holder.tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(mDataList.get(position).getDiscount_text());
        }
        holder.tvNum.setText(mDataList.get(position).getCount());
        holder.tvTime.setText(mDataList.get(position).getInput_time());
        holder.tvLoc.setText(mDataList.get(position).getDistance() + "km");
        // Any value other than "0" shows the check icon, while only "1" makes a tap toggle it
        // below.
        if ("0".equals(manager)) {
            holder.ivSele.setVisibility(View.INVISIBLE);
        } else {
            holder.ivSele.setVisibility(View.VISIBLE);
        }
        {

            // The tap listener, and with it selection toggling, is attached only if a listener was
            // registered before this row was bound.
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(manager)) {
                            // Icon, id list and position map change together; the id is removed by
                            // value, which drops its first occurrence in seleet.
                            if (index.containsKey(position)) {
                                Log.d("TAG", "remove");
                                holder.ivSele.setImageResource(R.mipmap.check_not);
                                seleet.remove(mDataList.get(position).getId());
                                index.remove(position);
                            } else {
                                Log.d("TAG", "add");
                                holder.ivSele.setImageResource(R.mipmap.check_sel);
                                seleet.add(mDataList.get(position).getId());
                                index.put(position, position);
                            }
                        }
                        // The listener receives the holder's layout position read at click time,
                        // not the position captured at bind.
                        int layoutPosition = holder.getLayoutPosition();

                        mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);

                    }
                });
            }

            // The check state is redrawn from index on every bind, so a recycled holder shows the
            // state of its new position; after removeAll, for example, each row binds as
            // check_sel.
            if (index.containsKey(position)) {
                holder.ivSele.setImageResource(R.mipmap.check_sel);
            } else {
                holder.ivSele.setImageResource(R.mipmap.check_not);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live id list itself, so the caller sees toggles made after this call.
     */
    public List<String> remove() {
        return seleet;
    }

    /**
     * Selects every row: for 3 shops seleet gets their 3 ids and index becomes {0=0, 1=1, 2=2}, so
     * seleAll returns true. Nothing is notified here, so visible icons change only after the
     * caller refreshes the adapter.
     */
    public void removeAll() {
        seleet.clear();
        index.clear();

        for (int i = 0; i < mDataList.size(); i++) {
            seleet.add(mDataList.get(i).getId());
            index.put(i, i);
        }
    }

    /**
     * Clears the whole selection without notifying; icons already on screen keep their state until
     * the caller refreshes.
     */
    public void addAll() {
        seleet.clear();
        index.clear();
    }

    /**
     * Compares counts only; an empty list with no selection gives 0 == 0 and returns true.
     */
    public boolean seleAll() {
        return seleet.size() == mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivSele;
        TextView tvName;
        TextView tvDiscount;
        TextView tvNum;
        TextView tvTime;
        TextView tvLoc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
