/*
 * Shows hot search terms in a RecyclerView, one ResultBean's search text per row. setData copies a
 * new list into the adapter's own list and redraws all rows. A whole-row click is attached only
 * when a listener was set before binding. It reports the row's position at click time so the owner
 * can look the term up in its own data.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.SearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Search_hot_Adapter extends RecyclerView.Adapter<Search_hot_Adapter.ViewHolder> {
    OnItemClickListenter onItemClickListenter;
    List<SearchData.DataBean.ResultBean> mDataList ;
    private Context context;

    public Search_hot_Adapter(Context context) {
        this.context = context;
        mDataList =new ArrayList<>();
    }

    /**
     * Replaces contents in place, so mDataList stays the same list object that the constructor
     * created.
     */
    public void setData(List<SearchData.DataBean.ResultBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Null, empty or the literal "null" clears the text view, so a recycled row does not
        // show an earlier term.
        if (mDataList.get(position).getSearch() !=null && !mDataList.get(position).getSearch().equals("") && !mDataList.get(position).getSearch().equals("null")) {
            holder.mItemNameTv.setText(mDataList.get(position).getSearch());
        } else {
            holder.mItemNameTv.setText("");
        }
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read on each click instead of the bound position, so a
                    // row shifted after binding still reports its current index.
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }
    }

    /**
     * Holds the single text view, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mItemNameTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mItemNameTv = itemView.findViewById(R.id.item_nameTv);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
