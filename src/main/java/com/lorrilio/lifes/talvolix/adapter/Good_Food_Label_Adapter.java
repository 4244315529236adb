/*
 * Shows a list of text labels, one TextView per row, from the layout good_food_label_item_layout.
 * setData copies the given strings into the adapter's own list and redraws the whole list.
 * onBindViewHolder puts each string into its row. If a listener was set first, it also attaches a
 * click handler that reports the row's view and index.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;

import java.util.ArrayList;
import java.util.List;

public class Good_Food_Label_Adapter extends RecyclerView.Adapter<Good_Food_Label_Adapter.ViewHolder> {
    private Context context;
    private List<String> mStrList;
    public OnItemClickListenter onItemClickListenter;

    public Good_Food_Label_Adapter(Context context) {
        this.context = context;
        mStrList = new ArrayList<>();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    /**
     * Copies the strings into the adapter's own list, so the caller can change its list afterwards
     * without affecting what is shown. A null argument makes addAll throw.
     */
    public void setData(List<String> strList) {
        mStrList.clear();
        mStrList.addAll(strList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(context).inflate(R.layout.good_food_label_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(viewItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mLabelTv.setText(mStrList.get(position));
        // Only rows bound after setOnItemClickListenter has been called get a click handler.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Reports the position this row had when it was bound, taken from
                    // onBindViewHolder's argument.
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so this returns the number of strings from the
        // last setData, or 0 before the first call.
        return mStrList == null ? 0 : mStrList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mLabelTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mLabelTv = itemView.findViewById(R.id.labelTv);
        }
    }
}
