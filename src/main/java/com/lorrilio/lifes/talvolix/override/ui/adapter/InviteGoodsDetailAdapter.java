/*
 * Binds reward records into two-text rows. The name and date are stacked on the left, and the
 * amount sits on the right in a colour the host can change.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteDetailBean;

import java.util.List;

/**
 * Reward records: name and date, amount in the tab's colour.
 */
public class InviteGoodsDetailAdapter extends RowAdapter<InviteDetailBean> {

    /**
     * This is the amount colour, green until the host calls setColor.
     */
    private int mColor = Color.parseColor("#3FBE63");

    public InviteGoodsDetailAdapter(Context context, List<InviteDetailBean> data) {
        super(context, data, R.layout.item_row_texts);
    }

    /**
     * bind reads mColor on each call, so a new colour only reaches rows bound after the change.
     */
    public void setColor(int color) {
        mColor = color;
    }

    @Override
    void bind(Row<InviteDetailBean> row, InviteDetailBean item, int position) {
        row.texts[0].setText(item.name + "\n" + item.date);
        row.texts[1].setText(item.price);
        row.texts[1].setTextColor(mColor);
        // Gravity is set on every bind, so recycled rows always right-align the amount.
        row.texts[1].setGravity(Gravity.END);
    }
}
