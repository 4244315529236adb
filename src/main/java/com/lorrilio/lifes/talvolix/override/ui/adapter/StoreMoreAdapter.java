/*
 * Fills rows of the shared item_row_text layout through RowAdapter, which calls bind for each
 * entry with its Row holder. bind puts the name in the first text view, centred, with the entry's
 * drawable above it.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreMoreBean;

import java.util.List;

/**
 * Quick entries of a store page: icon over name.
 */
public class StoreMoreAdapter extends RowAdapter<StoreMoreBean> {

    public StoreMoreAdapter(Context context, List<StoreMoreBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    /** Redraws every entry. */
    public void notifySetDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    void bind(Row<StoreMoreBean> row, StoreMoreBean item, int position) {
        row.texts[0].setText(item.name);
        row.texts[0].setGravity(Gravity.CENTER);
        // The drawable goes in the top slot, so the icon sits over the name. A resId of 0 sets no
        // drawable there.
        row.texts[0].setCompoundDrawablesWithIntrinsicBounds(0, item.resId, 0, 0);
    }
}
