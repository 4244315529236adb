/*
 * Fills item_row_texts rows through RowAdapter with an order detail's key on the left and its
 * value on the right. Both are drawn in one colour, chosen by the type passed at construction.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean;

import java.util.List;

/**
 * Label/value lines of an order's details; type 1 (cancellation lines) in grey.
 */
public class OrderDetailItemAdapter extends RowAdapter<KeyValueBean> {

    /**
     * Fixed for each adapter: the two-argument constructor passes 0, so only an explicit 1 turns
     * all rows grey.
     */
    private final int mType;

    public OrderDetailItemAdapter(Context context, List<KeyValueBean> data) {
        this(context, data, 0);
    }

    public OrderDetailItemAdapter(Context context, List<KeyValueBean> data, int type) {
        super(context, data, R.layout.item_row_texts);
        mType = type;
    }

    @Override
    void bind(Row<KeyValueBean> row, KeyValueBean item, int position) {
        int color = 1 == mType ? Color.GRAY : Color.parseColor("#333333");
        row.texts[0].setText(item.key);
        row.texts[0].setTextColor(color);
        row.texts[1].setText(item.value);
        row.texts[1].setTextColor(color);
        // The value is right-aligned against the left-hand key.
        row.texts[1].setGravity(Gravity.END);
    }
}
