/*
 * Shows filter options in item_row_text rows through RowAdapter. It colours the selected option
 * and scrolls the list to it, and it forwards item clicks to an optional listener after the base
 * adapter's own handling.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.IDNameBean;

import java.util.List;

/**
 * Options of a filter dropdown; the selected one is highlighted and scrolled into view.
 */
public class SelectorAdapter extends RowAdapter<IDNameBean> {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public SelectorAdapter(Context context, RecyclerView recyclerView, List<IDNameBean> data) {
        super(context, data, R.layout.item_row_text);
        mRecyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    void bind(Row<IDNameBean> row, IDNameBean item, int position) {
        row.texts[0].setText(item.name);
        row.texts[0].setTextColor(item.selected ? Color.parseColor("#FF561B") : Color.parseColor("#333333"));
        // The scroll is posted so it runs after the current layout pass, and it is posted again
        // each time the selected row is bound.
        if (item.selected) mRecyclerView.post(() -> mRecyclerView.scrollToPosition(position));
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // With no listener set, a click gets only the base handling.
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, position);
    }
}
