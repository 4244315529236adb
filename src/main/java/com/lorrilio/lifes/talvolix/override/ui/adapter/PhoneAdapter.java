/*
 * Shows top-up options as centred two-line texts through RowAdapter. mCloseOption decides whether
 * the rows after the first are enabled.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PrepaidBean;

import java.util.List;

/**
 * Top-up amounts: name and price; while the close option is set only the first can be bought
 * (the others are greyed).
 */
public class PhoneAdapter extends RowAdapter<PrepaidBean> {

    /**
     * Starts at 0, which keeps every row enabled. setCloseOption only stores the value, so rows
     * change on their next bind.
     */
    private int mCloseOption;

    public PhoneAdapter(Context context, List<PrepaidBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    public void setCloseOption(int closeOption) {
        mCloseOption = closeOption;
    }

    @Override
    void bind(Row<PrepaidBean> row, PrepaidBean item, int position) {
        // With mCloseOption 1, row 0 stays enabled and orange, while rows 1 and on are grey and
        // disabled.
        boolean enabled = position == 0 || 0 == mCloseOption;
        // priceTxt wins when it is not null; otherwise the price gets a ¥ prefix, so a price of 30
        // makes the second line ¥30.
        row.texts[0].setText(item.name + "\n" + (item.priceTxt != null ? item.priceTxt : "¥" + item.price));
        row.texts[0].setGravity(Gravity.CENTER);
        row.texts[0].setTextColor(enabled ? Color.parseColor("#FF561B") : Color.GRAY);
        row.itemView.setEnabled(enabled);
    }
}
